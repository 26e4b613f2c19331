/*
 * Draws a settings group heading as small semibold text in the accent color.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

/** 设置分组标题 */
@Composable
fun SettingsSectionTitle(title: String, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so the 8, 16 and 8 dp paddings are added inside whatever
    // the caller sets.
    Text(
        text = title,
        modifier = modifier.padding(start = 8.dp, top = 16.dp, bottom = 8.dp),
        color = AppColors.accent,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
    )
}
