package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 打卡请求
 */
@JsonClass(generateAdapter = true)
data class CheckInRequest(
    @Json(name = "userId")
    val userId: String,
    @Json(name = "nextCheckInDeadline")
    val nextCheckInDeadline: Long,
    @Json(name = "location")
    val location: LocationDto? = null
)
