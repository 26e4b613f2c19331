/*
 * Converts PostEchoRequest to and from a JSON object with two required string keys, using one
 * string adapter for both. fromJson collects the values while scanning keys in any order and skips
 * unknown keys. It fails if either key is absent or null. toJson writes userId then content.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PostEchoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostEchoRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "content")

    /**
     * Shared by userId and content because both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(PostEchoRequest)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PostEchoRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PostEchoRequest {
        reader.beginObject()
        var userId: String? = null
        var content: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here through unexpectedNull, not later as a missing property;
                // a repeated key overwrites the earlier value.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                    "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local at null, which missingProperty reports by name.
        return PostEchoRequest(
            userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostEchoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }
}
