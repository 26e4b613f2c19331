package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 联系人信息
 */
@JsonClass(generateAdapter = true)
data class ContactDto(
    @Json(name = "type")
    val type: String,
    @Json(name = "value")
    val value: String
)
