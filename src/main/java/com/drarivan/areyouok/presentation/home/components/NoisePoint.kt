/*
 * Immutable value pairing an x, y position with one float value.
 */
package com.drarivan.areyouok.presentation.home.components

data class NoisePoint(
    val x: Float,
    val y: Float,
    val value: Float
)
