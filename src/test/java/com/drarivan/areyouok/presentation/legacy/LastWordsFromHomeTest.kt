/*
 * Saves a last-words message with showing it on home turned on, launches MainActivity, and edits
 * the message through the home screen's Edit control. The test checks the 500-character limit
 * through the field's counter. It then saves new words and expects them shown once on screen,
 * stored on standIn.server under the user's ID, and kept in SettingsPreferences. The empty compose
 * rule is used because ActivityScenario launches the activity itself, after the preferences are
 * saved.
 */
package com.drarivan.areyouok.presentation.legacy

import android.app.Application
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.MainActivity
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.data.preferences.UserPreferences
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LastWordsFromHomeTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun editedLastWordsShowOnHomeAndReachTheServerAndTheLimitHolds() {
        await {
            SettingsPreferences(context).saveLegacyMessage("old words")
            SettingsPreferences(context).updateShowLegacyOnHome(true)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            waitUntil { standIn.server.users.isNotEmpty() }
            compose.onNodeWithText("old words").assertExists()
            compose.onNodeWithContentDescription("Edit").performClick()
            val field = compose.onNode(hasSetTextAction())
            field.performTextReplacement("x".repeat(501))
            // The 501-character text is refused whole: the counter still shows 9, the length of
            // "old words", rather than 500.
            compose.onNodeWithText("9/500").assertExists()
            field.performTextReplacement("new words")
            compose.onNodeWithText("Save").performClick()
            // Waits until exactly one node shows the new words, so the text no longer appears in
            // more than one place.
            waitUntil { compose.onAllNodes(hasText("new words")).fetchSemanticsNodes().size == 1 }
            val userId = GlobalContext.get().get<UserPreferences>().getUserId()
            // The server keeps last words keyed by user ID.
            assertEquals("new words", standIn.server.lastWords[userId])
            assertEquals("new words", await { SettingsPreferences(context).settingsFlow.first() }.legacyMessage)
        }
    }
}
