/*
 * Draws the contacts section of settings: the contact rows, a reorder hint, an add-contact row, a
 * show-on-home switch and a hint text. All state is hoisted, so the caller passes the
 * MutableStates and this composable only reads and writes them. In edit mode each row gets a
 * delete callback that filters editingContactsState. When there are two or more contacts, each row
 * also gets a pointerInput drag gesture from dragReorderHandler, which shares draggedIndexState
 * and dragOffsetState with the offset used to draw the dragged row. Outside edit mode the add row
 * raises showAddContactDialogState, and the switch calls the view model directly.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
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
import com.drarivan.areyouok.presentation.contacts.ContactListItem
import com.drarivan.areyouok.presentation.settings.components.SettingsSwitch
import theme.AppColors
import kotlin.math.roundToInt

@Composable
internal fun SettingsContactsContent(
    viewModel: SettingsViewModel,
    contactsListState: MutableState<List<Contact>>,
    draggedIndexState: MutableState<Int?>,
    dragOffsetState: MutableState<Float>,
    density: Density,
    isEditModeState: MutableState<Boolean>,
    editingContactsState: MutableState<List<Contact>>,
    showAddContactDialogState: MutableState<Boolean>,
    settingsState: State<AppSettings>,
) {
    // Reading .value here subscribes the whole section, so any change to the list, such as a
    // reorder, recomposes every row.
    val contacts = contactsListState.value

    Column {
        // Contact list
        if (contacts.isNotEmpty()) {
            // Inside key(contact.id), each row's remembered values (delete lambda, rowIndex, drag
            // handler) follow the contact, not its position, when rows swap.
            contacts.forEachIndexed { index, contact ->
                key(contact.id) {
                    // For example, while the second row is dragged draggedIndexState holds 1, so
                    // only index 1 takes dragOffsetState and every other row uses 0f.
                    val isBeingDragged = draggedIndexState.value == index
                    val currentDragOffset = if (isBeingDragged) dragOffsetState.value else 0f

                    // Only the dragged item is shifted vertically by the drag distance
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .offset {
                                // The lambda form of offset takes pixels, so the float drag
                                // distance is rounded to whole pixels, for example 12.6 becomes
                                // 13.
                                IntOffset(0, (currentDragOffset).roundToInt())
                            }
                    ) {
                        // Outside edit mode the callback is null. In edit mode the lambda is
                        // remembered per contact and reads editingContactsState.value when it is
                        // clicked, so it filters the latest list by id.
                        val removeCallback = if (isEditModeState.value) {
                            remember(contact) {
                                {
                                    editingContactsState.value =
                                        editingContactsState.value.filter { it.id != contact.id }
                                }
                            }
                        } else null

                        // Dragging is turned on only when it can reorder something: in edit mode
                        // and with at least two contacts. Otherwise the plain no-op Modifier is
                        // used.
                        val dragModifier = if (
                            isEditModeState.value && contacts.size > 1
                        ) {
                            // The handler reads this contact's index live, so it is not rebuilt
                            // when the contact moves to a new position.
                            val rowIndex = rememberUpdatedState(index)
                            // The handler is built once per row and rebuilt only if density
                            // changes. It gets rowIndex as a State, not as an Int, so it can read
                            // the row's current position.
                            val dragHandler = remember(density) {
                                dragReorderHandler(
                                    rowIndex,
                                    draggedIndexState,
                                    dragOffsetState,
                                    contactsListState,
                                    editingContactsState,
                                    density,
                                )
                            }
                            // index is not a key: a restart would cancel the gesture when the row
                            // moves under the finger.
                            Modifier.pointerInput(contact.id, dragHandler)
                        } else {
                            Modifier
                        }

                        // The padding comes before the drag modifier, so the gesture only sees
                        // touches inside the padded area and the 8dp/4dp margin around each row
                        // does not start a drag.
                        val itemModifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .then(dragModifier)
                        // onDelete is null outside edit mode, since removeCallback is only built
                        // in edit mode.
                        ContactListItem(
                            contact = contact,
                            isEditMode = isEditModeState.value,
                            onDelete = removeCallback,
                            modifier = itemModifier,
                        )
                    }
                }
            }

            // Drag hint
            if (isEditModeState.value && contacts.size > 1) {
                // The hint uses the same condition that turns on dragging, so it appears only when
                // rows can actually be moved.
                Text(
                    text = stringResource(R.string.drag_to_reorder),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                    color = AppColors.onSurfaceVariant.copy(alpha = 0.7f),
                    fontSize = 12.sp,
                )
            }

            // The divider sits inside the non-empty branch, so an empty list shows no divider
            // above the add row.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                thickness = 0.5.dp,
                color = AppColors.outline.copy(alpha = 0.5f),
            )
        }

        // Add Contact button
        if (!isEditModeState.value) {
            // The add row is hidden in edit mode, so adding and editing cannot happen at the same
            // time.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .clickable {
                        // Only the flag is set here; the dialog itself is shown by whatever reads
                        // showAddContactDialogState.
                        showAddContactDialogState.value =
                            true
                    },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = stringResource(R.string.add_contact),
                    modifier = Modifier.size(20.dp),
                    tint = AppColors.primary,
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.add_contact),
                    color = AppColors.primary,
                    fontSize = 16.sp
                )
            }

            HorizontalDivider(
                modifier = Modifier.padding(horizontal = 12.dp),
                thickness = 0.5.dp,
                color = AppColors.outline.copy(alpha = 0.5f),
            )
        }

        // Show on home screen toggle
        val settings = settingsState.value
        // The switch position comes from settingsState, not from local state, so it shows the new
        // value only after settingsState changes following updateShowContactsOnHome.
        SettingsSwitch(
            title = stringResource(R.string.show_on_home),
            checked = settings.showContactsOnHome,
            onCheckedChange = { checked ->
                viewModel.updateShowContactsOnHome(checked)
            },
        )

        // The hint is shown in both normal and edit mode, and whether or not there are any
        // contacts.
        Text(
            text = stringResource(R.string.contact_hint),
            modifier = Modifier.padding(16.dp),
            color = AppColors.onSurfaceVariant.copy(alpha = 0.7f),
            fontSize = 12.sp,
        )
    }
}
