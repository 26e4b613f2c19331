/*
 * Runs as a background job that decides whether to post a check-in reminder. It reads the
 * notification switch and the check-in period from settings, and works out the next deadline from
 * the first stored check-in record. It posts the one-hour or ten-minute notice only when the time
 * left falls inside that notice's window. After a one-hour notice it schedules the ten-minute job,
 * so the two reminders run in that order.
 */
package com.drarivan.areyouok.notification

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import kotlinx.coroutines.flow.first
import notifications.NotificationHelper
import app.notification.scheduler.ReminderScheduler
import java.util.concurrent.TimeUnit

class CheckInReminderWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {
            Log.d("CheckInReminderWorker", "开始执行打卡提醒任务")

            // 从 inputData 读取提醒类型
            val reminderType = inputData.getString("reminder_type") ?: "1_hour"

            // 从 SettingsPreferences 读取设置
            val settingsPreferences = SettingsPreferences(applicationContext)
            // first() waits until the settings flow emits once and uses only that one snapshot.
            val settings = settingsPreferences.settingsFlow.first()

            if (!settings.enableNotifications) {
                Log.d("CheckInReminderWorker", "通知功能已禁用，跳过提醒")
                return Result.success()
            }

            // 读取打卡记录
            val checkInPreferences = CheckInPreferences(applicationContext)
            val records = checkInPreferences.getCheckInRecordsSync()

            val currentTime = System.currentTimeMillis()
            val periodMillis = TimeUnit.DAYS.toMillis(settings.checkInPeriodDays.toLong())

            // 计算下次截止时间
            val nextDeadline = if (records.isNotEmpty()) {
                val lastCheckIn = records.first()
                lastCheckIn.timestamp + periodMillis
            } else {
                // With no records the deadline is a full period away. For example, one day leaves
                // 1,440 minutes, which is outside both windows, so nothing is posted.
                currentTime + periodMillis
            }

            // A deadline that has already passed is clamped to 0, which fails both windows below.
            val timeRemaining = (nextDeadline - currentTime).coerceAtLeast(0)

            // 转换为分钟
            val minutesRemaining = (timeRemaining / 60000).toInt()

            Log.d("CheckInReminderWorker", "下次截止时间: $nextDeadline, 剩余时间: ${minutesRemaining}分钟")

            // 根据提醒类型处理
            when (reminderType) {
                "1_hour" -> {
                    // The window is more than 10 and at most 60 minutes. For example, 45 minutes
                    // left (2,700,000 ms) posts the notice with 45 and then schedules the next job
                    // 35 minutes later.
                    if (timeRemaining <= TimeUnit.HOURS.toMillis(1) &&
                        timeRemaining > TimeUnit.MINUTES.toMillis(10)) {
                        Log.d("CheckInReminderWorker", "发送1小时提醒通知")
                        NotificationHelper.showOneHourReminder(
                            applicationContext,
                            minutesRemaining
                        )

                        // 调度10分钟提醒
                        scheduleTenMinReminder(nextDeadline)
                    } else {
                        Log.d("CheckInReminderWorker", "剩余时间不在1小时提醒范围内，跳过")
                    }
                }
                "10_min" -> {
                    if (timeRemaining <= TimeUnit.MINUTES.toMillis(10) &&
                        timeRemaining > 0) {
                        Log.d("CheckInReminderWorker", "发送10分钟紧急提醒通知")
                        NotificationHelper.showTenMinuteReminder(
                            applicationContext,
                            minutesRemaining
                        )
                    } else {
                        Log.d("CheckInReminderWorker", "剩余时间不在10分钟提醒范围内，跳过")
                    }
                }
            }

            Result.success()
        } catch (e: Exception) {
            Log.e("CheckInReminderWorker", "执行打卡提醒任务失败", e)
            Result.failure()
        }
    }

    /**
     * 调度10分钟提醒
     */
    fun scheduleTenMinReminder(nextDeadline: Long) {
        val currentTime = System.currentTimeMillis()
        // The delay targets ten minutes before the deadline. A deadline 45 minutes away gives a
        // 35-minute delay, while a deadline already within ten minutes clamps to 0 and is skipped.
        val delayMillis = (nextDeadline - currentTime - TimeUnit.MINUTES.toMillis(10)).coerceAtLeast(0)

        if (delayMillis > 0) {
            Log.d("CheckInReminderWorker", "调度10分钟提醒，延迟: ${delayMillis / 1000}秒")
            ReminderScheduler.scheduleTenMinuteReminder(
                applicationContext,
                delayMillis
            )
        } else {
            Log.d("CheckInReminderWorker", "10分钟提醒时间已过，不调度")
        }
    }
}
