/*
 * Converts RegisterRequest to and from JSON with a required "userId" and an optional, nullable
 * "deviceToken". fromJson notes in mask0 whether deviceToken appeared. If it did, the primary
 * constructor is called; otherwise a defaults constructor, found by reflection and cached in
 * constructorRef, supplies deviceToken's default. toJson writes both keys each time.
 */
package com.drarivan.areyouok.data.api.dto

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RegisterRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "deviceToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    /**
     * Kept apart from stringAdapter so that a JSON null for deviceToken is accepted instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deviceToken")

    @Volatile
    private var constructorRef: Constructor<RegisterRequest>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RegisterRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): RegisterRequest {
        reader.beginObject()
        var userId: String? = null
        var deviceToken: String? = null
        // Bit 1 (value 2) stands for deviceToken; it stays set unless the key is read, which tells
        // the defaults constructor to apply the default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> {
                    // An explicit JSON null still clears the bit, so it counts as supplied and
                    // yields null rather than the default.
                    deviceToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"userId":"a"} leaves mask0 at -1, which is not 0xfffffffd, so the reflective
        // path runs; adding "deviceToken" clears bit 1 and takes this branch.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RegisterRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                deviceToken = deviceToken
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<RegisterRequest> = this.constructorRef ?:
                RegisterRequest::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The arguments follow the looked-up signature: both properties, the int mask, then null
        // for the marker parameter.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            deviceToken,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("deviceToken")
        // Whether a null deviceToken appears in the output depends on the writer's serializeNulls
        // setting.
        nullableStringAdapter.toJson(writer, value_.deviceToken)
        writer.endObject()
    }
}
