/*
 * Shows a dialog listing the app languages, marks the current one with a check, and reports a tap
 * through onLanguageSelected. LanguageSelectionDialog owns the frame and the fixed list of rows.
 * LanguageOption draws one row from a label, a selected flag and a click callback. No selection
 * state lives here, so the check moves only after the caller passes a new currentLanguage.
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
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import com.drarivan.areyouok.presentation.common.StandardDialog
import palette.Palette

@Composable
fun LanguageSelectionDialog(
    currentLanguage: AppLanguage,
    onDismiss: () -> Unit,
    onLanguageSelected: (AppLanguage) -> Unit
) {
    // StandardDialog's dismiss request and the title bar's close button both call onDismiss, so
    // the caller has one place to hide the dialog. The dialog's height is capped by
    // MAX_HEIGHT_SMALL.
    StandardDialog(
        heightFraction = DialogSizes.MAX_HEIGHT_SMALL,
        onDismissRequest = onDismiss
    ) {
        DialogTitleBar(stringResource(R.string.select_language), onDismiss)
        // The rows are written out by hand in a fixed order. A new AppLanguage constant appears
        // here only once a row, with its own label string, is added for it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
        ) {
            // Each row is selected only when it equals currentLanguage, so at most one row shows
            // the check. Selecting a row does not close the dialog; the caller decides whether to
            // call onDismiss.
            LanguageOption(
                language = AppLanguage.SYSTEM,
                label = stringResource(R.string.lang_system),
                selected = currentLanguage == AppLanguage.SYSTEM,
                onSelect = { onLanguageSelected(AppLanguage.SYSTEM) }
            )
            LanguageOption(
                language = AppLanguage.CHINESE,
                label = stringResource(R.string.lang_chinese),
                selected = currentLanguage == AppLanguage.CHINESE,
                onSelect = { onLanguageSelected(AppLanguage.CHINESE) }
            )
            LanguageOption(
                language = AppLanguage.ENGLISH,
                label = stringResource(R.string.lang_english),
                selected = currentLanguage == AppLanguage.ENGLISH,
                onSelect = { onLanguageSelected(AppLanguage.ENGLISH) }
            )
        }
    }
}

@Composable
private fun LanguageOption(
    language: AppLanguage,
    label: String,
    selected: Boolean,
    onSelect: () -> Unit
) {
    // Colors follow the system dark setting, not any in-app theme choice.
    val isDarkMode = isSystemInDarkTheme()
    // Both colors are resolved from the same dark flag, so primary and secondary always come from
    // one mode.
    val textPrimaryColor = getDialogTextPrimaryColor(isDarkMode)
    val textSecondaryColor = getDialogTextSecondaryColor(isDarkMode)

    // clickable comes before padding, so the padded area is part of the tap target and the ripple
    // fills the whole row. Swapping the order would shrink the touch area to the text.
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
        // Selected text uses the primary dialog color and the other rows use the secondary one, so
        // the chosen language stands out even apart from the check.
        Text(
            text = label,
            fontSize = 16.sp,
            color = if (selected) textPrimaryColor else textSecondaryColor,
        )
        // With SpaceBetween, the check sits at the far end of the row. Unselected rows show only
        // the label.
        if (selected) {
            // A null contentDescription marks the check as decorative for accessibility services.
            // The 20 dp size keeps it below Icon's default 24 dp.
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Palette.checkColor
            )
        }
    }
}
