/*
 * Schedules check-in reminders with WorkManager ahead of a deadline in epoch milliseconds. Each
 * reschedule first cancels both unique reminder jobs. It then enqueues at most one new job: the
 * one-hour reminder if more than an hour remains, otherwise the ten-minute reminder if more than
 * ten minutes remain. Jobs carry a reminder_type input of "1_hour" or "10_min" and use fixed
 * unique names with REPLACE, so repeated calls keep at most one pending job per name.
 */
package app.notification.scheduler;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;

import com.drarivan.areyouok.notification.CheckInReminderWorker;

import java.util.concurrent.TimeUnit;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public abstract class ReminderScheduler {
    // deadline: 截止时间戳（毫秒）
    public static void rescheduleReminders(Context context, long deadline) {
        // A deadline already in the past is clamped to zero remaining, which falls through both
        // branches and schedules nothing.
        long timeRemaining = deadline - System.currentTimeMillis();
        if (timeRemaining < 0) {
            timeRemaining = 0;
        }
        // Cancelling first matters when the deadline moves: with 30 minutes left, an old one-hour
        // job would otherwise stay queued beside the new ten-minute one.
        cancelAllReminders(context);
        // For example, 90 minutes left (5,400,000 ms) gives a delay of 1,800,000 ms, so the
        // reminder fires 30 minutes from now. No ten-minute job is enqueued on this path.
        if (timeRemaining > 3600000L) {
            // 在截止前1小时提醒
            long reminderDelay = timeRemaining - 3600000L;
            if (reminderDelay <= 0) {
                Log.d("ReminderScheduler", "延迟时间无效，不调度1小时提醒");
            } else {
                Constraints.Builder constraintsBuilder = new Constraints.Builder();
                // Both constraints are set to false, so the job runs whatever the battery level or
                // charging state.
                constraintsBuilder.setRequiresBatteryNotLow(false);
                constraintsBuilder.setRequiresCharging(false);
                Constraints constraints = constraintsBuilder.build();
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CheckInReminderWorker.class)
                        .setInitialDelay(reminderDelay, TimeUnit.MILLISECONDS);
                builder.setConstraints(constraints);
                builder.addTag("reminder");
                Data.Builder dataBuilder = new Data.Builder();
                dataBuilder.putString("reminder_type", "1_hour");
                builder.setInputData(dataBuilder.build());
                OneTimeWorkRequest request = builder.build();
                WorkManager.getInstance(context).enqueueUniqueWork("check_in_reminder_1_hour", ExistingWorkPolicy.REPLACE, request);
                Log.d("ReminderScheduler", "已调度1小时提醒，延迟: " + reminderDelay / 1000 + "秒");
            }
        } else if (timeRemaining > 600000L) {
            // For example, 30 minutes left (1,800,000 ms) gives a 1,200,000 ms delay. Exactly ten
            // minutes or less left schedules nothing.
            scheduleTenMinuteReminder(context, timeRemaining - 600000L);
        }
        Log.d("ReminderScheduler", "已重新调度提醒，剩余时间: " + (timeRemaining / 1000) + "秒");
    }

    /**
     * Only these two unique names are cancelled. Other work tagged "reminder" is left as it is.
     */
    public static void cancelAllReminders(Context context) {
        WorkManager.getInstance(context).cancelUniqueWork("check_in_reminder_1_hour");
        WorkManager.getInstance(context).cancelUniqueWork("check_in_reminder_10_min");
        Log.d("ReminderScheduler", "已取消所有提醒任务");
    }

    public static void scheduleTenMinuteReminder(Context context, long delay) {
        // A zero or negative delay is only logged, so callers passing a past time get no job.
        if (delay <= 0) {
            Log.d("ReminderScheduler", "延迟时间无效，不调度10分钟提醒");
            return;
        }
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiresBatteryNotLow(false);
        constraintsBuilder.setRequiresCharging(false);
        Constraints constraints = constraintsBuilder.build();
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(CheckInReminderWorker.class)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS);
        builder.setConstraints(constraints);
        builder.addTag("reminder");
        Data.Builder dataBuilder = new Data.Builder();
        dataBuilder.putString("reminder_type", "10_min");
        builder.setInputData(dataBuilder.build());
        OneTimeWorkRequest request = builder.build();
        WorkManager.getInstance(context).enqueueUniqueWork("check_in_reminder_10_min", ExistingWorkPolicy.REPLACE, request);
        Log.d("ReminderScheduler", "已调度10分钟提醒，延迟: " + (delay / 1000) + "秒");
    }
}
