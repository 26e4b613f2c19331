/*
 * Models the four states of one post attempt shown to the UI.
 */
package com.drarivan.areyouok.presentation.echo

/**
 * 发射状态
 */
sealed class PostEchoStatus {
    object Idle : PostEchoStatus()
    object Posting : PostEchoStatus()
    data class Success(val message: String) : PostEchoStatus()
    data class Error(val message: String) : PostEchoStatus()
}
