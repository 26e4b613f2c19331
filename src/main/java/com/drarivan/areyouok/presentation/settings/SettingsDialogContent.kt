/*
 * Builds the scrollable body of the settings dialog: a fixed title bar, then a column of section
 * titles and cards covering emergency contacts, check-in period, data and history, last words,
 * location, community and general info. Almost every piece of state arrives as a MutableState
 * holder owned by the caller. Edits made here or in the child cards (contact list, edit mode,
 * dialog flags, check-in period, legacy message) are therefore written straight into the caller's
 * state instead of being kept locally. The same holders are handed to several children, so a
 * change made by one card is seen by the others on the next recomposition.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.presentation.common.DialogCard
import com.drarivan.areyouok.presentation.common.DialogSizes
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.contacts.AddContactDialog
import com.drarivan.areyouok.presentation.settings.components.SettingsSectionTitle

/**
 * Main content composable for the settings dialog
 */
@Composable
internal fun ColumnScope.SettingsDialogContent(
    handleCloseRequest: () -> Unit,
    editingContactsState: MutableState<List<Contact>>,
    isEditModeState: MutableState<Boolean>,
    isDark: Boolean,
    viewModel: SettingsViewModel,
    contactsListState: MutableState<List<Contact>>,
    draggedIndexState: MutableState<Int?>,
    dragOffsetState: MutableState<Float>,
    density: Density,
    showAddContactDialogState: MutableState<Boolean>,
    settingsState: State<AppSettings>,
    editingCheckInPeriodState: MutableIntState,
    showLifeEchoDialogState: MutableState<Boolean>,
    showLegacyHistoryDialogState: MutableState<Boolean>,
    editingLegacyMessageState: MutableState<String>
) {
    // Property delegation lets the lambdas below read and assign the caller's states directly;
    // assigning isEditMode, for example, writes into isEditModeState and recomposes every reader
    // of that state.
    var editingContacts by editingContactsState
    var isEditMode by isEditModeState
    var showAddContactDialog by showAddContactDialogState
    var showLegacyHistoryDialog by showLegacyHistoryDialogState

    // The title bar is placed outside the scrolling column, so it stays in view while the sections
    // scroll beneath it.
    DialogTitleBar(stringResource(R.string.settings), handleCloseRequest)

    // weight(1f) gives this column the height left in the parent ColumnScope after the title bar,
    // and verticalScroll relies on that bounded height to scroll.
    Column(
        modifier = Modifier
            .weight(1f)
            .verticalScroll(rememberScrollState())
            .padding(vertical = DialogSizes.CONTENT_PADDING_VERTICAL)
    ) {
        // Emergency Contacts Section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DialogSizes.CONTENT_PADDING_HORIZONTAL),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingsSectionTitle(stringResource(R.string.emergency_contacts))

            // Edit mode toggle, only offered when there are contacts
            if (editingContacts.isNotEmpty()) {
                // Tapping flips edit mode; the icon is Check while editing and Edit otherwise.
                TextButton(onClick = { isEditMode = !isEditMode }) {
                    Icon(
                        imageVector = if (isEditMode) Icons.Default.Check else Icons.Default.Edit,
                        contentDescription = null
                    )
                }
            }
        }

        DialogCard {
            // The call does not emit content by itself: its result is invoked with this, the
            // DialogCard's receiver scope, which places the contacts UI inside the card.
            SettingsDialogContactsContent(
                isDark = isDark,
                viewModel = viewModel,
                contactsList = contactsListState,
                draggedIndex = draggedIndexState,
                dragOffset = dragOffsetState,
                density = density,
                isEditMode = isEditModeState,
                editingContacts = editingContactsState,
                showAddContactDialog = showAddContactDialogState,
                settings = settingsState
            )(this)
        }

        // Add Contact Dialog
        if (showAddContactDialog) {
            // Only composed while the flag is true. onSave sets the new contact's sortOrder to one
            // above the current maximum, so it sorts last: with orders 0, 2 and 5 it gets 6, and
            // with an empty list maxOfOrNull gives null, the -1 fallback applies and it gets 0.
            // Gaps in the existing orders are not filled. The contact is appended to the editing
            // list first, then the dialog is closed.
            AddContactDialog(
                existingContacts = editingContacts,
                onDismiss = { showAddContactDialog = false },
                onSave = { newContact ->
                    val maxSortOrder = editingContacts.maxOfOrNull { it.sortOrder } ?: -1
                    val contactWithSortOrder = newContact.copy(sortOrder = maxSortOrder + 1)
                    editingContacts = editingContacts + contactWithSortOrder
                    showAddContactDialog = false
                }
            )
        }

        // Check-in Period Section
        SettingsSectionTitle(stringResource(R.string.check_in_period))
        DialogCard {
            // The period is edited through the caller's MutableIntState, so the selected value
            // lives outside this composable.
            CheckInPeriodCardContent(
                isDark = isDark,
                editingCheckInPeriod = editingCheckInPeriodState
            )
        }

        // Data & History Section
        SettingsSectionTitle(stringResource(R.string.data_and_history))
        DialogCard {
            // Receives only the flag state; nothing in this function draws the life echo dialog
            // itself.
            LifeEchoItemContent(showLifeEchoDialog = showLifeEchoDialogState)
        }

        // Last Words Section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DialogSizes.CONTENT_PADDING_HORIZONTAL),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SettingsSectionTitle(stringResource(R.string.last_words))
            // The button only raises showLegacyHistoryDialog; the history dialog is not shown by
            // this function.
            TextButton(onClick = { showLegacyHistoryDialog = true }) {
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null
                )
            }
        }
        DialogCard {
            // Message edits go into editingLegacyMessageState, while settingsState is a read-only
            // State here and only supplies the stored settings.
            LegacyHistoryCardContent(
                viewModel = viewModel,
                isDark = isDark,
                settings = settingsState,
                editingLegacyMessage = editingLegacyMessageState
            )
        }

        // Location & Footprint Section
        SettingsSectionTitle(stringResource(R.string.location_and_footprint))
        DialogCard {
            LocationOptionsContent(
                viewModel = viewModel,
                isDark = isDark,
                settings = settingsState
            )
        }

        // Community & Support Section
        SettingsSectionTitle(stringResource(R.string.community_and_support))
        DialogCard {
            // The context is read from the composition at this point and passed down as a plain
            // argument.
            QqGroupAndFeedbackItems(LocalContext.current)
        }

        // General Section
        SettingsSectionTitle(stringResource(R.string.general))

        // Related Apps
        DialogCard {
            RelatedAppsCardContent(isDark = isDark)
        }

        // Upcoming Features
        DialogCard {
            UpcomingFeaturesCardContent(isDark = isDark)
        }

        // Legal Info
        DialogCard {
            LegalInfoCardContent(isDark = isDark)
        }

        // Bottom spacing for dialog padding
        Spacer(modifier = Modifier.height(16.dp))
    }
}
