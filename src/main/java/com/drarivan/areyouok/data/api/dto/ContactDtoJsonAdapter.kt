/*
 * Maps ContactDto to and from a JSON object with the string keys "type" and "value"; one shared
 * String adapter reads and writes both.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ContactDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ContactDto").append(')')
  }

  public override fun fromJson(reader: JsonReader): ContactDto {
    var type: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys other than "type" and "value" are skipped along with their values, so extra fields in
      // the payload are ignored, not rejected.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        // Both keys are required: a JSON null fails right here, and a key that never appears fails
        // after endObject with a missing-property error.
        1 -> value_ = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value__", "value", reader)
      }
    }
    reader.endObject()
    return ContactDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
    )
  }

  /**
   * Writes both keys in a fixed order, type then value; a null ContactDto is rejected instead of
   * being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ContactDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
