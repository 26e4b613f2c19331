package com.drarivan.areyouok.presentation.settings

import androidx.compose.runtime.State
import event.EventBus
import event.NotificationPermissionGranted
import kotlinx.coroutines.delay

/**
 * Does nothing unless notifications are enabled in the current settings; otherwise waits 100 ms,
 * then emits.
 */
internal suspend fun onNotificationPermissionGranted(
    settings: State<SettingsUiState>,
) {
    val entered = settings.value.enableNotifications
    if (!entered) return
    delay(100)
    EventBus.events.tryEmit(NotificationPermissionGranted)
}
