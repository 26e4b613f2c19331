/*
 * Shows the check-in period as a calendar icon and a "days" label, with a minus button and a plus
 * button that change the caller's MutableIntState in place. Reading intValue during composition
 * subscribes this UI to the state, so every tap re-renders both the label and the minus icon's
 * tint.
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
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Remove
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
import theme.AppColors

/**
 * Takes the state holder rather than a plain Int, so both buttons write straight back to the
 * caller and nothing here keeps its own copy.
 */
@Composable
internal fun CheckInPeriodContent(editingCheckInPeriodState: MutableIntState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.accent,
            )

            Spacer(modifier = Modifier.width(8.dp))

            // The count is passed as the format argument of R.string.days, so the label follows
            // intValue on each recomposition.
            Text(
                text = stringResource(R.string.days, editingCheckInPeriodState.intValue),
                color = AppColors.onSurface,
                fontSize = 16.sp,
            )
        }

        Row {
            // The period never goes below one day
            IconButton(
                onClick = {
                    if (editingCheckInPeriodState.intValue > 1) {
                        // With the guard, a value of 2 drops to 1, and a tap at 1 leaves it
                        // unchanged.
                        editingCheckInPeriodState.intValue--
                    }
                },
            ) {
                // The tint uses the same "> 1" test as the click guard, so at 1 the icon is drawn
                // in the variant colour even though the button can still be pressed.
                Icon(
                    imageVector = Icons.Default.Remove,
                    contentDescription = stringResource(R.string.decrease),
                    modifier = Modifier.size(20.dp),
                    tint = if (editingCheckInPeriodState.intValue > 1) AppColors.onSurface else AppColors.onSurfaceVariant,
                )
            }

            // No upper limit is applied here: each tap adds one day.
            IconButton(
                onClick = { editingCheckInPeriodState.intValue++ },
            ) {
                Text(
                    text = stringResource(R.string.increase),
                    color = AppColors.primary
                )
            }
        }
    }
}
