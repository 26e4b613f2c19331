/*
 * Converts SyncContactsRequest to and from a JSON object with the keys "userId", "legacyMessage"
 * and "contacts". fromJson reads keys in any order, skips unknown ones, and clears one mask bit
 * for each defaulted property it sees. When both defaulted properties were present it calls the
 * primary constructor. Otherwise a defaults constructor, found by reflection and cached in
 * constructorRef, fills in the missing defaults. toJson writes all three keys in declaration
 * order.
 */
package com.drarivan.areyouok.data.api.dto

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class SyncContactsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SyncContactsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("userId", "legacyMessage",
        "contacts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "legacyMessage")

    private val listOfContactDtoAdapter: JsonAdapter<List<ContactDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContactDto::class.java),
            emptySet(), "contacts")

    @Volatile
    private var constructorRef: Constructor<SyncContactsRequest>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("SyncContactsRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): SyncContactsRequest {
        reader.beginObject()
        var userId: String? = null
        var legacyMessage: String? = null
        var contacts: List<ContactDto>? = null
        // Bit 1 (value 2) tracks legacyMessage and bit 2 (value 4) tracks contacts; bit 0 belongs
        // to userId, which has no default, so it is never cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                    "userId", reader)
                1 -> {
                    legacyMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // contacts may be absent but not null: an explicit null fails here, unlike
                    // legacyMessage.
                    contacts = listOfContactDtoAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("contacts", "contacts", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is -1 with bits 1 and 2 cleared. Bit 2 is cleared only after contacts got a
        // non-null value, so the cast below holds on this branch. Example: a body with only userId
        // and contacts leaves mask0 at 0xfffffffb, so the reflective path runs and legacyMessage
        // gets its default.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SyncContactsRequest(
                userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
                legacyMessage = legacyMessage,
                contacts = contacts as List<ContactDto>
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<SyncContactsRequest> = this.constructorRef ?:
                SyncContactsRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        // The arguments match the looked-up signature: three properties, the mask, then null for
        // the marker parameter. A null contacts passed here is replaced by its default because bit
        // 2 is still set.
        return localConstructor.newInstance(
            userId ?: throw Util.missingProperty("userId", "userId", reader),
            legacyMessage,
            contacts,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SyncContactsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("legacyMessage")
        nullableStringAdapter.toJson(writer, value_.legacyMessage)
        writer.name("contacts")
        listOfContactDtoAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }
}
