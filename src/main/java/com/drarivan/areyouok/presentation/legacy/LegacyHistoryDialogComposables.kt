/*
 * Holds the restore-button label lambda for the history dialog as a @JvmField constant.
 */
package com.drarivan.areyouok.presentation.legacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object LegacyHistoryDialogComposables {
    @JvmField
    val restoreLabel: @Composable RowScope.() -> Unit = LegacyHistoryRestoreLabel
}
