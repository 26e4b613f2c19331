/*
 * Lays out the location options as two switches separated by a thin divider: one for showing
 * location on the home screen and one for automatic location. Each switch reads its checked state
 * from the current AppSettings snapshot and passes every toggle to its own view model update
 * method. This composable keeps no state of its own.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.presentation.common.getDialogDividerColor
import com.drarivan.areyouok.presentation.settings.components.SettingsSwitch
import androidx.compose.ui.res.stringResource

@Composable
internal fun LocationOptionsContent(
    viewModel: SettingsViewModel,
    isDark: Boolean,
    settings: State<AppSettings>
) {
        Column {
            SettingsSwitch(
                title = stringResource(R.string.show_on_home),
                checked = settings.value.showLocationOnHome,
                onCheckedChange = { viewModel.updateShowLocationOnHome(it) }
            )
            // The divider is inset 12dp on each side and colored by the theme's divider color,
            // matching the one in the legacy history card.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 0.5.dp,
                color = getDialogDividerColor(isDark)
            )
            SettingsSwitch(
                title = stringResource(R.string.auto_location),
                checked = settings.value.autoLocation,
                onCheckedChange = { viewModel.updateAutoLocation(it) }
            )
        }
}
