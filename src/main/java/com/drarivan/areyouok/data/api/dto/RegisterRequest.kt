/*
 * Registration body; deviceToken is optional and defaults to null when left out.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterRequest(
    val userId: String,
    val deviceToken: String? = null,
)
