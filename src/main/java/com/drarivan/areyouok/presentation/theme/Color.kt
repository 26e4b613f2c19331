/*
 * Holds one accent Color constant for the presentation theme package.
 */
package com.drarivan.areyouok.presentation.theme

import androidx.compose.ui.graphics.Color

val accent = Color(0xFF26C6DA)
