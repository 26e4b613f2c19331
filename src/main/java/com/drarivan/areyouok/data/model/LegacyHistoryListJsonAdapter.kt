/*
 * Converts LegacyHistoryList to and from a JSON object with a single histories key, and hands the
 * list itself to a Moshi adapter for List<LegacyMessageHistory>. fromJson finds each key by its
 * index in options and records in mask0 whether histories appeared. It then builds the object with
 * the plain constructor, or, when the key was missing, with a defaults constructor that is found
 * by reflection once and cached in constructorRef. toJson writes histories on every call.
 */
package com.drarivan.areyouok.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LegacyHistoryListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LegacyHistoryList>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("histories")

  private val listOfLegacyMessageHistoryAdapter:
      JsonAdapter<List<LegacyMessageHistory>> = moshi.adapter(
      Types.newParameterizedType(List::class.java,
      LegacyMessageHistory::class.java), emptySet(), "histories")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("LegacyHistoryList").append(')') }

  @Volatile
  private var constructorRef: Constructor<LegacyHistoryList>? = null

  override fun fromJson(reader: JsonReader): LegacyHistoryList {
    var histories: List<LegacyMessageHistory>? = null
    // All bits set means every defaultable parameter is still missing; reading histories clears
    // bit 0 (-1 and -2 = -2).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          histories = listOfLegacyMessageHistoryAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("histories", "histories", reader)
          mask0 = mask0 and -2
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return LegacyHistoryList(
        histories = histories!!
      )
    } else {
      // Kotlin's default-arguments constructor takes the values, the mask whose set bits pick
      // defaults, and a marker argument; @Volatile makes the stored reference visible across
      // threads.
      val localConstructor: Constructor<LegacyHistoryList> = this.constructorRef ?:
          LegacyHistoryList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          histories,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: LegacyHistoryList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("histories")
    listOfLegacyMessageHistoryAdapter.toJson(writer, value_.histories)
    writer.endObject()
  }
}
