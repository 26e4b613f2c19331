package com.drarivan.areyouok.presentation.contacts

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import validation.ContactValidationResult

/**
 * Renders the content for add contact dialog.
 */
@Composable
internal fun AddContactDialogContent(
    onDismiss: () -> Unit,
    contactCannotBeEmptyText: String,
    existingContacts: List<Contact>,
    contactAlreadyExistsText: String,
    context: Context,
    onSave: (String) -> Unit,
    inputValue: MutableState<String>,
    validationResult: MutableState<ContactValidationResult?>,
    selectedType: MutableState<ContactType>,
    focusRequester: FocusRequester,
    isFocused: MutableState<Boolean>,
    errorShakeOffset: MutableState<Float>,
) {
    // The save action hands all dialog state to saveContactAction, which checks the input against
    // the empty and duplicate messages before calling onSave.
    DialogTitleBar(
        stringResource(R.string.add_contact),
        onDismiss,
        { titleBarActions(onDismiss) },
        {
            saveContactAction(
                contactCannotBeEmptyText,
                existingContacts,
                contactAlreadyExistsText,
                context,
                onSave,
                onDismiss,
                inputValue,
                validationResult,
                selectedType,
            )
        },
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(DialogSizes.CONTENT_PADDING_HORIZONTAL),
    ) {
        Spacer(Modifier.height(16.dp))

        ContactTypeIconDecoration(
            selectedType.value,
            Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(20.dp))

        CustomContactTypeSelector(
            selectedType = selectedType.value,
            onTypeSelected = { selectedType.value = it },
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(24.dp))

        // A null result means no check has run yet, so the field shows no error styling until the
        // first save attempt.
        val currentValidationResult = validationResult.value
        val hasError = currentValidationResult != null && !currentValidationResult.isValid

        // Typing only updates inputValue and leaves validationResult alone, so an earlier error
        // stays visible until the next save replaces it.
        GlassInputField(
            value = inputValue.value,
            onValueChange = { newValue ->
                inputValue.value = newValue
            },
            selectedType = selectedType.value,
            isFocused = isFocused.value,
            hasError = hasError,
            onFocusChanged = { focused ->
                isFocused.value = focused
            },
            focusRequester = focusRequester,
            modifier = Modifier
                .fillMaxWidth()
                // Shake offset is read inside the layer block so only the layer is updated
                .graphicsLayer { translationX = errorShakeOffset.value },
        )

        Spacer(Modifier.height(8.dp))

        // The message appears only for an invalid result that has a non-null errorMessage. An
        // invalid result with no message still marks the field but shows no text.
        validationResult.value?.let { result ->
            if (!result.isValid) {
                result.errorMessage?.let { errorText ->
                    AnimatedErrorText(
                        errorText,
                        Modifier.fillMaxWidth(),
                    )
                }
            }
        }

        // The weighted spacer takes up the leftover height, which keeps the content packed at the
        // top of the dialog.
        Spacer(Modifier.weight(1f))
    }
}
