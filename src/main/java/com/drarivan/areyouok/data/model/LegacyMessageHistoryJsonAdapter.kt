/*
 * Reads and writes LegacyMessageHistory as a JSON object with id, message, timestamp and version
 * keys. fromJson matches each key by its index in options, parses it with the shared string, long
 * or int adapter, and throws on an explicit null. Only id and timestamp have defaults, so only
 * they clear bits in mask0; message and version are required and checked while building. The final
 * mask picks the plain constructor or the cached reflective defaults constructor. toJson writes
 * all four keys in a fixed order.
 */
package com.drarivan.areyouok.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegacyMessageHistoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegacyMessageHistory>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "message", "timestamp",
      "version")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timestamp")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "version")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LegacyMessageHistory").append(')') }

  @Volatile
  private var constructorRef: Constructor<LegacyMessageHistory>? = null

  override fun fromJson(reader: JsonReader): LegacyMessageHistory {
    var id: String? = null
    var message: String? = null
    // It is non-null 0L so that it can unbox into the reflective constructor's primitive long
    // parameter when the key is absent.
    var timestamp: Long? = 0L
    var version: Int? = null
    // Bit 0 tracks id and bit 2 tracks timestamp, matching their parameter positions; the code
    // never clears bits 1 and 3 for message and version.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask0 = mask0 and -2
        }
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        2 -> {
          timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp",
              "timestamp", reader)
          mask0 = mask0 and -5
        }
        3 -> version = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: reading both keys gives -1 and -2 = -2, then -2 and -5 = -6. Reading only id leaves
    // -2, so the else branch lets the default set the current time.
    if (mask0 == -6) {
      return LegacyMessageHistory(
        id = id!!,
        message = message ?: throw Util.missingProperty("message", "message", reader),
        timestamp = timestamp!!,
        version = version ?: throw Util.missingProperty("version", "version", reader)
      )
    } else {
      val localConstructor: Constructor<LegacyMessageHistory> = this.constructorRef ?:
          LegacyMessageHistory::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      return localConstructor.newInstance(
          id,
          message ?: throw Util.missingProperty("message", "message", reader),
          timestamp,
          version ?: throw Util.missingProperty("version", "version", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LegacyMessageHistory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
