package com.drarivan.areyouok.presentation.home

import com.drarivan.areyouok.data.model.CheckInState

/**
 * UI state for home screen.
 */
data class HomeUiState(
    val checkInState: CheckInState? = null,
    val isCheckingIn: Boolean = true
)
