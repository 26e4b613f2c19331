/*
 * Shared icons and colors for the settings rows. The three icon colors and dividerColor are
 * @Composable getters, so each read resolves a color resource or calls getDialogDividerColor
 * afresh and works only inside composable code. The icons and hintColor are plain values, fixed
 * when the file's properties are first loaded.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Language
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.getDialogDividerColor
import theme.AppColors

val languageIcon = Icons.Filled.Language
val languageIconColor: Color @Composable get() = colorResource(R.color.deep_pink)
val qqGroupIcon = Icons.Filled.Groups
val qqGroupIconColor: Color @Composable get() = colorResource(R.color.deep_sky_blue)
val emailFeedbackIcon = Icons.Filled.Email
val emailIconColor: Color @Composable get() = colorResource(R.color.dark_turquoise)
val dividerColor: Color @Composable get() = getDialogDividerColor()
val hintColor: Color = AppColors.TextHint
