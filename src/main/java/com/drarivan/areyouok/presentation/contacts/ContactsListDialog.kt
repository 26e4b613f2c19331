/*
 * Shows the contacts in a scrollable dialog, ordered by sortOrder, with each row drawn by
 * ContactListItemWithCopy. A single showCopied flag links the rows to a banner: any row's
 * onCopySuccess sets it, the banner appears over the bottom of the list, and an effect clears it
 * after two seconds.
 */
package com.drarivan.areyouok.presentation.contacts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.StandardDialog
import kotlinx.coroutines.delay
import theme.AppColors

/**
 * 紧急联系人列表：点按一项复制其联系方式，并短暂显示"已复制"。
 */
@Composable
fun ContactsListDialog(contacts: List<Contact>, onDismiss: () -> Unit) {
    var showCopied by remember { mutableStateOf(false) }
    // Keyed on showCopied. A second copy within the two seconds stores true again, which is no
    // change, so the timer does not restart and the banner still hides two seconds after the first
    // copy.
    LaunchedEffect(showCopied) {
        if (showCopied) {
            delay(2000)
            showCopied = false
        }
    }
    StandardDialog(onDismiss = onDismiss) {
        DialogTitleBar(title = stringResource(R.string.emergency_contacts), onClose = onDismiss)
        // The Box takes the height left under the title bar. This lets the banner align to the
        // bottom of the list area and draw over it.
        Box(modifier = Modifier.weight(1f)) {
            Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // sortedBy returns a new list on each recomposition and leaves contacts untouched;
                // contacts with equal sortOrder keep their original order.
                contacts.sortedBy { it.sortOrder }.forEach { contact ->
                    ContactListItemWithCopy(
                        contact = contact,
                        modifier = Modifier.padding(vertical = 6.dp),
                        onCopySuccess = { showCopied = true },
                    )
                }
            }
            if (showCopied) {
                Text(
                    text = stringResource(R.string.contact_copied),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(16.dp)
                        .background(AppColors.accent.copy(alpha = 0.9f), RoundedCornerShape(20.dp))
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
