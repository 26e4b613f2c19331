/*
 * Draws the plus icon for the check-in period's increase button, tinted with the dialog's primary
 * text color for the current theme. Its content description is what screen readers announce,
 * because the button has no visible text.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor

@Composable
internal fun IncreaseButtonLabel(isDark: Boolean) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = stringResource(R.string.increase),
                modifier = Modifier.size(20.dp),
                tint = getDialogTextPrimaryColor(isDark)
            )
}
