/*
 * Defines the Restore button label, a RowScope slot lambda that shows the localized restore string
 * in default text style.
 */
package com.drarivan.areyouok.presentation.legacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.drarivan.areyouok.R

internal val LegacyHistoryRestoreLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.legacy_restore),
    )
}
