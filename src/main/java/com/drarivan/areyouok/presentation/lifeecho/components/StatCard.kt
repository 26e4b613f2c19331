/*
 * Renders a full-width rounded card that stacks a tinted icon, a large number and a small caption,
 * all centered in a column. The background and text colors come from the dialog palette helpers
 * and are picked by whether the system is in dark theme, so the card matches dialog surfaces and
 * follows theme changes. Only the icon takes the caller's color.
 */
package com.drarivan.areyouok.presentation.lifeecho.components

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.getDialogCardBackgroundColor
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor

import androidx.compose.foundation.layout.Arrangement

/**
 * Displays a stat card with an icon, value, and label.
 */
@Composable
@Suppress("kotlin:S107") // Compose components need modifier parameter for reusability
fun StatCard(
    icon: ImageVector,
    value: Int,
    label: String,
    color: Color,
    modifier: Modifier = Modifier,
) {
    // This is read during composition, so switching the system theme recomposes the card with the
    // other palette.
    val isDarkTheme = isSystemInDarkTheme()
    // All three colors are resolved from the same flag, which keeps background and text contrast
    // consistent in both themes.
    val dialogCardBackgroundColor = getDialogCardBackgroundColor(isDarkTheme)
    val textPrimaryColor = getDialogTextPrimaryColor(isDarkTheme)
    val textSecondaryColor = getDialogTextSecondaryColor(isDarkTheme)
    // The caller's modifier comes first and fillMaxWidth is appended, so a weight or padding
    // passed in still applies while the card stretches across whatever width remains.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(DialogSizes.CARD_CORNER_RADIUS),
        color = dialogCardBackgroundColor,
    ) {
        // The 16 dp padding sits inside the rounded surface, so the content stays clear of the
        // card's edges.
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With a null content description, accessibility services skip the icon, and only the
            // number and label are announced.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = color,
            )
            // The gaps are 8 dp between icon and number and 4 dp between number and label, which
            // groups the value with its caption.
            Spacer(modifier = Modifier.height(8.dp))
            // The integer is shown as is, without grouping or abbreviation: 12345 displays as
            // "12345" and -3 as "-3".
            Text(
                text = value.toString(),
                color = textPrimaryColor,
                fontSize = 24.sp,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A long label wraps within the card's width instead of widening it, since the column
            // is bounded by the surface.
            Text(
                text = label,
                color = textSecondaryColor,
                fontSize = 12.sp,
            )
        }
    }
}
