/*
 * Renders the legal and privacy row in settings as a composable function object. Tapping only sets
 * the shared showLegalDialog flag to true; nothing here sets it back to false.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItem

internal class LegalPrivacyNavigationItem(
  private val showLegalDialog: MutableState<Boolean>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    SettingsNavigationItem(
      icon = Icons.Filled.Gavel,
      title = stringResource(R.string.legal_and_privacy),
      onClick = { showLegalDialog.value = true },
      iconTint = Color.White,
    )
  }
}
