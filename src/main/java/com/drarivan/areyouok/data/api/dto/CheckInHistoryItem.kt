package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 历史记录单项
 */
@JsonClass(generateAdapter = true)
data class CheckInHistoryItem(
    @Json(name = "checkin_time")
    val checkinTime: Long
)
