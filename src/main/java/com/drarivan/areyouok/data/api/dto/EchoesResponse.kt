/*
 * Wraps the list of Echo objects found under the "echoes" key.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EchoesResponse(
    @Json(name = "echoes")
    val echoes: List<Echo>
)
