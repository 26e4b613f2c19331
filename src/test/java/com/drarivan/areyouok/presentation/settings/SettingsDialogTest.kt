/*
 * Drives SettingsDialog inside a bare Compose host under Robolectric and checks what it writes
 * through SettingsPreferences. The `shown` state adds or removes the dialog, and the dialog's
 * onDismiss only sets closeRequested. The open and close helpers act as a caller would: the caller
 * hides the dialog only after that flag is set and the expected data has been stored. StandInRule
 * runs first, so each test starts with empty stores and a running server. Reads go through await
 * and waits through waitUntil, which keep the main looper running so the view model's coroutines
 * can finish.
 */
package com.drarivan.areyouok.presentation.settings

import android.app.Application
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.koinViewModel
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsDialogTest {
    /**
     * Order 0 runs StandInRule's before ahead of the Compose rule, so the keystore provider is
     * installed and the stores are cleared before any composable starts.
     */
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so every read builds a new SettingsPreferences over the same application
     * context, and it sees the stores that StandInRule cleared.
     */
    private val preferences get() = SettingsPreferences(context)
    /**
     * This is Compose state, so a change made from the test or from inside setContent recomposes
     * the host and adds or removes the dialog.
     */
    private var shown by mutableStateOf(true)
    private var closeRequested = false

    /**
     * Matches an icon-only button, meaning a Button role with no Text property, placed next to a
     * node that has the given text, such as a section heading.
     */
    private fun iconButtonBeside(text: String) = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and hasAnySibling(hasText(text))

    private fun open() {
        // Clearing the flag first means the next close waits for a new dismissal instead of
        // passing on the previous one's flag.
        closeRequested = false
        shown = true
        compose.waitForIdle()
    }

    /** Closes through the dialog's own close button, saving if it asks, and leaves it once the caller may. */
    private fun close(save: Boolean, until: () -> Boolean = { true }) {
        // onFirst is used because more than one node can carry the text Close.
        compose.onAllNodesWithText("Close").onFirst().performClick()
        // With save false nothing more is clicked, so that close must dismiss the dialog without a
        // prompt.
        if (save) compose.onNodeWithText("Save and exit").performClick()
        // The dialog stays shown until onDismiss has fired and the caller's condition holds, for
        // example until the new message has reached the store.
        waitUntil { closeRequested && until() }
        shown = false
        compose.waitForIdle()
    }

    @Test
    fun changedLastWordsMakeVersionsThatRestoreAndAnUnchangedCloseMakesNone() {
        await { preferences.saveLegacyMessage("zero") }
        shown = false
        compose.setContent {
            // The screen that opens the dialog already holds the settings, as a caller would.
            val settings by koinViewModel<SettingsViewModel>().settingsState.collectAsState()
            if (shown) SettingsDialog(onDismiss = { closeRequested = true })
            // The host opens the dialog only once the view model has loaded the seeded message.
            // Because closeRequested stays true after close(), this line can't reopen a dialog
            // that close() has just hidden.
            if (settings.legacyMessage == "zero" && !closeRequested) shown = true
        }
        // There are two rounds, zero to first and then first to second. Each saved edit must push
        // the old message to the head of the history.
        for ((from, to) in listOf("zero" to "first", "first" to "second")) {
            // Waits for exactly one editable field that shows the old text, which means the dialog
            // has loaded it.
            waitUntil { compose.onAllNodes(hasSetTextAction() and hasText(from)).fetchSemanticsNodes().size == 1 }
            compose.onNode(hasSetTextAction() and hasText(from)).performTextReplacement(to)
            close(save = true) { await { preferences.settingsFlow.first() }.legacyMessage == to }
            waitUntil { await { preferences.getLegacyHistory() }.firstOrNull()?.message == from }
            open()
        }
        close(save = false)
        // The unchanged close added nothing, so the history holds the two replaced messages,
        // newest first, and the current message is not in it.
        assertEquals(listOf(2 to "first", 1 to "zero"), await { preferences.getLegacyHistory() }.map { it.version to it.message })

        open()
        // Scrolls first because the section may be outside the dialog's visible area, then clicks
        // the icon button beside it.
        compose.onNode(iconButtonBeside("Last words")).performScrollTo().performClick()
        // Index 1 is the second Restore button, and the test expects it to bring back the oldest
        // message.
        compose.onAllNodesWithText("Restore")[1].performClick()
        waitUntil { compose.onAllNodes(hasSetTextAction() and hasText("zero")).fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun aPeriodChangeSavedOnCloseReachesThePreferences() {
        compose.setContent { if (shown) SettingsDialog(onDismiss = { closeRequested = true }) }
        // One click from the default of 1 day gives the 2 that the close waits for.
        compose.onNodeWithContentDescription("+").performScrollTo().performClick()
        close(save = true) { await { preferences.settingsFlow.first() }.checkInPeriodDays == 2 }
    }

    @Test
    fun aContactDraggedAcrossTwoRowsIsSavedInItsNewPlace() {
        await {
            // Seeds three contacts with sortOrder 0, 1 and 2.
            preferences.saveContacts(listOf("a@b.co", "c@d.co", "e@f.co").mapIndexed { i, v ->
                Contact(type = ContactType.EMAIL, value = v, sortOrder = i)
            })
        }
        compose.setContent { if (shown) SettingsDialog(onDismiss = { closeRequested = true }) }
        // The last contact being visible shows that the dialog has loaded the seeded list.
        waitUntil { compose.onAllNodesWithText("e@f.co").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(iconButtonBeside("Emergency contacts")).onFirst().performClick()
        // A finger's drag up across two rows, with the dialog redrawn between the small moves.
        val row = compose.onNodeWithText("e@f.co")
        // The 1 px nudge after the press starts the gesture before the larger steps.
        row.performTouchInput { down(center); moveBy(Offset(0f, -1f)) }
        // Fourteen moves of 10 dp each make 140 dp upward, and waitForIdle between the moves lets
        // the list reorder as the row passes others.
        repeat(14) { row.performTouchInput { moveBy(Offset(0f, -10.dp.toPx())) }; compose.waitForIdle() }
        row.performTouchInput { up() }
        close(save = true) {
            // The third contact must now sort first, with the other two keeping their relative
            // order.
            await { preferences.settingsFlow.first() }.contacts.sortedBy { it.sortOrder }.map { it.value } == listOf("e@f.co", "a@b.co", "c@d.co")
        }
    }
}
