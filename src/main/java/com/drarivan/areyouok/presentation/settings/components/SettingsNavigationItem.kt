/*
 * Draws one tappable settings row: a tinted icon, a title with an optional smaller subtitle
 * beneath it, and a trailing arrow. The row keeps no state, and a tap anywhere on it calls
 * onClick. The caller's modifier is applied before the row's own width, click and padding.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AccentColor
import theme.AppColors

/** 设置导航行：图标、标题、可选副标题与箭头 */
@Composable
fun SettingsNavigationItem(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconTint: Color = AccentColor,
) {
    // Padding comes after clickable, so the 16 and 12 dp margins are part of the tap target and
    // the ripple.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(imageVector = icon, contentDescription = null, tint = iconTint, modifier = Modifier.size(24.dp))
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the text column all the width left after the icon, spacer and arrow, so
        // long titles wrap instead of pushing the arrow out.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = AppColors.textPrimary, fontSize = 16.sp)
            // Only null hides the subtitle; an empty string still composes a second Text.
            if (subtitle != null) {
                Text(text = subtitle, color = AppColors.textSecondary, fontSize = 13.sp)
            }
        }
        // The auto-mirrored arrow flips to point left in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = AppColors.textSecondary,
        )
    }
}
