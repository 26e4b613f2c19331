/*
 * Shows a dialog for choosing one of three display sizes, with the current size marked by a check
 * icon. The public dialog places a title bar and three rows inside a StandardDialog, and builds
 * each row with the private helper below. Tapping a row only passes that size to onSizeSelected,
 * so the dialog does not close itself; the caller's callbacks decide whether it closes. The close
 * button and outside-dismiss requests both go to onDismiss.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import com.drarivan.areyouok.ui.theme.CheckColor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.DisplaySize
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.StandardDialog
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor

/**
 * Holds no state of its own, so the check mark moves only when the caller recomposes with a new
 * currentSize.
 */
@Composable
fun DisplaySizeSelectionDialog(
    currentSize: DisplaySize,
    onDismiss: () -> Unit,
    onSizeSelected: (DisplaySize) -> Unit
) {
    // The dialog is capped at 60% of the available width, which suits three short labels.
    StandardDialog(
        maxWidthFraction = 0.6f,
        onDismissRequest = onDismiss
    ) {
        DialogTitleBar(
            title = stringResource(R.string.select_display_size),
            onClose = onDismiss
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)
        ) {
            // Rows appear in a fixed order from small to large, and each one compares currentSize
            // against a different constant, so at most one row is marked selected.
            DisplaySizeOption(
                size = DisplaySize.SMALL,
                label = stringResource(R.string.size_small),
                selected = currentSize == DisplaySize.SMALL,
                onClick = { onSizeSelected(DisplaySize.SMALL) }
            )

            DisplaySizeOption(
                size = DisplaySize.STANDARD,
                label = stringResource(R.string.size_standard),
                selected = currentSize == DisplaySize.STANDARD,
                onClick = { onSizeSelected(DisplaySize.STANDARD) }
            )

            DisplaySizeOption(
                size = DisplaySize.LARGE,
                label = stringResource(R.string.size_large),
                selected = currentSize == DisplaySize.LARGE,
                onClick = { onSizeSelected(DisplaySize.LARGE) }
            )
        }
    }
}

/**
 * One tappable full-width row: the label sits on the left and the check icon, if selected, on the
 * right because of SpaceBetween.
 */
@Composable
private fun DisplaySizeOption(
    size: DisplaySize,
    label: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Colours follow the system dark-mode setting, read fresh on each recomposition.
    val isDark = isSystemInDarkTheme()
    val textPrimary = getDialogTextPrimaryColor(isDark)
    val textSecondary = getDialogTextSecondaryColor(isDark)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = DialogSizes.CARD_ITEM_PADDING_HORIZONTAL,
                vertical = DialogSizes.CARD_ITEM_PADDING_VERTICAL
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = if (selected) textPrimary else textSecondary,
            fontSize = 16.sp
        )

        // Mark the currently selected size
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = CheckColor
            )
        }
    }
}
