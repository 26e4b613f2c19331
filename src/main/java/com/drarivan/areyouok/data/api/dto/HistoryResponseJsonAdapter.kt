/*
 * Converts a JSON object with a single required "history" array to and from HistoryResponse.
 * fromJson walks the object's names and matches them against options. It hands the array to a list
 * adapter that Moshi supplies for List<CheckInHistoryItem> and skips every other name. toJson
 * writes the one field back through the same list adapter.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HistoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HistoryResponse>() {
    /**
     * selectName returns 0 for "history" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("history")
    private val listOfCheckInHistoryItemAdapter: JsonAdapter<List<CheckInHistoryItem>> =
        moshi.adapter(Types.newParameterizedType(
                List::class.java,
                CheckInHistoryItem::class.java,
            ),
            emptySet(),
            "history")

    /**
     * The capacity of 37 is the exact length: 21 characters of prefix, 15 of the type name and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HistoryResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): HistoryResponse {
        var history: List<CheckInHistoryItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, while an empty array gives an empty list. A
                // repeated "history" key overwrites the earlier value.
                0 -> history = listOfCheckInHistoryItemAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("history", "history", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject. An object without "history" fails with missingProperty.
        return HistoryResponse(
            history = history ?: throw Util.missingProperty("history", "history", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HistoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("history")
        listOfCheckInHistoryItemAdapter.toJson(writer, value_.history)
        writer.endObject()
    }
}
