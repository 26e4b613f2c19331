package com.drarivan.areyouok.presentation.home.components

// ============================================================================
// Data Types
// ============================================================================

/** A single fixed star with its position, size, and initial alpha. */
internal data class Star(
    val x: Float,
    val y: Float,
    val size: Float,
    val initialAlpha: Float,
    val groupIndex: Int,
)
