/*
 * Holds the global map screen's immutable state: hotspot points, map config, total spark count,
 * loading flag and error message.
 */
package com.drarivan.areyouok.presentation.map

import com.drarivan.areyouok.data.api.dto.MapConfig
import com.drarivan.areyouok.data.api.dto.MapPoint

data class GlobalMapUiState(
    val points: List<MapPoint> = emptyList(),
    val config: MapConfig? = null,
    val totalSparks: Int = 0,
    val isLoading: Boolean = false,
    val error: String? = null
)
