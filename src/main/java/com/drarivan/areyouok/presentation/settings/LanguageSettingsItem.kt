/*
 * Shows the language row of the settings screen. Its subtitle is the label of the language stored
 * in settingsState. A click only sets the caller's showLanguageDialog flag to true; this
 * composable never draws or closes the dialog itself.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItem

/**
 * 语言设置项组件
 *
 * 显示当前语言选项，点击打开语言选择弹窗
 *
 * @param settingsState 设置状态 State
 * @param showLanguageDialog 显示语言选择弹窗的状态
 */
@Composable
internal fun LanguageSettingsItem(
    settingsState: State<AppSettings>,
    showLanguageDialog: MutableState<Boolean>
) {
    val currentLanguage = settingsState.value.language
    // The when is used as a value, so it must cover every AppLanguage constant. Adding a language
    // therefore needs a new branch and string here.
    val currentLabel = when (currentLanguage) {
        AppLanguage.SYSTEM -> stringResource(R.string.lang_system)
        AppLanguage.CHINESE -> stringResource(R.string.lang_chinese)
        AppLanguage.ENGLISH -> stringResource(R.string.lang_english)
    }

    // The click lambda is remembered without keys, so it keeps writing to the MutableState
    // instance captured on first composition.
    SettingsNavigationItem(
        icon = languageIcon,
        title = stringResource(R.string.language),
        subtitle = currentLabel,
        onClick = remember { { showLanguageDialog.value = true } },
        iconTint = languageIconColor
    )
}
