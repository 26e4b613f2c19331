/*
 * Converts EncryptionResult to and from a JSON object with keys iv, ciphertext and tag, passing
 * every value through one String adapter obtained from Moshi. fromJson accepts keys in any order,
 * collects them into nullable locals and skips unknown keys. After the object closes, it rejects
 * any key that was absent before building the result. toJson writes the three keys in fixed order
 * and refuses a null value.
 */
package com.drarivan.areyouok.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AesGcmEncryption_EncryptionResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<AesGcmEncryption.EncryptionResult>() {

    /**
     * selectName returns the index in this list (0 iv, 1 ciphertext, 2 tag) or -1, so the when
     * branches must match this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iv", "ciphertext", "tag")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "iv")

    override fun fromJson(reader: JsonReader): AesGcmEncryption.EncryptionResult {
        var iv: String? = null
        var ciphertext: String? = null
        var tag: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    iv = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, separately from the missing-key check
                    // after the loop.
                    if (iv == null) {
                        throw Util.unexpectedNull("iv", "iv", reader)
                    }
                }
                1 -> {
                    ciphertext = stringAdapter.fromJson(reader)
                    if (ciphertext == null) {
                        throw Util.unexpectedNull("ciphertext", "ciphertext", reader)
                    }
                }
                2 -> {
                    tag = stringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                }
                -1 -> {
                    // Unknown keys are dropped with their values, so
                    // {"iv":"a","x":1,"ciphertext":"b","tag":"c"} still parses.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A local still null here means the key never appeared in the object.
        if (iv == null) {
            throw Util.missingProperty("iv", "iv", reader)
        }
        if (ciphertext == null) {
            throw Util.missingProperty("ciphertext", "ciphertext", reader)
        }
        if (tag == null) {
            throw Util.missingProperty("tag", "tag", reader)
        }

        return AesGcmEncryption.EncryptionResult(
            iv = iv,
            ciphertext = ciphertext,
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, value: AesGcmEncryption.EncryptionResult?) {
        if (value == null) {
            // Callers that need to write null must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iv")
        stringAdapter.toJson(writer, value.iv)
        writer.name("ciphertext")
        stringAdapter.toJson(writer, value.ciphertext)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }

    /**
     * 55 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("AesGcmEncryption.EncryptionResult").append(')')
    }
}
