/*
 * Validates and saves a new contact from an add-contact dialog, and lays out that dialog's body.
 * The composable function puts a cancel button and a save button in the title bar, then stacks an
 * icon, a type selector, an input field and an error line. The save button runs its checks in a
 * fixed order: empty input, then duplicates, then format for the selected type. Each check writes
 * to validationResult, which the input field and error text read back. The caller owns the
 * MutableStates for input, type, validation and shake offset, and both functions share them; only
 * a valid result calls onSave and then onDismiss.
 */
package com.drarivan.areyouok.presentation.contacts

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import theme.AppColors
import validation.ValidationResult

/**
 * Holds no state of its own: every value it reads or writes arrives through the caller's
 * MutableStates, so a new instance can be built on each recomposition without losing input.
 */
class AddContactDialogContent(
    private val contactCannotBeEmptyText: String,
    private val existingContacts: List<Contact>,
    private val contactAlreadyExistsText: String,
    private val context: Context?,
    private val onSave: (Contact) -> Unit,
    private val onDismiss: () -> Unit,
    private val inputValue: MutableState<String>,
    private val validationResult: MutableState<ValidationResult?>,
    private val selectedType: MutableState<ContactType>
) {
        /**
         * Draws the save button; running it composes a TextButton, and a click runs the whole
         * validation pipeline.
         */
        @Composable
        operator fun invoke() {
                // Target scale of the button: 1.0 at rest. A click sets it to 0.95 and a coroutine
                // sets it back after 100 ms, and animatedScale springs between the two.
                val buttonScale = remember { mutableStateOf(1.0f) }


                val animatedScale = animateFloatAsState(

                     buttonScale.value,
                    spring(stiffness = 200f),

                     label = "buttonScale"
                )

                // Trims before testing, so input of only spaces counts as empty: the button is
                // disabled, its label is dimmed and its font weight is normal.
                val isInputNotEmpty = inputValue.value.trim().isNotEmpty()


                // Fades the label over 200 ms between the accent colour and the secondary colour
                // at half alpha whenever the input changes between empty and non-empty.
                val animatedColor = animateColorAsState(

                     if (isInputNotEmpty) AppColors.accent
                    else getDialogTextSecondaryColor().copy(alpha = 0.5f),

                     tween(durationMillis = 200),

                     label = "buttonColor"
                )


                // Because enabled is tied to isInputNotEmpty, onClick only fires with non-blank
                // input; the blank check inside it repeats that condition.
                TextButton(
                     onClick = {
                        if (isInputNotEmpty) {
                            // 触发按下动画
                            buttonScale.value = 0.95f
                            // The scale reset runs in a scope created here and not tied to this
                            // composable, so it still fires 100 ms later after the dialog has
                            // closed.
                            CoroutineScope(Dispatchers.Main).launch {
                                delay(100)
                                buttonScale.value = 1f
                            }
                            val inputVal = inputValue.value.trim()
                            // 空值校验
                            if (inputVal.isBlank()) {
                                validationResult.value = ValidationResult(isValid = false, errorMessage = contactCannotBeEmptyText)
                                return@TextButton
                            }
                            // 重复性校验（忽略大小写）
                            val isDuplicate = existingContacts.any { contact ->
                                contact.type == selectedType.value && contact.value.trim().equals(
                                    inputVal,
                                    ignoreCase = true
                                )
                            }
                            if (isDuplicate) {
                                validationResult.value = ValidationResult(isValid = false, errorMessage = contactAlreadyExistsText)
                                return@TextButton
                            }
                            // Picks the format rule by type; any type other than EMAIL or PHONE is
                            // rejected. When context is null, each message falls back to a
                            // hard-coded string.
                            val result = when (selectedType.value) {
                                ContactType.EMAIL -> {
                                    if (inputVal.isBlank()) {
                                        ValidationResult(isValid = false, errorMessage = context?.getString(R.string.email_cannot_be_empty) ?: "邮箱不能为空")
                                    } else {
                                        val pattern = Regex("^[A-Za-z0-9+_.-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")
                                        if (pattern.matches(inputVal)) {
                                            ValidationResult(isValid = true, errorMessage = null)
                                        } else {
                                            ValidationResult(isValid = false, errorMessage = context?.getString(R.string.invalid_email_format) ?: "Invalid email format")
                                        }
                                    }
                                }
                                ContactType.PHONE -> {
                                    if (inputVal.isBlank()) {
                                        ValidationResult(isValid = false, errorMessage = context?.getString(R.string.phone_cannot_be_empty) ?: "手机号不能为空")
                                    } else {
                                        // Matches exactly 11 digits that begin with 1 followed by
                                        // a digit from 3 to 9, for example "13812345678".
                                        val phonePattern = Regex("^1[3-9]\\d{9}$")
                                        // Matches an optional '+' followed by 7 to 15 digits whose
                                        // first digit is not zero. Spaces or dashes fail both
                                        // patterns, so "+44 20" is rejected.
                                        val intlPattern = Regex("^\\+?[1-9]\\d{6,14}$")
                                        if (phonePattern.matches(inputVal.trim()) || intlPattern.matches(inputVal.trim())) {
                                            ValidationResult(isValid = true, errorMessage = null)
                                        } else {
                                            ValidationResult(isValid = false, errorMessage = context?.getString(R.string.invalid_phone_format) ?: "Invalid phone format")
                                        }
                                    }
                                }
                                else -> {
                                    ValidationResult(isValid = false, errorMessage = context?.getString(R.string.unsupported_contact_type) ?: "不支持的联系方式类型")
                                }
                            }
                            // Written on success as well, so an earlier error is cleared before
                            // the dialog closes.
                            validationResult.value = result
                            if (result.isValid) {
                                val contact = Contact(
                                    type = selectedType.value,
                                    value = inputVal
                                )
                                // onSave runs before onDismiss, so the contact is handed over
                                // while the dialog is still composed.
                                onSave(contact)
                                onDismiss()
                            }

                        }
                    },

                     modifier = Modifier.scale(
                         animatedScale.value
                    ),

                     enabled = isInputNotEmpty
                ) {
                                // The label's colour and weight both follow isInputNotEmpty, so
                                // the button shows it is enabled even without the scale animation.
                                Text(
                                     stringResource(
                                        R.string.save
                                    ),

                                     color = animatedColor.value,

                                     fontSize = 16.sp,

                                     fontWeight = if (isInputNotEmpty) {
                                         FontWeight.SemiBold
                                    } else {
                                         FontWeight.Normal
                                    }
                                )
                }
        }
    }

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
    onSave: (Contact) -> Unit,
    inputValue: MutableState<String>,
    validationResult: MutableState<ValidationResult?>,
    selectedType: MutableState<ContactType>,
    focusRequester: FocusRequester,
    isFocused: MutableState<Boolean>,
    errorShakeOffset: MutableState<Float>,
) {
    // The save action hands all dialog state to the AddContactDialogContent class, which checks the input against
    // the empty and duplicate messages before calling onSave.
    DialogTitleBar(
        stringResource(R.string.add_contact),
        onDismiss,
        { AddContactDialogDismissContent(onDismiss)() },
        {
            // Built again on every recomposition of the title bar; it keeps nothing between
            // recompositions because it only passes the shared states through.
            AddContactDialogContent(
                contactCannotBeEmptyText,
                existingContacts,
                contactAlreadyExistsText,
                context,
                onSave,
                onDismiss,
                inputValue,
                validationResult,
                selectedType,
            )()
        },
    )

    // Fills the space below the title bar and takes the dialog's standard horizontal padding.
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

        // Picking a type only rewrites selectedType; an error already shown stays until the next
        // save attempt.
        CustomContactTypeSelector(
            selectedType = selectedType.value,
            onTypeSelected = { selectedType.value = it },
            modifier = Modifier.fillMaxWidth(),
        )

        Spacer(Modifier.height(24.dp))

        // A null result means no save has been attempted yet, so the field shows no error styling.
        val currentValidationResult = validationResult.value
        val hasError = currentValidationResult != null && !currentValidationResult.isValid

        // Typing only updates inputValue and leaves validationResult unchanged, so an error stays
        // visible while the user edits the input.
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

        // Shown only when the result is invalid and has a message; a null message shows no text.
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

        // Takes up the leftover height so the content stays at the top of the dialog.
        Spacer(Modifier.weight(1f))
    }
}
