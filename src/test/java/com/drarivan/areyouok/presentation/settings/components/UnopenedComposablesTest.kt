/*
 * Exercises single composables in a bare Compose host. The theme and display-size dialogs are
 * wired to SettingsViewModel, and what they store is read back through SettingsPreferences. The
 * sync indicator is fed statuses set by hand, and StarryBackground runs on a clock the test moves
 * itself.
 */
package com.drarivan.areyouok.presentation.settings.components

import android.app.Application
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.data.model.AppTheme
import com.drarivan.areyouok.data.model.DisplaySize
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.presentation.home.components.StarryBackground
import com.drarivan.areyouok.presentation.settings.SettingsViewModel
import com.drarivan.areyouok.presentation.settings.SyncStatus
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
class UnopenedComposablesTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    /**
     * This is a getter, so every read loads the stored settings afresh through await.
     */
    private val settings get() = await { SettingsPreferences(ApplicationProvider.getApplicationContext<Application>()).settingsFlow.first() }

    @Test
    fun themeAndDisplaySizeDialogsCallBackWithTheChoiceThatTheViewModelStores() {
        // Changing this state swaps which dialog the host shows without calling setContent again,
        // so both dialogs use the same view model.
        var dialog by mutableStateOf("theme")
        compose.setContent {
            val viewModel = koinViewModel<SettingsViewModel>()
            // The dialogs start on DARK and LARGE, so choosing Light and then Small are real
            // changes the store must record.
            if (dialog == "theme") ThemeSelectionDialog(AppTheme.DARK, onDismiss = {}, onThemeSelected = viewModel::updateTheme)
            else DisplaySizeSelectionDialog(DisplaySize.LARGE, onDismiss = {}, onSizeSelected = viewModel::updateDisplaySize)
        }
        compose.onNodeWithText("Light").performClick()
        waitUntil { settings.theme == AppTheme.LIGHT }
        dialog = "size"
        compose.onNodeWithText("Small").performClick()
        waitUntil { settings.displaySize == DisplaySize.SMALL }
    }

    @Test
    fun syncStatusIndicatorShowsEachStatusAndRetriesOnError() {
        var status by mutableStateOf<SyncStatus>(SyncStatus.Idle)
        // A plain counter is enough because the retry lambda runs on the test thread during the
        // click.
        var retries = 0
        compose.setContent { SyncStatusIndicator(status, onRetry = { retries++ }) }
        // The Idle status is shown as "Synced".
        compose.onNodeWithText("Synced").assertExists()
        status = SyncStatus.Syncing
        compose.onNodeWithText("Syncing…").assertExists()
        // Only the error status shows a clickable retry, and one click must call onRetry exactly
        // once.
        status = SyncStatus.Error("offline")
        compose.onNodeWithText("Sync failed · retry").performClick()
        assertEquals(1, retries)
    }

    @Test
    fun starryBackgroundComposesAndDrawsItsFrames() {
        // With autoAdvance off, the animation clock moves only when the test advances it.
        compose.mainClock.autoAdvance = false
        compose.setContent { StarryBackground(Modifier.fillMaxSize()) }
        // Five steps of 500 ms give 2.5 s of frames. The test passes as long as composing and
        // drawing throw nothing.
        repeat(5) { compose.mainClock.advanceTimeBy(500) }
        compose.waitForIdle()
    }
}
