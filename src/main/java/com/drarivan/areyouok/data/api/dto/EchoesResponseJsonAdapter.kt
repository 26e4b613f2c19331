/*
 * Reads and writes EchoesResponse by handing the "echoes" array to a List<Echo> adapter that Moshi
 * builds from the parameterized type. That list adapter in turn handles each element as an Echo.
 */
package com.drarivan.areyouok.data.api.dto

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class EchoesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EchoesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("echoes")

  /**
   * Types.newParameterizedType keeps Echo as the element type, which List::class.java alone would
   * lose to erasure.
   */
  private val listOfEchoAdapter: JsonAdapter<List<Echo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Echo::class.java), emptySet(), "echoes")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EchoesResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): EchoesResponse {
    var echoes: List<Echo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An empty array is accepted as an empty list, but a JSON null or a missing "echoes" key
        // throws.
        0 -> echoes = listOfEchoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("echoes", "echoes", reader)
      }
    }
    reader.endObject()
    return EchoesResponse(
        echoes = echoes ?: throw Util.missingProperty("echoes", "echoes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EchoesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("echoes")
    listOfEchoAdapter.toJson(writer, value_.echoes)
    writer.endObject()
  }
}
