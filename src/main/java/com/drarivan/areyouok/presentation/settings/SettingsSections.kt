/*
 * Adapts the screen's plain values and callbacks to card contents that take MutableState
 * parameters. callbackState and liveState build MutableState objects whose setters call back into
 * the screen and store nothing, so the screen stays the only owner of the data. A new adapter is
 * built on every composition. Sections that need saved settings collect
 * SettingsViewModel.settingsState directly instead of getting them from the screen.
 */
package com.drarivan.areyouok.presentation.settings

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.model.Contact
import org.koin.androidx.compose.koinViewModel

/*
 * The sections of SettingsScreen. The screen holds the edited values and passes them with callbacks;
 * each section shows them through its card content, whose writes go back through those callbacks.
 */

/** A MutableState over a value the caller holds: reads give that value, writes go to onChange. */
private fun <T> callbackState(current: T, onChange: (T) -> Unit): MutableState<T> = liveState({ current }, onChange)

/** A MutableState over a state the caller holds: each read gives its value now, writes go to onChange. */
private fun <T> liveState(read: () -> T, onChange: (T) -> Unit): MutableState<T> = object : MutableState<T> {
    // Nothing is stored here. After a write, reads keep returning the old value until the caller's
    // state changes, which for callbackState means until the section recomposes with a new value.
    override var value: T
        get() = read()
        set(newValue) = onChange(newValue)
    override fun component1(): T = read()
    override fun component2(): (T) -> Unit = onChange
}

/**
 * Each card state maps a write to one screen callback. A non-null draggedIndex starts a drag at
 * that index and null ends it. An offset is forwarded only while some index is dragged. Edit mode
 * toggles only when the written flag differs from isEditMode. Writing true to the add-dialog state
 * calls onAddClick, while reads of that state stay false.
 */
@Composable
internal fun ContactsSection(
    contacts: List<Contact>,
    draggedIndex: () -> Int?,
    dragOffset: () -> Float,
    isEditMode: Boolean,
    onEditModeToggle: () -> Unit,
    onAddClick: () -> Unit,
    onDragStart: (Int) -> Unit,
    onDrag: (Int, Float) -> Unit,
    onDragEnd: () -> Unit,
    onDeleteContact: (Contact) -> Unit,
    viewModel: SettingsViewModel = koinViewModel(),
) {
    // editingContactsState turns a written list into deletions by id. With contacts A, B and C, a
    // write of A and C sends only B to onDeleteContact. Ids in the write that are not in contacts
    // are ignored, and a reordered list deletes nothing.
    SettingsContactsContent(
        viewModel = viewModel,
        // The screen reorders its own list as the drag goes on, so the card's copy is not kept.
        contactsListState = callbackState(contacts) {},
        // The drag handler keeps these two for the whole gesture, so they read the screen's states live.
        draggedIndexState = liveState(draggedIndex) { index -> if (index != null) onDragStart(index) else onDragEnd() },
        dragOffsetState = liveState(dragOffset) { offset -> draggedIndex()?.let { onDrag(it, offset) } },
        density = LocalDensity.current,
        isEditModeState = callbackState(isEditMode) { if (it != isEditMode) onEditModeToggle() },
        editingContactsState = callbackState(contacts) { kept ->
            contacts.filter { contact -> kept.none { it.id == contact.id } }.forEach(onDeleteContact)
        },
        showAddContactDialogState = callbackState(false) { if (it) onAddClick() },
        settingsState = viewModel.settingsState.collectAsState(),
    )
}

/**
 * value and intValue are two views of one number. Both read the checkInPeriodDays of this
 * composition, and both writes reach onCheckInPeriodDaysChange. A write of 7 is seen by reads only
 * after the screen passes 7 back in.
 */
@Composable
internal fun CheckInSettingsSection(checkInPeriodDays: Int, onCheckInPeriodDaysChange: (Int) -> Unit) {
    CheckInPeriodContent(object : MutableIntState {
        override var intValue: Int
            get() = checkInPeriodDays
            set(days) = onCheckInPeriodDaysChange(days)
        override var value: Int
            get() = intValue
            set(days) { intValue = days }
        override fun component1(): Int = checkInPeriodDays
        override fun component2(): (Int) -> Unit = onCheckInPeriodDaysChange
    })
}

@Composable
internal fun LegacyMessageSection(
    message: String,
    onMessageChange: (String) -> Unit,
    viewModel: SettingsViewModel = koinViewModel(),
) {
    LegacyHistoryCardContent(viewModel, true, viewModel.settingsState.collectAsState(), callbackState(message, onMessageChange))
}

/**
 * rememberUpdatedState gives the card a State that always holds the latest settings passed in.
 */
@Composable
internal fun LocationSettingsSection(settings: AppSettings, viewModel: SettingsViewModel) {
    LocationOptionsContent(viewModel, true, rememberUpdatedState(settings))
}

@Composable
internal fun EnhancedReminderSettings(
    settings: AppSettings,
    viewModel: SettingsViewModel,
    context: Context,
    onNotificationPermissionGranted: () -> Unit,
) {
    NotificationSettingsItem(viewModel, onNotificationPermissionGranted, rememberUpdatedState(settings), context)
}

@Composable
internal fun CommunitySection(context: Context) {
    QqGroupAndFeedbackItems(context)
}

/**
 * The language row gets settings built only from currentLanguage, with the other fields at their
 * defaults, plus a state whose write of true calls onLanguageClick.
 */
@Composable
internal fun GeneralSection(currentLanguage: AppLanguage, onLanguageClick: () -> Unit) {
    LanguageSettingsItem(
        rememberUpdatedState(AppSettings(language = currentLanguage)),
        callbackState(false) { if (it) onLanguageClick() },
    )
}
