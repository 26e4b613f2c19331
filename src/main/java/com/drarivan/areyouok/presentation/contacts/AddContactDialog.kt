/*
 * Builds the add-contact dialog. The top-level composable owns all the input, type, focus,
 * validation and shake state, wraps it in a StandardDialog, and passes the state holders, the
 * localized error strings and existingContacts to AddContactDialogContent. The smaller composables
 * here are the pieces that content draws with: a large type icon, a two-way type selector, a
 * bordered input field and an error line. Validation results travel through the shared
 * validationResult state, and any failed result starts a shake through errorShakeOffset.
 */
package com.drarivan.areyouok.presentation.contacts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.StandardDialog
import theme.AppColors
import validation.ValidationResult

/**
 * Shared by the input border and the error text, so both use the same colour.
 */
private val ErrorColor = Color(0xFFEF5350)

/**
 * 添加联系人对话框：选择邮箱或手机号、输入并校验（空值、格式、重复），通过后交给 onSave。
 */
@Composable
fun AddContactDialog(
    existingContacts: List<Contact>,
    onDismiss: () -> Unit,
    onSave: (Contact) -> Unit,
) {
    // LocalContext can only be read inside a composable scope, so it is captured here and passed
    // down instead of being looked up again.
    val context = LocalContext.current
    // All of the dialog's mutable state is created here with remember and passed down as
    // MutableState holders. The child reads and writes the same objects, and everything resets
    // only when the dialog leaves composition.
    val inputValue = remember { mutableStateOf("") }
    // null means nothing has been checked yet, which keeps the shake effect below idle when the
    // dialog first appears.
    val validationResult = remember { mutableStateOf<ValidationResult?>(null) }
    // Email is the preselected type each time the dialog opens.
    val selectedType = remember { mutableStateOf(ContactType.EMAIL) }
    val focusRequester = remember { FocusRequester() }
    val isFocused = remember { mutableStateOf(false) }
    // Written by shakeErrorLayer; 0f is the unshifted position.
    val errorShakeOffset = remember { mutableStateOf(0f) }

    // 校验失败时抖动输入框
    LaunchedEffect(validationResult.value) {
        // The effect restarts when validationResult.value changes by equals, which cancels any
        // shake still running. mutableStateOf compares values structurally by default, so storing
        // a result equal to the current one changes nothing and does not shake again.
        if (validationResult.value?.isValid == false) shakeErrorLayer(errorShakeOffset)
    }

    StandardDialog(heightFraction = DialogSizes.MAX_HEIGHT_SMALL, onDismiss = onDismiss) {
        // Both error strings are resolved here with stringResource inside the dialog's composable
        // content, so the child receives plain text.
        AddContactDialogContent(
            onDismiss = onDismiss,
            contactCannotBeEmptyText = stringResource(R.string.contact_cannot_be_empty),
            existingContacts = existingContacts,
            contactAlreadyExistsText = stringResource(R.string.contact_already_exists),
            context = context,
            onSave = onSave,
            inputValue = inputValue,
            validationResult = validationResult,
            selectedType = selectedType,
            focusRequester = focusRequester,
            isFocused = isFocused,
            errorShakeOffset = errorShakeOffset,
        )
    }
}

/** 所选类型的大图标 */
@Composable
internal fun ContactTypeIconDecoration(type: ContactType, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Surface(modifier = Modifier.size(64.dp), shape = CircleShape, color = AppColors.accent.copy(alpha = 0.15f)) {
            // Any type other than EMAIL gets the phone icon. The content description is the enum
            // name, not a localized string.
            Icon(
                imageVector = if (type == ContactType.EMAIL) Icons.Filled.Email else Icons.Filled.Phone,
                contentDescription = type.name,
                modifier = Modifier.padding(16.dp),
                tint = AppColors.accent,
            )
        }
    }
}

/** 邮箱 / 手机号 选择 */
@Composable
internal fun CustomContactTypeSelector(
    selectedType: ContactType,
    onTypeSelected: (ContactType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each option gets weight 1f, so the two pills split the row width equally after the 12.dp
        // gap. For a 300.dp row, each pill is 144.dp wide.
        listOf(
            ContactType.EMAIL to R.string.contact_type_email,
            ContactType.PHONE to R.string.contact_type_phone,
        ).forEach { (type, label) ->
            val selected = type == selectedType
            // A tap only reports the type. The highlight moves once the caller passes the new
            // value back as selectedType.
            Surface(
                onClick = { onTypeSelected(type) },
                modifier = Modifier.weight(1f).height(44.dp),
                shape = RoundedCornerShape(22.dp),
                color = if (selected) AppColors.accent.copy(alpha = 0.25f) else Color.White.copy(alpha = 0.05f),
                border = BorderStroke(1.dp, if (selected) AppColors.accent else AppColors.outline),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(stringResource(label), color = if (selected) AppColors.textPrimary else AppColors.textSecondary, fontSize = 15.sp)
                }
            }
        }
    }
}

/** 玻璃质感输入框：聚焦时描边为强调色，出错时为红色 */
@Composable
internal fun GlassInputField(
    value: String,
    onValueChange: (String) -> Unit,
    selectedType: ContactType,
    isFocused: Boolean,
    hasError: Boolean,
    onFocusChanged: (Boolean) -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    // hasError is checked first, so the error border stays even while the field is focused.
    val borderColor = when {
        hasError -> ErrorColor
        isFocused -> AppColors.primary
        else -> AppColors.outline
    }
    Surface(
        modifier = modifier.height(56.dp),
        shape = RoundedCornerShape(16.dp),
        color = Color.White.copy(alpha = 0.06f),
        border = BorderStroke(1.dp, borderColor),
    ) {
        // Focus handling and text entry are handed on with the same callbacks and focusRequester
        // this field was given.
        GlassInputFieldContent(focusRequester, onFocusChanged, selectedType, value, onValueChange)
    }
}

/** 淡入显示的错误信息 */
@Composable
internal fun AnimatedErrorText(text: String, modifier: Modifier = Modifier) {
    // visible is fixed at true, so the caller decides whether the message shows by composing or
    // omitting this call.
    AnimatedVisibility(visible = true, modifier = modifier, enter = fadeIn()) {
        Text(text = text, color = ErrorColor, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 4.dp))
    }
}
