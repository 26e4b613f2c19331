/*
 * Draws the minus icon for the button that lowers the check-in period in the settings dialog. It
 * reads editingCheckInPeriod on each recomposition and shows the icon in the primary text colour
 * while the value is above 1, and in the dimmer secondary colour at 1 or below.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor

class DecreaseButtonContent(
    private val isDark: Boolean,
    private val editingCheckInPeriod: MutableIntState
) {
        @Composable
        operator fun invoke() {
            Icon(
                imageVector = Icons.Default.Remove,
                contentDescription = stringResource(R.string.decrease),
                modifier = Modifier.size(20.dp),
                tint = if (editingCheckInPeriod.intValue > 1) {
                    // The threshold is strict, so a value of exactly 1 already gets the secondary
                    // colour.
                    getDialogTextPrimaryColor(isDark)
                } else {
                    getDialogTextSecondaryColor(isDark)
                }
            )
        }
    }
