/*
 * Tests reminder scheduling and CheckInReminderWorker under Robolectric, using WorkManager's test
 * instance and a granted notification permission. The scheduler test reads the enqueued unique
 * work by name to see which reminder was chosen and with what delay. The worker tests save a
 * single check-in record so that a chosen number of minutes remain before the day after it ends.
 * They then run the worker directly and count the shadow NotificationManager's notifications. The
 * last test follows a reminder's content intent into MainActivity and expects a check-in to reach
 * standIn.server.
 */
package com.drarivan.areyouok.notification

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import app.notification.scheduler.ReminderScheduler
import com.drarivan.areyouok.MainActivity
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.data.preferences.UserPreferences
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    @get:Rule val standIn = StandInRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One minute in milliseconds, 60000.
     */
    private val minute = TimeUnit.MINUTES.toMillis(1)
    /**
     * A getter, so every read sees the notifications posted so far.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun setUp() {
        // Must run before any WorkManager.getInstance call, so the scheduler enqueues into the
        // test instance.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /**
     * Counts only ENQUEUED entries, so cancelled or replaced work under the same unique name is
     * ignored. get() blocks on the future.
     */
    private fun pending(name: String) = WorkManager.getInstance(context).getWorkInfosForUniqueWork(name).get()
        .filter { it.state == WorkInfo.State.ENQUEUED }

    @Test
    fun rescheduleEnqueuesTheReminderThatFitsTheTimeLeft() {
        // Worked cases: with 90 minutes left, the one-hour reminder is due when 60 remain, a
        // 30-minute delay. With 30 left, the ten-minute reminder is due in 20. With 5 left, both
        // marks have passed. The cases share one WorkManager, so each call must also drop the
        // reminder left by the previous case.
        for ((left, expected) in listOf(90 * minute to "1_hour", 30 * minute to "10_min", 5 * minute to null)) {
            ReminderScheduler.rescheduleReminders(context, System.currentTimeMillis() + left)
            val oneHour = pending("check_in_reminder_1_hour")
            val tenMinutes = pending("check_in_reminder_10_min")
            when (expected) {
                "1_hour" -> {
                    assertEquals(0, tenMinutes.size)
                    // The 5-second tolerance covers the time between reading the clock here and
                    // inside the scheduler.
                    assertEquals((30 * minute).toDouble(), oneHour.single().initialDelayMillis.toDouble(), 5000.0)
                }
                "10_min" -> {
                    assertEquals(0, oneHour.size)
                    assertEquals((20 * minute).toDouble(), tenMinutes.single().initialDelayMillis.toDouble(), 5000.0)
                }
                else -> assertEquals(0, oneHour.size + tenMinutes.size)
            }
            if (expected != null) {
                assertTrue("reminder" in (oneHour + tenMinutes).single().tags)
            }
        }
    }

    /**
     * Clears the records first so the single saved record alone fixes the time left. doWork is
     * called directly, bypassing WorkManager's scheduling.
     */
    private fun runWorker(type: String, minutesLeft: Long) {
        await {
            CheckInPreferences(context).clearAll()
            CheckInPreferences(context).saveCheckInRecord(
                CheckInRecord(timestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1) + minutesLeft * minute)
            )
            TestListenableWorkerBuilder<CheckInReminderWorker>(context)
                .setInputData(workDataOf("reminder_type" to type)).build().doWork()
        }
    }

    @Test
    fun workerNotifiesOnlyInsideItsWindowAndWhileNotificationsAreOn() {
        // 180 minutes is outside the one-hour window, and 45 minutes is outside the ten-minute
        // one, so neither run posts anything.
        runWorker("1_hour", 180)
        runWorker("10_min", 45)
        assertEquals(0, notifications.size)
        runWorker("1_hour", 45)
        assertEquals(1, notifications.size)
        // The milliseconds between saving the record and the worker reading the clock leave just
        // under 45 minutes, which the text shows as 44.
        assertTrue(shadowOf(notifications.single()).contentText.contains("44"))
        // The one-hour run also enqueues the ten-minute reminder.
        assertEquals(1, pending("check_in_reminder_10_min").size)
        runWorker("10_min", 5)
        assertEquals(2, notifications.size)
        // Clearing the notifications resets the count to zero, so the disabled case can be told
        // apart.
        context.getSystemService(NotificationManager::class.java)!!.cancelAll()
        await { SettingsPreferences(context).updateEnableNotifications(false) }
        runWorker("1_hour", 45)
        assertEquals(0, notifications.size)
    }

    @Test
    fun openingTheReminderChecksIn() {
        runWorker("1_hour", 45)
        // The shadow PendingIntent exposes the Intent the notification would launch.
        val intent = shadowOf(notifications.single().contentIntent).savedIntent
        ActivityScenario.launch<MainActivity>(intent).use {
            waitUntil { standIn.server.checkIns.isNotEmpty() }
            val userId = GlobalContext.get().get<UserPreferences>().getUserId()
            assertEquals(1, standIn.server.checkIns.getValue(userId!!).size)
        }
    }
}
