/*
 * Decorates the text field by showing a placeholder under the editable text while the value is
 * empty. The placeholder wording follows the contact type: the email string for EMAIL and the
 * phone string for any other type.
 */
package com.drarivan.areyouok.presentation.contacts

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.ContactType
import theme.AppColors

/**
 * Decoration of the glass input field: a placeholder while empty, drawn beneath the text field.
 */
@Composable
internal fun GlassInputFieldInnerContent(
    value: String,
    selectedType: ContactType,
    innerTextField: @Composable () -> Unit,
) {
    Box {
        // The placeholder disappears once value holds any character, even a space.
        if (value.isEmpty()) {
            val placeholderText =
                if (selectedType == ContactType.EMAIL) {
                    stringResource(R.string.input_email)
                } else {
                    stringResource(R.string.input_phone)
                }

            Text(
                text = placeholderText,
                color = AppColors.TextHint,
                fontSize = 16.sp,
            )
        }

        // BasicTextField expects its decorationBox to call innerTextField. It is called after the
        // placeholder, so in the Box it draws on top.
        innerTextField()
    }
}
