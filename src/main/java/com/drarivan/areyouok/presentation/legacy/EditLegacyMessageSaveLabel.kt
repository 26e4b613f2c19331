/*
 * Defines the Save button label as a RowScope slot lambda.
 */
package com.drarivan.areyouok.presentation.legacy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.drarivan.areyouok.R

import androidx.compose.ui.text.font.FontWeight

/**
 * The bold weight sets Save apart from the Cancel label, which keeps the default weight.
 */
internal val EditLegacyMessageSaveLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.save),
        fontWeight = FontWeight.Bold,
    )
}
