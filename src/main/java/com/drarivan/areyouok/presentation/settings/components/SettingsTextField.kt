/*
 * Draws a titled outlined text field whose text is owned by the caller and updated through
 * onValueChange.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/** 带标题的多行输入框 */
@Composable
fun SettingsTextField(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = title, color = AppColors.textSecondary, fontSize = 14.sp)
        // Every keystroke goes to onValueChange and the field always shows value, so a caller that
        // ignores the callback freezes the field. With the defaults the field starts one line high
        // and grows without a line limit. OutlinedTextField expects 1 <= minLines <= maxLines.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            placeholder = { Text(placeholder, color = AppColors.TextHint) },
            minLines = minLines,
            maxLines = maxLines,
        )
    }
}
