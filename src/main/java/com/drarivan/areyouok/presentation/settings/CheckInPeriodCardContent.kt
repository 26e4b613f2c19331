/*
 * Renders the check-in period editor as a single row, with the current day count on the left and
 * minus and plus buttons on the right. The label and both buttons read and write the same
 * caller-owned MutableIntState. Each click changes that value in place and Compose redraws the
 * label from it. Nothing is saved here; the caller keeps the edited value.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import theme.AccentColor

@Composable
internal fun CheckInPeriodCardContent(isDark: Boolean, editingCheckInPeriod: MutableIntState) {
        // SpaceBetween places the icon-and-label group at the start of the full-width row and the
        // button group at its end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DialogSizes.CARD_INTERNAL_PADDING),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.AutoAwesome,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AccentColor
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Reading editingCheckInPeriod.value here subscribes the label to the state,
                    // so every button click redraws it with the new count as the format argument
                    // of R.string.days.
                    Text(
                        text = stringResource(R.string.days, editingCheckInPeriod.value),
                        color = getDialogTextPrimaryColor(isDark),
                        fontSize = 16.sp
                    )
                }

                Row {
                    // The period never goes below one day
                    IconButton(onClick = {
                        if (editingCheckInPeriod.value > 1) {
                            // From 2, a click gives 1. At 1 the guard skips the write, so the
                            // button stays clickable but does nothing.
                            editingCheckInPeriod.value = editingCheckInPeriod.value - 1
                        }
                    }) {
                        DecreaseButtonContent(isDark, editingCheckInPeriod)()
                    }
                    // This code sets no upper bound on the period, and each click adds exactly one
                    // day.
                    IconButton(onClick = { editingCheckInPeriod.value = editingCheckInPeriod.value + 1 }) {
                        IncreaseButtonLabel(isDark)
                    }
                }
        }
}
