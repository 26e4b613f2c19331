/*
 * Draws one contact as a rounded card row, using only type, value and isVerified from the Contact.
 * From left to right the row holds an optional delete button, a circular type icon, the value with
 * an optional warning icon, and then either a drag-handle icon or a localized type label.
 * isEditMode switches the trailing element and, together with onDelete, decides whether the delete
 * button appears. When onClick is given, the whole card is clickable. Callbacks are invoked
 * directly, and the composable holds no state of its own.
 */
package com.drarivan.areyouok.presentation.contacts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.presentation.common.getDialogCardBackgroundColor
import com.drarivan.areyouok.presentation.common.getDialogTextPrimaryColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import theme.AppColors
import theme.DiscardActionColor

/**
 * 联系人行：类型图标、联系方式、未验证手机号的提示；编辑模式下显示删除按钮与拖动把手，
 * 否则在末尾显示类型名称。
 */
@Composable
fun ContactListItem(
    contact: Contact,
    isEditMode: Boolean = false,
    onDelete: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // clickable is added only when onClick is non-null, so a display-only row gets no ripple and
    // no click semantics.
    Surface(
        modifier = modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it },
        shape = RoundedCornerShape(12.dp),
        color = getDialogCardBackgroundColor(),
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Both conditions are needed. In edit mode with a null onDelete, the row shows the
            // drag handle but no delete button.
            if (isEditMode && onDelete != null) {
                Surface(
                    modifier = Modifier.size(24.dp).clickable(onClick = onDelete),
                    shape = CircleShape,
                    color = DiscardActionColor,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = stringResource(R.string.delete),
                        modifier = Modifier.fillMaxSize().padding(4.dp),
                        tint = Color.White,
                    )
                }
                // This gap exists only alongside the delete button; otherwise the type icon starts
                // right at the row padding.
                Spacer(modifier = Modifier.width(12.dp))
            }
            Surface(modifier = Modifier.size(32.dp), shape = CircleShape, color = AppColors.accent.copy(alpha = 0.2f)) {
                Icon(
                    imageVector = when (contact.type) {
                        ContactType.EMAIL -> Icons.Filled.Email
                        ContactType.PHONE -> Icons.Filled.Phone
                        else -> Icons.Filled.Person
                    },
                    contentDescription = contact.type.name,
                    modifier = Modifier.padding(6.dp),
                    tint = AppColors.accent,
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The inner row takes all the width left between the type icon and the trailing
            // element. The Column's weight with fill = false lets a short value shrink to its text
            // width, so the warning icon follows it directly, while a long value is still capped
            // and the icon keeps its room.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f, fill = false)) {
                    Text(text = contact.value, color = getDialogTextPrimaryColor(), fontSize = 16.sp)
                }
                // The warning depends on both fields: an unverified email shows nothing, and
                // neither does a verified phone.
                if (contact.type == ContactType.PHONE && !contact.isVerified) {
                    Spacer(modifier = Modifier.width(6.dp))
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = stringResource(R.string.unverified),
                        modifier = Modifier.size(16.dp),
                        tint = Color(0xFFFFB300),
                    )
                }
            }
            // The handle is only an icon; nothing in this composable reacts to a drag.
            if (isEditMode) {
                Icon(
                    imageVector = Icons.Filled.Menu,
                    contentDescription = stringResource(R.string.drag),
                    tint = getDialogTextSecondaryColor(),
                )
            } else {
                Text(
                    text = when (contact.type) {
                        ContactType.EMAIL -> stringResource(R.string.contact_type_email)
                        ContactType.PHONE -> stringResource(R.string.contact_type_phone)
                        else -> contact.type.name
                    },
                    color = getDialogTextSecondaryColor(),
                    fontSize = 14.sp,
                )
            }
        }
    }
}
