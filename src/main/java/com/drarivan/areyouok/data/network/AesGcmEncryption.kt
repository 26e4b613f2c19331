/*
 * Holds one nested JSON record carrying an AES-GCM ciphertext, its IV and its tag as three
 * required strings.
 */
package com.drarivan.areyouok.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * AES-GCM 加密辅助类
 */
class AesGcmEncryption {

    /**
     * Moshi serializes this class with a generated adapter under the keys iv, ciphertext and tag.
     */
    @JsonClass(generateAdapter = true)
    data class EncryptionResult(
        @Json(name = "iv") val iv: String,
        @Json(name = "ciphertext") val ciphertext: String,
        @Json(name = "tag") val tag: String
    )
}
