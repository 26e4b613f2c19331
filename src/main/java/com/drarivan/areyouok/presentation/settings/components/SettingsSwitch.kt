/*
 * Draws a labelled switch row whose checked state belongs entirely to the caller.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/** 带标题的开关行 */
@Composable
fun SettingsSwitch(
    title: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) lets the title take the free width, which keeps the switch at the end of the
        // row.
        Text(text = title, modifier = Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 16.sp)
        // Only the switch reacts to taps, not the row. It flips on screen only once the caller
        // passes the new checked value back.
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
