/*
 * One echo: a message text and a numeric timestamp, both required in JSON.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Echo(
    @Json(name = "message")
    val message: String,
    @Json(name = "timestamp")
    val timestamp: Long
)
