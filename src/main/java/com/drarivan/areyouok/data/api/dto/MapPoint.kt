/*
 * One map marker: a coordinate with an integer count, all three required in JSON.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MapPoint(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "count") val count: Int
)
