/*
 * Maps between MapConfig and a JSON object whose four fields, "minDistance", "initialLat",
 * "initialLon" and "initialSpan", are all required. fromJson reads the object in any field order
 * into nullable locals and discards unknown names. It builds MapConfig only once every field has
 * been seen. toJson writes the four fields in declaration order. The int field and the three
 * double fields use two adapters, which are obtained from Moshi once per adapter instance.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapConfig>() {
    /**
     * The index order here matches when branches 0 to 3 below. Reordering one without the other
     * would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minDistance", "initialLat",
        "initialLon", "initialSpan")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "minDistance")
    /**
     * Shared by all three double fields. "initialLat" only labels lookup errors.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "initialLat")

    /**
     * 31 is the exact length: 21 for the prefix, 9 for "MapConfig" and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("MapConfig").append(')')
    }

    public override fun fromJson(reader: JsonReader): MapConfig {
        var minDistance: Int? = null
        var initialLat: Double? = null
        var initialLon: Double? = null
        var initialSpan: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The int adapter rejects a fractional number such as 10.5, as well as null.
                0 -> minDistance = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("minDistance", "minDistance", reader)
                1 -> initialLat = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("initialLat", "initialLat", reader)
                2 -> initialLon = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("initialLon", "initialLon", reader)
                3 -> initialSpan = doubleAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("initialSpan", "initialSpan", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A payload with only three of the four keys fails here. The error names the first missing
        // key in argument order, starting with minDistance.
        return MapConfig(
            minDistance = minDistance ?: throw Util.missingProperty("minDistance", "minDistance",
                reader),
            initialLat = initialLat ?: throw Util.missingProperty("initialLat", "initialLat", reader),
            initialLon = initialLon ?: throw Util.missingProperty("initialLon", "initialLon", reader),
            initialSpan = initialSpan ?: throw Util.missingProperty("initialSpan", "initialSpan",
                reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MapConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minDistance")
        intAdapter.toJson(writer, value_.minDistance)
        writer.name("initialLat")
        // Moshi's double adapter refuses NaN or infinite values unless the writer is lenient.
        doubleAdapter.toJson(writer, value_.initialLat)
        writer.name("initialLon")
        doubleAdapter.toJson(writer, value_.initialLon)
        writer.name("initialSpan")
        doubleAdapter.toJson(writer, value_.initialSpan)
        writer.endObject()
    }
}
