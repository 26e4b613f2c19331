/*
 * Shows the saved last-words message on a translucent card with a title row and an edit button; it
 * only displays the given text and forwards taps on the pencil icon to onEdit.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import theme.AccentColor
import theme.AppColor

/** 首页遗言卡片：标题、遗言（最多三行）与编辑按钮 */
@Composable
fun HomeLegacyMessageSection(message: String, onEdit: () -> Unit, modifier: Modifier = Modifier) {
    // The padding sits before the Surface draws its shape, so the 32.dp and 8.dp act as an outer
    // margin and the card itself is narrower than the available width.
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 8.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color.White.copy(alpha = 0.06f),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the title take all remaining width, which pushes the edit button
                // to the end of the row.
                Text(
                    text = stringResource(R.string.last_words),
                    color = AccentColor,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f),
                )
                IconButton(onClick = onEdit) {
                    Icon(Icons.Filled.Edit, contentDescription = stringResource(R.string.edit), tint = AppColor.textSecondary)
                }
            }
            // Longer messages are cut after three lines with an ellipsis, so this card never shows
            // the full text of a long message.
            Text(
                text = message,
                color = AppColor.textPrimary,
                fontSize = 15.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
