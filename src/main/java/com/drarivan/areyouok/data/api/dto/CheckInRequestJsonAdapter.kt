package com.drarivan.areyouok.data.api.dto

import j7.m0_2
import java.lang.reflect.Constructor
import v6.h0_2
import v6.l_2
import v6.q_2
import v6.s_2
import v6.y_2
import w6.f_2

class CheckInRequestJsonAdapter(
  moshi: h0_2
) : l_2<CheckInRequest>() {
  private val options: q_2 = q_2.a("userId", "nextCheckInDeadline", "location")

  private val stringAdapter: l_2<String> = moshi.b(String::class.java, m0_2.e, "userId")

  private val longAdapter: l_2<Long> = moshi.b(Long::class.javaPrimitiveType!!, m0_2.e,
      "nextCheckInDeadline")

  private val nullableLocationDtoAdapter: l_2<LocationDto?> =
      moshi.b(LocationDto::class.java, m0_2.e, "location")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("CheckInRequest").append(')')
  }

  @Volatile
  private var constructorRef: Constructor<CheckInRequest>? = null

  /**
   * userId and nextCheckInDeadline are required. An explicit null throws inside the loop, and an
   * absent key throws after it.
   */
  public override fun fromJson(reader: s_2): CheckInRequest {
    var userId: String? = null
    var nextCheckInDeadline: Long? = null
    var location: LocationDto? = null
    var mask0 = -1
    reader.d()
    while (reader.B()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.o0()
          reader.p0()
        }
        0 -> userId = stringAdapter.fromJson(reader) ?:
            throw f_2.l("userId", "userId", reader)
        1 -> {
          nextCheckInDeadline = longAdapter.fromJson(reader) ?:
              throw f_2.l("nextCheckInDeadline", "nextCheckInDeadline", reader)
        }
        2 -> {
          location = nullableLocationDtoAdapter.fromJson(reader)
          // mask0 starts at -1 with all bits set. Clearing bit 2, the slot of the third parameter,
          // marks location as supplied, even when its JSON value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.t()
    // mask0 equals -5 (0xfffffffb) exactly when "location" was read, so every argument is known
    // and the plain constructor is called directly.
    if (mask0 == 0xfffffffb.toInt()) {
      return CheckInRequest(
          userId = userId ?: throw f_2.g("userId", "userId", reader),
          nextCheckInDeadline = nextCheckInDeadline ?: throw
              f_2.g("nextCheckInDeadline", "nextCheckInDeadline", reader),
          location = location
      )
    }
    // The Kotlin defaults constructor is looked up once and cached. A race between threads only
    // repeats the lookup.
    val localConstructorRef = this.constructorRef
    val constructorRef: Constructor<CheckInRequest> = localConstructorRef ?:
        CheckInRequest::class.java.getDeclaredConstructor(String::class.java,
          Long::class.javaPrimitiveType, LocationDto::class.java, Int::class.javaPrimitiveType,
          f_2.c).also {
        this.constructorRef = it
    }

    // When location is absent, mask0 stays -1, so the defaults constructor applies
    // CheckInRequest's own null default.
    return constructorRef.newInstance(
        userId ?: throw f_2.g("userId", "userId", reader),
        nextCheckInDeadline ?: throw f_2.g("nextCheckInDeadline", "nextCheckInDeadline", reader),
        location,
        mask0,
        null
    )
  }

  public override fun toJson(writer: y_2, value_: CheckInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.C("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.C("nextCheckInDeadline")
    longAdapter.toJson(writer, value_.nextCheckInDeadline)
    writer.C("location")
    nullableLocationDtoAdapter.toJson(writer, value_.location)
    writer.w()
  }
}
