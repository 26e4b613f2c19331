/*
 * Immutable value grouping position, radius, color, pulse offset and drift speed.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.ui.graphics.Color

data class Nebula(
    val x: Float,
    val y: Float,
    val radius: Float,
    val color: Color,
    val pulseOffset: Float,
    val driftSpeed: Float
)
