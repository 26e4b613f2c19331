package com.drarivan.areyouok.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItem

/**
 * Settings row that only sets showLegalDialog to true; showing the dialog is left to whoever reads
 * that state.
 */
internal class LegalPrivacyNavigationItem(
  private val showLegalDialog: MutableState<Boolean>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    SettingsNavigationItem(
      icon = n0.k.a(),
      title = stringResource(R.string.legal_and_privacy),
      onClick = { showLegalDialog.value = true },
      iconTint = l1.y_2.d,
    )
  }
}
