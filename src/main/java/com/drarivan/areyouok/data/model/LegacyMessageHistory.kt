/*
 * Holds one legacy message; id and timestamp default to a random UUID and the current time.
 */
package com.drarivan.areyouok.data.model

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class LegacyMessageHistory(
    val id: String = UUID.randomUUID().toString(),
    val message: String,
    val timestamp: Long = System.currentTimeMillis(),
    val version: Int
)
