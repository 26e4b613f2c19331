/*
 * Shows a modal editor for the last-words text that keeps its own draft and reports back only
 * through two callbacks. The draft is edited in a bounded text field, and a live character counter
 * sits below it. Cancel, the title bar close button and the StandardDialog dismissal all call
 * onDismiss, which discards the draft. Save hands the draft to onSave. The placeholder and button
 * labels come from EditLegacyMessageDialogComposables rather than inline lambdas.
 */
package com.drarivan.areyouok.presentation.legacy

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.StandardDialog

import androidx.compose.ui.graphics.Color

import theme.AppColors

/**
 * Dialog for editing the last-words message; input is limited to 500 characters.
 */
@Composable
fun EditLegacyMessageDialog(
    currentMessage: String,
    onDismiss: () -> Unit,
    onSave: (String) -> Unit,
) {
    // The draft is seeded from currentMessage only once. Because remember has no key, a new
    // currentMessage that arrives while the dialog stays shown does not reset the draft.
    var message by remember { mutableStateOf(currentMessage) }
    val maxLength = 500

    StandardDialog(
        maxHeight = DialogSizes.MAX_HEIGHT_MEDIUM,
        onDismiss = onDismiss,
    ) {
        DialogTitleBar(
            title = stringResource(R.string.last_words),
            onDismiss = onDismiss,
        )

        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(16.dp),
        ) {
            // The field fills the width and, through weight, whatever height the column has left
            // after the counter, spacers and buttons. onValueChange drops an edit whole when the
            // result would exceed maxLength, so pasting 30 characters into a 480-character draft
            // leaves the draft unchanged rather than cutting it to 500.
            OutlinedTextField(
                value = message,
                onValueChange = { if (it.length <= maxLength) message = it },
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f),
                placeholder = EditLegacyMessageDialogComposables.placeholder,
                maxLines = 15,
                minLines = 5,
                shape = RoundedCornerShape(12.dp),
                colors =
                    OutlinedTextFieldDefaults.colors(
                        focusedTextColor = AppColors.textPrimary,
                        unfocusedTextColor = AppColors.textPrimary,
                        cursorColor = AppColors.accent,
                        focusedBorderColor = AppColors.accent,
                        unfocusedBorderColor = Color.White.copy(alpha = 0.3f),
                    ),
            )

            // The counter gets the draft length and maxLength as format arguments, for example 120
            // and 500, and recomposes with each accepted edit.
            Spacer(modifier = Modifier.height(8.dp))

            // Counter
            Text(
                text = stringResource(R.string.legacy_char_count, message.length, maxLength),
                modifier = Modifier.align(Alignment.End),
                color = AppColors.textSecondary,
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The buttons sit against the right edge, with Cancel before Save and an 8 dp gap
            // between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The draft lives only in this composable's remembered state, so it is lost when
                // the dialog closes.
                TextButton(
                    onClick = onDismiss,
                    colors = ButtonDefaults.textButtonColors(contentColor = AppColors.textSecondary),
                    content = EditLegacyMessageDialogComposables.cancelLabel,
                )

                Spacer(modifier = Modifier.width(8.dp))

                // Save passes the draft exactly as it is, even when it is empty or only
                // whitespace. It does not call onDismiss itself, so closing the dialog after a
                // save is left to the caller.
                Button(
                    onClick = { onSave(message) },
                    shape = RoundedCornerShape(8.dp),
                    colors =
                        ButtonDefaults.buttonColors(
                            containerColor = AppColors.accent,
                            contentColor = Color.White,
                        ),
                    content = EditLegacyMessageDialogComposables.saveLabel,
                )
            }
        }
    }
}
