/*
 * Gathers the placeholder and button-label lambdas the edit dialog uses as content slots. Each is
 * a @JvmField, so it compiles to a plain field without a getter.
 */
package com.drarivan.areyouok.presentation.legacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object EditLegacyMessageDialogComposables {
    @JvmField
    val placeholder: @Composable () -> Unit = EditLegacyMessagePlaceholder

    @JvmField
    val cancelLabel: @Composable RowScope.() -> Unit = EditLegacyMessageCancelLabel

    @JvmField
    val saveLabel: @Composable RowScope.() -> Unit = EditLegacyMessageSaveLabel
}
