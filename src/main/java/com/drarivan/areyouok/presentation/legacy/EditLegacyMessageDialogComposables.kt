package com.drarivan.areyouok.presentation.legacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object EditLegacyMessageDialogComposables {
    @JvmField
    val lambda1: @Composable () -> Unit = EditLegacyMessageDialogLambda1

    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = EditLegacyMessageDialogLambda2

    @JvmField
    val lambda3: @Composable RowScope.() -> Unit = EditLegacyMessageDialogLambda3
}
