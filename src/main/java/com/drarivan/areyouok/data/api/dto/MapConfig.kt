/*
 * Carries map settings: an integer minimum distance and the initial latitude, longitude and span,
 * all required in JSON.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapConfig(
    @Json(name = "minDistance") val minDistance: Int,
    @Json(name = "initialLat") val initialLat: Double,
    @Json(name = "initialLon") val initialLon: Double,
    @Json(name = "initialSpan") val initialSpan: Double
)
