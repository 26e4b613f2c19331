/*
 * Renders the contacts part of the settings dialog into a caller's ColumnScope: a reorderable list
 * of contacts, an add-contact row, a show-on-home switch and a hint. All of its state is passed in
 * as Compose state holders, and invoke reads and writes those holders directly. contactsList is
 * the order being shown and is rewritten on every swap during a drag. editingContacts only
 * receives deletions and, when a drag ends, the final order with renumbered sortOrder values.
 * draggedIndex and dragOffset describe the row that is currently being dragged, and both are reset
 * to null and 0 when the drag ends or is cancelled.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.getDialogDividerColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor
import com.drarivan.areyouok.presentation.contacts.ContactListItem
import com.drarivan.areyouok.presentation.settings.components.SettingsSwitch
import kotlin.math.roundToInt
import theme.AccentColor

/**
 * Contacts section content for settings dialog
 */
class SettingsDialogContactsContent(
    private val isDark: Boolean,
    private val viewModel: SettingsViewModel,
    private val contactsList: MutableState<List<Contact>>,
    private val draggedIndex: MutableState<Int?>,
    private val dragOffset: MutableState<Float>,
    private val density: Density,
    private val isEditMode: MutableState<Boolean>,
    private val editingContacts: MutableState<List<Contact>>,
    private val showAddContactDialog: MutableState<Boolean>,
    private val settings: State<AppSettings>
) {
    
    /**
     * Must be called from inside a Column, because the scope is only used as the receiver for the
     * body. Each state holder read here, such as isEditMode or contactsList, triggers
     * recomposition when it changes.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        with(scope) {
            // Contact list (with drag support) - only show when has contacts
            if (contactsList.value.isNotEmpty()) {
                // Each row is wrapped in key(contact.id), so Compose keeps each row's state,
                // including its running pointerInput, with the same contact after the list is
                // reordered.
                contactsList.value.forEach { contact ->
                    key(contact.id) {
                        // This is the contact's current position in the list, not its position
                        // when the loop started. It is compared with draggedIndex to decide which
                        // row moves.
                        val index = contactsList.value.indexOfFirst { it.id == contact.id }
                        // Only the dragged row is shifted vertically by the accumulated drag
                        // distance. Every other row stays in its laid-out place.
                        val offset = if (draggedIndex.value == index) dragOffset.value else 0f
                        
                        // The offset is applied in the lambda form, so a change to dragOffset
                        // moves the row during layout placement rather than by recomposing the row
                        // content.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .offset { IntOffset(0, offset.roundToInt()) }
                        ) {
                            // The row becomes draggable only in edit mode and only when there are
                            // at least two contacts. Otherwise an empty Modifier is chained and no
                            // gesture is detected.
                            ContactListItem(
                                contact = contact,
                                isEditMode = isEditMode.value,
                                onDelete = if (isEditMode.value) {
                                    {
                                        // Deleting a contact only filters it out of
                                        // editingContacts by id. This code does not remove it from
                                        // contactsList.
                                        editingContacts.value =
                                            editingContacts.value.filter { it.id != contact.id }
                                    }
                                } else null,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp, vertical = 4.dp)
                                    .then(
                                        if (isEditMode.value && contactsList.value.size > 1) {
                                            // index is no key: a restart would cancel the gesture
                                            // when the row moves under the finger. The block looks
                                            // the row's index up by id each time instead.
                                            Modifier.pointerInput(contact.id) {
                                                // The row's index is looked up again on every drag
                                                // event, because swaps made in earlier events change
                                                // it while the gesture is still running.
                                                detectDragGestures(
                                                    onDragStart = {
                                                        draggedIndex.value = contactsList.value.indexOfFirst { it.id == contact.id }
                                                        dragOffset.value = 0f
                                                    },
                                                    onDrag = { change, dragAmount ->
                                                        val index = contactsList.value.indexOfFirst { it.id == contact.id }
                                                        dragOffset.value += dragAmount.y
                                                        change.consume()
                                                        val itemHeight = with(this@SettingsDialogContactsContent.density) {
                                                            // A fixed 60dp row height is converted to pixels
                                                            // with the density passed to the constructor. The
                                                            // slot maths below relies on this height, not on the
                                                            // row's measured height.
                                                            60.dp.toPx()
                                                        }
                                                        // Nearest slot for the current drag position
                                                        val newIndex =
                                                            ((dragOffset.value + index * itemHeight) / itemHeight + 0.5f).toInt().coerceIn(
                                                                0,
                                                                contactsList.value.size - 1
                                                            )
                                                        
                                                        if (newIndex != index && newIndex >= 0 && newIndex < contactsList.value.size) {
                                                            // Example with 120px rows: index 1 and dragOffset 70
                                                            // give (70 + 120) / 120 + 0.5, which is about 2.08
                                                            // and truncates to 2, so the row moves down one
                                                            // slot. With dragOffset 50 the result is about 1.92,
                                                            // which truncates to 1 and causes no move.
                                                            val currentList = contactsList.value.toMutableList()
                                                            val movedContact = currentList.removeAt(index)
                                                            currentList.add(newIndex, movedContact)
                                                            // A new list is assigned rather than the old one
                                                            // changed in place, because only a new value
                                                            // triggers recomposition of the rows.
                                                            contactsList.value = currentList
                                                            
                                                            // After a swap the dragged row is tracked at its new
                                                            // slot, and the offset restarts from 0 so later
                                                            // movement is measured from that slot.
                                                            draggedIndex.value = newIndex
                                                            dragOffset.value = 0f
                                                        }
                                                    },
                                                    onDragEnd = {
                                                        editingContacts.value =
                                                            contactsList.value.mapIndexed { order, item ->
                                                                item.copy(sortOrder = order)
                                                            }
                                                        draggedIndex.value = null
                                                        dragOffset.value = 0f
                                                    },
                                                    onDragCancel = {
                                                        draggedIndex.value = null
                                                        dragOffset.value = 0f
                                                    }
                                                )
                                            }
                                        } else Modifier
                                    )
                            )
                        }
                    }
                }
                
                // Drag hint (show only in edit mode)
                if (isEditMode.value && contactsList.value.size > 1) {
                    // This hint uses the same condition as the drag modifier, so it only appears
                    // when dragging is actually possible.
                    Text(
                        text = stringResource(R.string.drag_to_reorder),
                        fontSize = 12.sp,
                        color = getDialogTextSecondaryColor(isDark).copy(alpha = 0.7f),
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
                    )
                }
                
                // This divider sits inside the non-empty branch, so with no contacts the list, the
                // hint and this divider are all left out.
                Divider(
                    color = getDialogDividerColor(isDark),
                    thickness = 0.5.dp,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
                )
            }
            
            // Add contact button - only show when not in edit mode
            if (!isEditMode.value) {
                // Tapping anywhere on this row only sets showAddContactDialog to true. Showing the
                // dialog is left to whoever observes that flag.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .clickable { showAddContactDialog.value = true },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon and the label share the same string resource and accent tint.
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = stringResource(R.string.add_contact),
                        tint = AccentColor,
                        modifier = Modifier.size(20.dp)
                    )
                    // The spacer keeps 12dp between the icon and the label.
                    Spacer(modifier = Modifier.width(12.dp))
                    // Hidden together with the whole row while in edit mode, so no contact can be
                    // added during reordering or deletion.
                    Text(
                        text = stringResource(R.string.add_contact),
                        fontSize = 16.sp,
                        color = AccentColor
                    )
                }
                
                // This divider belongs to the add row and disappears with it in edit mode.
                Divider(
                    color = getDialogDividerColor(isDark),
                    thickness = 0.5.dp,
                    modifier = Modifier.padding(horizontal = 12.dp)
                )
            }
            
            // Show on home switch
            SettingsSwitch(
                title = stringResource(R.string.show_on_home),
                checked = settings.value.showContactsOnHome,
                onCheckedChange = { viewModel.updateShowContactsOnHome(it) }
            )
            
            // Hint text
            Text(
                text = stringResource(R.string.contact_hint),
                fontSize = 12.sp,
                color = getDialogTextSecondaryColor(isDark).copy(alpha = 0.7f),
                modifier = Modifier.padding(DialogSizes.CARD_INTERNAL_PADDING)
            )
        }
    }
}
