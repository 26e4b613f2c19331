/*
 * Holds the check-in history list read from the "history" JSON key.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryResponse(
    @Json(name = "history")
    val history: List<CheckInHistoryItem>
)
