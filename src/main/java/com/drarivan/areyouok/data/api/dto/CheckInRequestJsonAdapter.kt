/*
 * Reads and writes CheckInRequest as JSON with the keys "userId", "nextCheckInDeadline" and
 * "location", handing each value to a per-type adapter from the supplied Moshi. fromJson records
 * in a bitmask whether the optional "location" key appeared. If it did, the plain constructor is
 * called. If not, a constructor that also takes the mask is looked up once, cached in
 * constructorRef and called reflectively, so Kotlin applies the parameter's default. toJson writes
 * all three keys in a fixed order.
 */
package com.drarivan.areyouok.data.api.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class CheckInRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "nextCheckInDeadline", "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "nextCheckInDeadline")

  private val nullableLocationDtoAdapter: JsonAdapter<LocationDto?> =
      moshi.adapter(LocationDto::class.java, emptySet(), "location")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CheckInRequest").append(')')
  }

  /**
   * Volatile so that a constructor cached by one thread is seen by the others; two first calls
   * that overlap may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<CheckInRequest>? = null

  public override fun fromJson(reader: JsonReader): CheckInRequest {
    var userId: String? = null
    var nextCheckInDeadline: Long? = null
    var location: LocationDto? = null
    // Every bit starts set, and a set bit means the value was not in the JSON so the default
    // applies. Bit 2 belongs to the third parameter, location.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> userId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userId", "userId", reader)
        1 -> {
          nextCheckInDeadline = longAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("nextCheckInDeadline", "nextCheckInDeadline", reader)
        }
        2 -> {
          location = nullableLocationDtoAdapter.fromJson(reader)
          // Bit 2 is cleared even when the value is JSON null, because an explicit null still
          // counts as supplied; mask0 goes from -1 to 0xfffffffb.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"userId":"a","nextCheckInDeadline":5} leaves mask0 at -1, so this branch is
    // skipped and the reflective constructor is used.
    if (mask0 == 0xfffffffb.toInt()) {
      return CheckInRequest(
          userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
          nextCheckInDeadline = nextCheckInDeadline ?: throw
              Util.missingProperty("nextCheckInDeadline", "nextCheckInDeadline", reader),
          location = location
      )
    }
    val localConstructorRef = this.constructorRef
    val constructorRef: Constructor<CheckInRequest> = localConstructorRef ?:
        CheckInRequest::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, LocationDto::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }

    // The required fields are checked before the call, so a missing userId or deadline fails the
    // same way on both paths; the trailing null fills the marker parameter.
    return constructorRef.newInstance(
        userId ?: throw Util.missingProperty("userId", "userId", reader),
        nextCheckInDeadline ?: throw Util.missingProperty("nextCheckInDeadline", "nextCheckInDeadline", reader),
        location,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("nextCheckInDeadline")
    longAdapter.toJson(writer, value_.nextCheckInDeadline)
    writer.name("location")
    nullableLocationDtoAdapter.toJson(writer, value_.location)
    writer.endObject()
  }
}
