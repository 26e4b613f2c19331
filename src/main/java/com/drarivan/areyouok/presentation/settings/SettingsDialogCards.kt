package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.getDialogDividerColor
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItem

/*
 * The settings dialog's cards that stand only in compiled form (AppearanceItemsCard, VersionItemCard,
 * LegalItemCard): rows whose taps do nothing in the dialog.
 */

/** Appearance (dark theme) and language (follow system) rows */
@Composable
internal fun RelatedAppsCardContent(isDark: Boolean) {
    SettingsNavigationItem(
        icon = Icons.Filled.Star,
        title = stringResource(R.string.appearance),
        subtitle = stringResource(R.string.dark_theme),
        onClick = {},
    )
    HorizontalDivider(modifier = Modifier.padding(horizontal = 12.dp), thickness = 0.5.dp, color = getDialogDividerColor(isDark))
    SettingsNavigationItem(
        icon = languageIcon,
        title = stringResource(R.string.language),
        subtitle = stringResource(R.string.follow_system),
        onClick = {},
        iconTint = languageIconColor,
    )
}

/** The version row */
@Composable
internal fun UpcomingFeaturesCardContent(isDark: Boolean) {
    Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(Icons.Filled.Info, contentDescription = null, modifier = Modifier.size(20.dp), tint = getDialogTextSecondaryColor(isDark))
        Spacer(modifier = Modifier.width(8.dp))
        Text(stringResource(R.string.version), color = getDialogTextPrimaryColor(isDark), fontSize = 14.sp, modifier = Modifier.weight(1f))
        Text("1.0.0", color = getDialogTextSecondaryColor(isDark), fontSize = 14.sp)
    }
}

/** The legal and privacy row */
@Composable
internal fun LegalInfoCardContent(isDark: Boolean) {
    SettingsNavigationItem(
        icon = Icons.Filled.Gavel,
        title = stringResource(R.string.legal_and_privacy),
        onClick = {},
        iconTint = if (isDark) Color.White else getDialogTextPrimaryColor(isDark),
    )
}
