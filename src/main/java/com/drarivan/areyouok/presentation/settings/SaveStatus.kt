/*
 * Models a settings save as idle, saving, succeeded, or failed with a message.
 */
package com.drarivan.areyouok.presentation.settings

sealed class SaveStatus {
	data class Error(val message: String) : SaveStatus()

	object Idle : SaveStatus()

	object Saving : SaveStatus()

	object Success : SaveStatus()
}
