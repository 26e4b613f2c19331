/*
 * Reads and writes MapPoint as a JSON object with required "lat", "lon" and "count" fields.
 * fromJson fills nullable locals as names arrive in any order and skips unknown names along with
 * their values. It constructs MapPoint only after endObject, reporting the first absent field.
 * toJson rejects a null value and writes the three fields through a double adapter and an int
 * adapter.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapPoint>() {
    /**
     * Index 0 is lat, 1 is lon and 2 is count, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "count")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "lat")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "count")

    /**
     * 30 equals 21 prefix characters plus 8 for "MapPoint" plus 1.
     */
    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MapPoint").append(')')
    }

    public override fun fromJson(reader: JsonReader): MapPoint {
        var lat: Double? = null
        var lon: Double? = null
        var count: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // With input {"lat":1.5,"extra":[1,2],"lon":2.0,"count":3}, the "extra" name and its
            // whole array are skipped, and the other three fill the locals.
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                    reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                    reader)
                // count is read as an int: 3 is accepted, while 3.5 or null fails.
                2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MapPoint(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MapPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
