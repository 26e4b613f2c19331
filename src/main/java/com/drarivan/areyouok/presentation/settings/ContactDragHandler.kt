package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.data.model.Contact

/**
 * Long-press drag reorder for the row at currentIndex, assuming 60 dp rows. contactsList changes
 * live; editingContacts gets the renumbered list only on drag end, never on cancel. The gesture
 * outlives the row's moves, so the row's index is read when it starts and then follows draggedIndex.
 */
internal class ContactDragHandler(
  private val currentIndex: State<Int>,
  private val draggedIndex: MutableState<Int?>,
  private val dragOffset: MutableState<Float>,
  private val contactsList: MutableState<List<Contact>>,
  private val editingContacts: MutableState<List<Contact>>,
  private val density: Density
) {
  suspend fun PointerInputScope.invoke() {
    detectDragGesturesAfterLongPress(
      onDragStart = { offset ->
        draggedIndex.value = currentIndex.value
        dragOffset.value = 0f
      },
      onDrag = { change, dragAmount ->
        dragOffset.value += dragAmount.y
        change.consume()

        val fromIndex = draggedIndex.value ?: currentIndex.value
        val itemHeight = with(density) { 60.dp.toPx() }
        val currentY = dragOffset.value + (fromIndex * itemHeight)
        val targetIndex =
          (currentY / itemHeight + 0.5f).toInt().coerceIn(0, contactsList.value.size - 1)

        if (targetIndex != fromIndex &&
            targetIndex >= 0 &&
            targetIndex < contactsList.value.size
        ) {
          // Target is the nearest row: at 120 px rows, index 1 dragged 70 px gives 190 / 120 + 0.5
          // = 2.08, so 2. An empty list would make coerceIn throw.
          val newList = contactsList.value.toMutableList()
          val draggedContact = newList.removeAt(fromIndex)
          newList.add(targetIndex, draggedContact)
          contactsList.value = newList
          draggedIndex.value = targetIndex
          dragOffset.value = 0f
        }
      },
      onDragEnd = {
        // Update order values
        val reorderedContacts =
          contactsList.value.mapIndexed { index, contact -> contact.copy(sortOrder = index) }
        editingContacts.value = reorderedContacts
        draggedIndex.value = null
        dragOffset.value = 0f
      },
      onDragCancel = {
        draggedIndex.value = null
        dragOffset.value = 0f
      },
    )
  }
}

/** The drag handler for Modifier.pointerInput: ContactDragHandler run in the pointer input scope. */
internal fun dragReorderHandler(
  currentIndex: State<Int>,
  draggedIndex: MutableState<Int?>,
  dragOffset: MutableState<Float>,
  contactsList: MutableState<List<Contact>>,
  editingContacts: MutableState<List<Contact>>,
  density: Density
): suspend PointerInputScope.() -> Unit {
  val handler = ContactDragHandler(currentIndex, draggedIndex, dragOffset, contactsList, editingContacts, density)
  return { with(handler) { invoke() } }
}
