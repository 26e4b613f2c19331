/*
 * Builds the legacy section of the settings card: a home-screen visibility switch, a divider, and
 * a multi-line field for the last-words message. The two controls save in different ways. The
 * switch goes straight through the view model. The text field only updates the caller's
 * editingLegacyMessage state and leaves saving to whoever owns that state.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.presentation.common.getDialogDividerColor
import com.drarivan.areyouok.presentation.settings.components.SettingsSwitch
import com.drarivan.areyouok.presentation.settings.components.SettingsTextField

@Composable
internal fun LegacyHistoryCardContent(
    viewModel: SettingsViewModel,
    isDark: Boolean,
    settings: State<AppSettings>,
    editingLegacyMessage: MutableState<String>
) {
        Column {
            // The checked value is bound to the settings snapshot rather than to local state. The
            // switch therefore shows a new position only once the update is reflected in settings.
            SettingsSwitch(
                title = stringResource(R.string.show_on_home),
                checked = settings.value.showLegacyOnHome,
                onCheckedChange = { viewModel.updateShowLegacyOnHome(it) }
            )
            // A 0.5dp line inset 12dp on each side, colored by the theme's divider color,
            // separates the switch from the text field.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 0.5.dp,
                color = getDialogDividerColor(isDark)
            )
            SettingsTextField(
                title = stringResource(R.string.last_words),
                value = editingLegacyMessage.value,
                onValueChange = { editingLegacyMessage.value = it },
                placeholder = stringResource(R.string.last_words_placeholder),
                minLines = 3,
                maxLines = 8
            )
        }
}
