/*
 * Draws a single-line editable field that fills its parent, inset 16dp on each side and centred
 * vertically at the start edge. The text is hoisted: the caller supplies value and gets each edit
 * through onValueChange, and focus changes come back as a plain boolean. Through the caller's
 * FocusRequester, the caller can move focus here. The selected contact type sets both the keyboard
 * and, through GlassInputFieldInnerContent, the placeholder wording, so the two stay in step.
 */
package com.drarivan.areyouok.presentation.contacts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.data.model.ContactType
import theme.AppColors

/**
 * Single-line text field of the glass input, with a keyboard matching the selected contact type.
 */
@Composable
internal fun GlassInputFieldContent(
    focusRequester: FocusRequester,
    onFocusChanged: (Boolean) -> Unit,
    selectedType: ContactType,
    value: String,
    onValueChange: (String) -> Unit,
) {
    // The Box takes the full height while the field only fills the width, so the field sits at the
    // left middle whatever the parent's height.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        BasicTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChanged(it.isFocused) },
            textStyle = TextStyle(
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType =
                    if (selectedType == ContactType.EMAIL) {
                        // Only EMAIL gets the email keyboard.
                        KeyboardType.Email
                    } else {
                        // Every other ContactType falls back to the phone keypad, so a new type
                        // added to ContactType would also get it.
                        KeyboardType.Phone
                    },
            ),
            singleLine = true,
            cursorBrush = SolidColor(AppColors.primary),
            decorationBox = { innerTextField ->
                GlassInputFieldInnerContent(value, selectedType, innerTextField)
            },
        )
    }
}
