package com.drarivan.areyouok.presentation.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import com.drarivan.areyouok.data.model.AppSettings

/**
 * On dispose, saves the legacy message to the legacy history if it changed
 */
internal fun DisposableEffectScope.saveLegacyMessageOnDispose(
    initialLegacyMessage: String,
    viewModel: SettingsViewModel,
    settingsState: State<AppSettings>
): DisposableEffectResult = onDispose {
    // Read at dispose time, so the latest saved message is compared with the one captured when the
    // effect started. An unchanged or cleared message adds no history entry.
    val legacyMessage = settingsState.value.legacyMessage
    // If legacy message is not empty, save it to legacy history
    if (legacyMessage != initialLegacyMessage && legacyMessage.isNotEmpty()) {
        viewModel.saveLegacyHistory(legacyMessage)
    }
}
