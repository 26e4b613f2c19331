/*
 * Bundles the required map points with an optional configuration that defaults to null.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapStatsResponse(
    @Json(name = "points") val points: List<MapPoint>,
    @Json(name = "config") val config: MapConfig? = null
)
