/*
 * Two composable lambdas draw the text labels for leaving with unsaved changes: one for discarding
 * and one for saving. Both are full-width, centred, bold and 15sp, and they differ only in string
 * resource and colour. They are stored as values, so they can be passed straight into any
 * @Composable () -> Unit slot.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import theme.DiscardActionColor
import theme.SaveActionColor

/**
 * fillMaxWidth lets TextAlign.Center centre the label across the whole row, and the 14dp vertical
 * padding sets its height.
 */
internal val discardAndExitLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.discard_and_exit),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        color = DiscardActionColor,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}

/**
 * This label matches the discard label except for its text and its SaveActionColor tint.
 */
internal val saveAndExitLabel: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.save_and_exit),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 14.dp),
        color = SaveActionColor,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
