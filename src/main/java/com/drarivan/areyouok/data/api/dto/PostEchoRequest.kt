/*
 * Request body with two required strings, serialized under the JSON keys "userId" and "content".
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostEchoRequest(
    @Json(name = "userId") val userId: String,
    @Json(name = "content") val content: String,
)
