/*
 * Launches the real SettingsActivity, together with MainActivity where Home must react, and checks
 * settings changes end to end. The checks cover the stored preferences, the view model's save and
 * sync status, the StandInServer's copy of contacts, the clipboard and toasts, started intents,
 * and WorkManager jobs. inSettings opens the screen, waits for its period row, runs the block and
 * then closes the scenario. An empty compose rule is used because the activities set their own
 * content, and its queries find whatever is shown. StandInRule supplies empty stores and the
 * server.
 */
package com.drarivan.areyouok.presentation.settings

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.drarivan.areyouok.MainActivity
import com.drarivan.areyouok.SettingsActivity
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.presentation.home.HomeViewModel
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import repository.UserRepository

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so every read loads the currently stored settings through await, never a
     * cached copy.
     */
    private val settings get() = await { SettingsPreferences(context).settingsFlow.first() }
    /**
     * Unlike assertExists this returns false instead of throwing, so waitUntil can poll it.
     */
    private fun hasNode(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * The text "1 days" is the period row at its default, so the block starts only after the
     * screen has loaded settings. Because of use, the scenario is closed and the activity
     * destroyed even when the block throws.
     */
    private fun <T> inSettings(block: (ActivityScenario<SettingsActivity>) -> T): T =
        ActivityScenario.launch(SettingsActivity::class.java).use { scenario ->
            waitUntil { hasNode("1 days") }
            block(scenario)
        }

    @Test
    fun aSavedPeriodIsStoredAndHomeCountsDownFromIt() {
        ActivityScenario.launch(MainActivity::class.java).use { home ->
            lateinit var homeViewModel: HomeViewModel
            // Home's view model is captured before settings opens, so its countdown can be read
            // after settings has closed.
            home.onActivity { homeViewModel = it.getViewModel() }
            inSettings { scenario ->
                lateinit var viewModel: SettingsViewModel
                scenario.onActivity { viewModel = it.getViewModel() }
                // Two clicks raise the period from 1 day to 3.
                compose.onNodeWithText("+").performClick()
                compose.onNodeWithText("+").performClick()
                compose.onNodeWithText("Save").performClick()
                // Waiting on the save status rather than the store means the assertion reads what
                // this save wrote.
                waitUntil { viewModel.saveStatus.value == SaveStatus.Success }
                assertEquals(3, settings.checkInPeriodDays)
            }
            // This runs after inSettings has closed the settings screen. More than 2 days
            // remaining shows that Home counts from the new 3-day period and not the old 1 day.
            waitUntil { homeViewModel.uiState.value.checkInState!!.remainingTimeMs > TimeUnit.DAYS.toMillis(2) }
        }
    }

    @Test
    fun backWithUnsavedEditsAsksAndEachChoiceDoesWhatItSays() {
        // Registering a user lets saves sync contacts to the server under this id, and !! fails
        // the test if registration returns null.
        val userId = await { GlobalContext.get().get<UserRepository>().registerUser("test") }!!
        // Both rounds start from the same stored data. Discard must leave the period at 1, and
        // save must store the 2 set by one + click.
        for ((choice, period) in listOf("Discard and exit" to 1, "Save and exit" to 2)) {
            inSettings { scenario ->
                compose.onNodeWithText("Add contact").performScrollTo().performClick()
                // The only text field inside a dialog is the new contact's value.
                compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("a@b.co")
                // This Save confirms the add-contact dialog. The screen-level save or discard
                // happens through the prompt below.
                compose.onNodeWithText("Save").performClick()
                compose.onNodeWithText("+").performScrollTo().performClick()
                compose.waitForIdle()
                lateinit var activity: SettingsActivity
                // Back goes through the dispatcher, as a system back would, so the screen's back
                // handler can step in. The activity is kept for the finishing check.
                scenario.onActivity { activity = it; it.onBackPressedDispatcher.onBackPressed() }
                // onFirst is used because the title may appear in more than one node.
                compose.onAllNodes(hasText("Unsaved changes")).onFirst().assertExists()
                compose.onNodeWithText(choice).performClick()
                // waitForIdle inside the condition runs the Compose clock for the screen's
                // coroutines, while waitUntil moves the main looper.
                waitUntil { compose.waitForIdle(); activity.isFinishing }
                waitUntil { settings.checkInPeriodDays == period }
            }
        }
        // The screen closed only after the save had reached the server.
        assertEquals(listOf("a@b.co"), standIn.server.contacts[userId]?.map { it["value"] })
    }

    @Test
    fun savedContactsSyncAndAFailedSyncShowsItsError() {
        val userId = await { GlobalContext.get().get<UserRepository>().registerUser("test") }!!
        inSettings { scenario ->
            lateinit var viewModel: SettingsViewModel
            scenario.onActivity { viewModel = it.getViewModel() }
            compose.onNodeWithText("Add contact").performScrollTo().performClick()
            compose.onNode(hasSetTextAction() and hasAnyAncestor(isDialog())).performTextReplacement("a@b.co")
            // The first Save confirms the add dialog and the second saves the screen.
            compose.onNodeWithText("Save").performClick()
            compose.onNodeWithText("Save").performClick()
            waitUntil { standIn.server.contacts[userId]?.map { it["value"] } == listOf("a@b.co") }
            // A contact added while the save still syncs was not saved, so it stays unsaved.
            waitUntil { viewModel.syncStatus.value is SyncStatus.Success }
            // addContact changes only the in-memory edits, so the initial settings must still hold
            // one contact while the unsaved flag turns on.
            viewModel.addContact(Contact(type = ContactType.EMAIL, value = "c@d.co"))
            waitUntil { viewModel.saveStatus.value == SaveStatus.Success && viewModel.initialSettings.value!!.contacts.size == 1 }
            waitUntil { viewModel.hasUnsavedChanges.value }
            // With the server stopped, the next sync cannot reach it.
            standIn.server.stop()
            // saveAllSettings is called directly, bypassing the UI, so only the sync result is
            // under test.
            viewModel.saveAllSettings(listOf(Contact(type = ContactType.EMAIL, value = "c@d.co")), 1, "")
            waitUntil { viewModel.syncStatus.value is SyncStatus.Error }
        }
    }

    @Test
    fun editModeDeletesAndReordersContactsAsSaved() {
        await {
            // Seeds four contacts with sortOrder 0 to 3.
            SettingsPreferences(context).saveContacts(listOf("a@b.co", "c@d.co", "e@f.co", "g@h.co").mapIndexed { i, v ->
                Contact(type = ContactType.EMAIL, value = v, sortOrder = i)
            })
        }
        inSettings {
            compose.onNodeWithText("Edit").performClick()
            // Index 1 deletes the second contact and leaves three rows.
            compose.onAllNodesWithContentDescription("Delete")[1].performClick()
            // A finger's drag: many small moves, up across two rows, with the screen redrawn between them.
            val row = compose.onNodeWithText("g@h.co")
            // The press is held for 1000 ms of event time before the first move, which the dialog
            // test's drag does not do.
            row.performTouchInput { down(center); advanceEventTime(1000); moveBy(Offset(0f, -1f)) }
            // 140 dp upward in total carries the last row past the two above it.
            repeat(14) { row.performTouchInput { moveBy(Offset(0f, -10.dp.toPx())) }; compose.waitForIdle() }
            row.performTouchInput { up() }
            compose.onNodeWithText("Save").performClick()
            // After the deletion the sortOrder values are numbered 0 to 2 with no gap, and the
            // dragged contact comes first.
            waitUntil { settings.contacts.map { it.value to it.sortOrder } == listOf("g@h.co" to 0, "a@b.co" to 1, "e@f.co" to 2) }
        }
    }

    @Test
    fun choosingALanguageRecreatesTheScreenInIt() {
        inSettings {
            // Each waitUntil passes only once the screen has been recreated with strings in the
            // chosen language. The second round therefore finds the row by its label in that
            // language.
            compose.onNodeWithText("Language").performScrollTo().performClick()
            compose.onNodeWithText("中文").performClick()
            waitUntil { hasNode("设置") }
            compose.onNodeWithText("语言").performScrollTo().performClick()
            compose.onNodeWithText("English").performClick()
            waitUntil { hasNode("Settings") }
        }
    }

    @Test
    fun communityAndLegalRowsCopyAndOpenTheirTargets() {
        inSettings {
            compose.onNodeWithText("Join QQ group").performScrollTo().performClick()
            // The clipboard must hold the copied number, and ShadowToast reads the latest toast
            // Robolectric recorded.
            assertEquals("123456789", context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
            assertEquals("QQ group number copied", ShadowToast.getTextOfLatestToast())
            compose.onNodeWithText("© AreYouOK · Legal & privacy").performScrollTo().performClick()
            compose.onNodeWithText("Privacy policy").performClick()
            // Robolectric records the started intent instead of launching anything, and
            // nextStartedActivity takes the most recent one.
            val opened = shadowOf(context).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://docs.example/privacy-policy", opened.dataString)
        }
    }

    @Test
    fun theRemindersSwitchAsksForNotificationsAndTurnsOnOnceGranted() {
        // The test WorkManager runs in process, so get() on the unique-work query returns at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // This is a lambda, so each call queries the current work infos again.
        val reminders = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("check_in_reminder_1_hour").get() }
        // Without the permission the switch that starts on is turned off when the screen opens.
        inSettings { waitUntil { !settings.enableNotifications } }
        // A stored check-in gives Home a deadline to count the reminder back from.
        await { CheckInPreferences(context).saveCheckInRecord(CheckInRecord(timestamp = System.currentTimeMillis())) }
        // Home stays open beneath settings so that it is alive when the grant arrives.
        ActivityScenario.launch(MainActivity::class.java).use {
            inSettings { scenario ->
                assertEquals(0, reminders().size)
                // Nothing is scheduled yet, because reminders were switched off when the screen
                // first opened.
                lateinit var activity: SettingsActivity
                scenario.onActivity { activity = it }
                compose.onNodeWithText("Check-in reminders").performScrollTo()
                compose.onNode(isToggleable() and hasAnySibling(hasText("Check-in reminders"))).performClick()
                // Polls until the screen has actually asked for the permission, so
                // lastRequestedPermission is not null below.
                compose.waitUntil(10_000) { shadowOf(activity).lastRequestedPermission != null }
                // The grant is recorded first, and then the result goes straight to
                // onRequestPermissionsResult with one GRANTED per requested permission, as the
                // system would send after the user accepts.
                shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
                val request = shadowOf(activity).lastRequestedPermission
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                waitUntil { settings.enableNotifications }
                // Home, told of the grant, schedules the reminder an hour before the deadline a day on. The screen's
                // coroutines run on Compose's test clock, Home's on the looper: both move on.
                waitUntil { compose.waitForIdle(); reminders().isNotEmpty() }
                // A 24 h period minus 1 h gives 23 h. The 60 s tolerance covers the time that
                // passes between the check-in and the scheduling.
                assertEquals(TimeUnit.HOURS.toMillis(23).toDouble(), reminders().single().initialDelayMillis.toDouble(), 60_000.0)
            }
        }
    }
}
