/*
 * Draws the dialog's cancel action: a text button with the platform cancel label that only calls
 * onDismiss.
 */
package com.drarivan.areyouok.presentation.contacts

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class AddContactDialogDismissContent(
    private val onDismiss: () -> Unit
) {
        @Composable
        operator fun invoke() {
            TextButton(onClick = onDismiss) {
                Text(stringResource(android.R.string.cancel))
            }
        }
    }
