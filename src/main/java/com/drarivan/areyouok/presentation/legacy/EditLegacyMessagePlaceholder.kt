/*
 * Supplies the edit field's placeholder, which Material shows only while the input is empty. Its
 * secondary text colour at 60% alpha reads dimmer than typed text.
 */
package com.drarivan.areyouok.presentation.legacy

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.drarivan.areyouok.R

import theme.AppColors

internal val EditLegacyMessagePlaceholder: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.last_words_placeholder),
        color = AppColors.textSecondary.copy(alpha = 0.6f),
    )
}
