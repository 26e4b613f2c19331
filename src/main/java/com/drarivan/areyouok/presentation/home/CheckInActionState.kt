/*
 * Models the UI states of a check-in action; only Failed carries data, its message text.
 */
package com.drarivan.areyouok.presentation.home

/**
 * Check-in state for UI actions.
 */
sealed class CheckInActionState {
    object Idle : CheckInActionState()
    object Loading : CheckInActionState()
    object Success : CheckInActionState()
    data class Failed(val message: String) : CheckInActionState()
}
