/*
 * Posts check-in reminders. The two public calls differ only in notification id and title string,
 * and both go through show. show checks that notifications may be posted, makes sure the channel
 * exists, builds an intent back to MainActivity and posts the notification. Because the ids are
 * fixed, a repeat of one reminder replaces the earlier copy, while the one-hour and ten-minute
 * reminders can show side by side.
 */
package notifications

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.drarivan.areyouok.MainActivity
import com.drarivan.areyouok.R

/**
 * 打卡提醒通知：截止前 1 小时与 10 分钟各一条，点按打开首页。
 */
object NotificationHelper {
    private const val CHANNEL_ID = "check_in_reminder"
    private const val ONE_HOUR_ID = 1001
    private const val TEN_MINUTE_ID = 1002

    fun showOneHourReminder(context: Context, minutesRemaining: Int) =
        show(context, ONE_HOUR_ID, R.string.reminder_one_hour_title, minutesRemaining)

    fun showTenMinuteReminder(context: Context, minutesRemaining: Int) =
        show(context, TEN_MINUTE_ID, R.string.reminder_ten_minutes_title, minutesRemaining)

    private fun show(context: Context, id: Int, titleRes: Int, minutesRemaining: Int) {
        val manager = NotificationManagerCompat.from(context)
        // 未授予通知权限或通知被关闭时不发送
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        if (!manager.areNotificationsEnabled()) return

        // Creating a channel that already exists does not reset it, so this can run on every
        // reminder. Importance, lights and vibration keep the values from the first creation.
        val channel = NotificationChannel(
            CHANNEL_ID, context.getString(R.string.reminder_channel_name), NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
        }
        context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)

        // NEW_TASK lets a non-activity context start the activity. CLEAR_TOP reuses a running
        // MainActivity by clearing the activities above it. The extra marks the launch as coming
        // from a reminder.
        val intent = Intent(context, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(MainActivity.EXTRA_FROM_REMINDER, true)
        // The notification id doubles as the request code, so each reminder keeps its own
        // PendingIntent. UPDATE_CURRENT refreshes that PendingIntent's extras when it is reused.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(titleRes))
            .setContentText(context.getString(R.string.reminder_text, minutesRemaining))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }
}
