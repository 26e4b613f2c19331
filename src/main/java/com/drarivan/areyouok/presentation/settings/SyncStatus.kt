/*
 * Sync state is one of four cases: idle, syncing, success with a default message, or error with a
 * message.
 */
package com.drarivan.areyouok.presentation.settings

sealed class SyncStatus {
    object Idle : SyncStatus()
    object Syncing : SyncStatus()
    data class Success(val message: String = "同步成功") : SyncStatus()
    data class Error(val message: String) : SyncStatus()
}
