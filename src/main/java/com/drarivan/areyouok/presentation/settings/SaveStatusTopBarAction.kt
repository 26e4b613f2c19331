/*
 * Supplies the top bar's save action. It shows the save status, and on click it asks the view
 * model to save the three edited values. It then copies the stored settings back into the shared
 * edit states. Any edit made during that short wait is overwritten.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.presentation.settings.components.SaveStatusIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * hasAnyUnsavedChanges is a plain Boolean fixed at construction, unlike the State parameters read
 * on each recomposition. The indicator shows unsaved changes when either it or hasUnsavedChanges
 * is true.
 */
internal class SaveStatusTopBarAction(
  private val hasAnyUnsavedChanges: Boolean,
  private val viewModel: SettingsViewModel,
  private val coroutineScope: CoroutineScope,
  private val settings: State<AppSettings>,
  private val saveStatus: State<SaveStatus>,
  private val hasUnsavedChanges: State<Boolean>,
  private val editingContacts: MutableState<List<Contact>>,
  private val editingCheckInPeriod: MutableState<Int>,
  private val editingLegacyMessage: MutableState<String>,
) : @Composable (RowScope) -> Unit {
  @Composable
  override fun invoke(rowScope: RowScope) {
    // Show save status indicator in top bar
    SaveStatusIndicator(
      saveStatus = saveStatus.value,
      hasUnsavedChanges = hasUnsavedChanges.value || hasAnyUnsavedChanges,
      onSaveClick = {
        viewModel.saveAllSettings(
          contacts = editingContacts.value,
          checkInPeriod = editingCheckInPeriod.value,
          legacyMessage = editingLegacyMessage.value,
        )

        // After a short delay, sync the local edit state with the saved settings
        coroutineScope.launch {
          // Nothing here waits for saveAllSettings itself. The resync runs after 100 ms and copies
          // whatever settings holds at that moment.
          delay(100)
          editingLegacyMessage.value = settings.value.legacyMessage
          editingCheckInPeriod.value = settings.value.checkInPeriodDays
          editingContacts.value = settings.value.contacts
        }
      },
      modifier = Modifier.padding(end = 8.dp),
    )
  }
}
