/*
 * Shows the Life Echo entry as a navigation row, with its icon tinted by the dark_turquoise color
 * resource. A click only sets the caller's showLifeEchoDialog flag to true. Showing the dialog and
 * clearing the flag are left to the code that reads that state.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItem

@Composable
internal fun LifeEchoItemContent(showLifeEchoDialog: MutableState<Boolean>) {
        SettingsNavigationItem(
            icon = Icons.Default.AutoAwesome,
            title = stringResource(R.string.life_echo),
            onClick = { showLifeEchoDialog.value = true },
            iconTint = colorResource(R.color.dark_turquoise)
        )
}
