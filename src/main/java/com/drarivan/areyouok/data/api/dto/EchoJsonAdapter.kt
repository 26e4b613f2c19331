/*
 * Turns a JSON object with "message" and "timestamp" into Echo and back, using a String adapter
 * and a primitive Long adapter from the supplied Moshi; both fields must be present and non-null.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class EchoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Echo>() {
  /**
   * The order matters: selectName returns 0 for "message" and 1 for "timestamp", which match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "timestamp")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timestamp")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Echo").append(')')
  }

  public override fun fromJson(reader: JsonReader): Echo {
    var message: String? = null
    var timestamp: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Example: {"message":"hi","timestamp":3,"x":1} sets message on branch 0 and timestamp on
      // branch 1, and skips "x" through the -1 branch.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "message", reader)
        1 -> timestamp = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
      }
    }
    reader.endObject()
    // If either variable is still null here, its key never appeared, so a missing-property error
    // is thrown.
    return Echo(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Echo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }
}
