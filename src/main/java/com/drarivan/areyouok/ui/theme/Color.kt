/*
 * Top-level Color constants for cards, checks, errors and the primary tint.
 */
package com.drarivan.areyouok.ui.theme

import androidx.compose.ui.graphics.Color

val CardBackground = Color(0xFF1B2638)
val Teal200 = Color(0xFF03DAC5)
val CheckColor = Color(0xFF26C6DA)
val Error = Color(0xFFEF5350)
val Primary = Color(0xFF4DD0E1)
