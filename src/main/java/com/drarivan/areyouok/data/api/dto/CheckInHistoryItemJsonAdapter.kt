/*
 * Converts between CheckInHistoryItem and a JSON object holding a "checkin_time" number. Reading
 * and writing both go through a Long adapter taken from the supplied Moshi instance.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CheckInHistoryItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInHistoryItem>() {
  /**
   * selectName matches each incoming key against this list and returns its index here, or -1 for
   * any name not in it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkin_time")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "checkinTime")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckInHistoryItem").append(')')
  }

  public override fun fromJson(reader: JsonReader): CheckInHistoryItem {
    var checkinTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here throws at once. If the key appears twice, the later value replaces
          // the earlier one.
          checkinTime = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("checkinTime", "checkin_time", reader)
        }
      }
    }
    reader.endObject()
    // An object without "checkin_time" reaches this point with checkinTime still null, so it fails
    // with a missing-property error.
    return CheckInHistoryItem(
        checkinTime = checkinTime ?: throw Util.missingProperty("checkinTime", "checkin_time",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckInHistoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkin_time")
    longAdapter.toJson(writer, value_.checkinTime)
    writer.endObject()
  }
}
