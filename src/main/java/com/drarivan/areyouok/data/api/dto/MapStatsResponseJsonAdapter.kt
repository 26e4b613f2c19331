/*
 * Reads and writes MapStatsResponse as a JSON object with a required "points" list and an optional
 * "config" object, passing each value to adapters obtained from the Moshi instance. fromJson
 * records in a bit mask whether "config" appeared. It then calls either the primary constructor or
 * a defaults constructor, found by reflection, that fills in the absent value. toJson writes both
 * keys in a fixed order, and constructorRef is the only state kept between calls.
 */
package com.drarivan.areyouok.data.api.dto

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class MapStatsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MapStatsResponse>() {
    /**
     * selectName returns 0 for "points", 1 for "config", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("points", "config")

    private val listOfMapPointAdapter: JsonAdapter<List<MapPoint>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MapPoint::class.java),
            emptySet(), "points")

    private val nullableMapConfigAdapter: JsonAdapter<MapConfig?> =
        moshi.adapter(MapConfig::class.java, emptySet(), "config")

    @Volatile
    private var constructorRef: Constructor<MapStatsResponse>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MapStatsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): MapStatsResponse {
        reader.beginObject()
        var points: List<MapPoint>? = null
        var config: MapConfig? = null
        // All bits start set, and reading config clears bit 1 (value 2), so a bit still set tells
        // the defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for points fails here at once; a repeated key simply overwrites the
                // earlier value.
                0 -> points = listOfMapPointAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                    "points", reader)
                1 -> {
                    config = nullableMapConfigAdapter.fromJson(reader)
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
        // Example: with config present, mask0 becomes 0xfffffffd and this branch runs; with config
        // absent, mask0 stays -1 and the reflective path passes -1 so config takes its default.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return MapStatsResponse(
                points = points ?: throw Util.missingProperty("points", "points", reader),
                config = config
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<MapStatsResponse> = this.constructorRef ?:
                MapStatsResponse::class.java.getDeclaredConstructor(List::class.java,
                MapConfig::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Concurrent first calls may each look the constructor up and store it; later
                // calls reuse the stored one.
                this.constructorRef = it
            }
        return localConstructor.newInstance(
            points ?: throw Util.missingProperty("points", "points", reader),
            config,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MapStatsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        listOfMapPointAdapter.toJson(writer, value_.points)
        writer.name("config")
        nullableMapConfigAdapter.toJson(writer, value_.config)
        writer.endObject()
    }
}
