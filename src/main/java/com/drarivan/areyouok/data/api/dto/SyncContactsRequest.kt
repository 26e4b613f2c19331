/*
 * Contact sync body: userId is required, while legacyMessage defaults to null and contacts to an
 * empty list when omitted.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyncContactsRequest(
    @Json(name = "userId") val userId: String,
    @Json(name = "legacyMessage") val legacyMessage: String? = null,
    @Json(name = "contacts") val contacts: List<ContactDto> = emptyList(),
)
