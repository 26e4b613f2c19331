/*
 * Shows a dialog for choosing the app theme from three options: light, dark and follow system.
 * ThemeSelectionDialog wraps a title bar and a column of ThemeOption rows in a StandardDialog, and
 * each row compares its own theme with currentTheme to decide whether it is highlighted and
 * ticked. A tap only reports the chosen theme through onThemeSelected. The dialog neither stores
 * the choice nor closes itself, so the caller must update currentTheme and decide when to dismiss.
 * Both the title bar's close action and the dialog's dismiss request call onDismiss.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppTheme
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.StandardDialog
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import com.drarivan.areyouok.ui.theme.CheckColor

@Composable
fun ThemeSelectionDialog(
    currentTheme: AppTheme,
    onDismiss: () -> Unit,
    onThemeSelected: (AppTheme) -> Unit
) {
    StandardDialog(
        widthFraction = 0.6f,
        onDismissRequest = onDismiss
    ) {
        DialogTitleBar(
            title = stringResource(R.string.select_theme),
            onClose = onDismiss
        )

        // Rows keep a fixed order of light, dark and system. Since each row checks equality with
        // currentTheme, at most one row is marked as selected.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // 浅色
            ThemeOption(
                theme = AppTheme.LIGHT,
                label = stringResource(R.string.theme_light),
                isSelected = currentTheme == AppTheme.LIGHT,
                onSelect = { onThemeSelected(AppTheme.LIGHT) }
            )

            // 深色
            ThemeOption(
                theme = AppTheme.DARK,
                label = stringResource(R.string.theme_dark),
                isSelected = currentTheme == AppTheme.DARK,
                onSelect = { onThemeSelected(AppTheme.DARK) }
            )

            // 跟随系统
            ThemeOption(
                theme = AppTheme.SYSTEM,
                label = stringResource(R.string.theme_system),
                isSelected = currentTheme == AppTheme.SYSTEM,
                onSelect = { onThemeSelected(AppTheme.SYSTEM) }
            )
        }
    }
}

/**
 * Renders one row that holds no state of its own. How it looks depends only on isSelected, and
 * tapping it just runs onSelect.
 */
@Composable
private fun ThemeOption(
    theme: AppTheme,
    label: String,
    isSelected: Boolean,
    onSelect: () -> Unit
) {
    // Text colors follow isSystemInDarkTheme(), not currentTheme, so the colors stay the same
    // whichever option is selected.
    val isDark = isSystemInDarkTheme()
    val textColor = getDialogTextPrimaryColor(isDark)
    val secondaryTextColor = getDialogTextSecondaryColor(isDark)

    // clickable comes before padding, so the padded area around the label is part of the touch
    // target as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onSelect)
            .padding(
                horizontal = DialogSizes.CARD_ITEM_PADDING_HORIZONTAL,
                vertical = DialogSizes.CARD_ITEM_PADDING_VERTICAL
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selected label uses the primary color, and the other labels are dimmed to the
        // secondary color.
        Text(
            text = label,
            color = if (isSelected) textColor else secondaryTextColor,
            fontSize = 16.sp
        )

        // Only the selected row draws the tick, and SpaceBetween places it at the right end of the
        // row.
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = CheckColor
            )
        }
    }
}
