/*
 * Reads and writes LocationDto JSON objects with required "lat" and "lon" numbers and an optional
 * "city" string. fromJson collects each known field into a nullable local and skips unknown names.
 * It checks required fields only after the whole object is consumed, so field order in the input
 * does not matter. toJson always writes all three names in a fixed order.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "city")
    /**
     * One double adapter serves both lat and lon. The "lat" argument only labels lookup errors.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "lat")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "city")

    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("LocationDto").append(')')
    }

    public override fun fromJson(reader: JsonReader): LocationDto {
        var lat: Double? = null
        var lon: Double? = null
        var city: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for lat or lon fails immediately, unlike city.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat",
                    reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon",
                    reader)
                // city accepts JSON null, and a missing key leaves it null.
                2 -> city = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationDto(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
            city = city
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        // Whether a null city appears as "city": null depends on the writer's serializeNulls
        // setting.
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.endObject()
    }
}
