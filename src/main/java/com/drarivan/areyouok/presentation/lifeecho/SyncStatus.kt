package com.drarivan.areyouok.presentation.lifeecho

/** 生命回响从服务器加载历史的状态 */
sealed class SyncStatus {
    object Idle : SyncStatus()
    object Loading : SyncStatus()
    object Success : SyncStatus()
    data class Error(val message: String) : SyncStatus()
}
