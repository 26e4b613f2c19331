package com.drarivan.areyouok.data.api.dto

import j7.m0_2
import v6.h0_2
import v6.l_2
import v6.q_2
import v6.s_2
import v6.y_2
import w6.f_2

class CheckInHistoryItemJsonAdapter(
  moshi: h0_2
) : l_2<CheckInHistoryItem>() {
  private val options: q_2 = q_2.a("checkin_time")

  private val longAdapter: l_2<Long> = moshi.b(Long::class.javaPrimitiveType!!, m0_2.e,
      "checkinTime")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CheckInHistoryItem").append(')')
  }

  /**
   * checkin_time is required. A JSON null throws inside the loop, and a missing key throws after
   * it.
   */
  public override fun fromJson(reader: s_2): CheckInHistoryItem {
    var checkinTime: Long? = null
    reader.d()
    while (reader.B()) {
      when (reader.m0(options)) {
        -1 -> {
          // A -1 result is consumed by these two calls and never stored.
          reader.o0()
          reader.p0()
        }
        0 -> {
          checkinTime = longAdapter.fromJson(reader) ?:
              throw f_2.l("checkinTime", "checkin_time", reader)
        }
      }
    }
    reader.t()
    return CheckInHistoryItem(
        checkinTime = checkinTime ?: throw f_2.g("checkinTime", "checkin_time",
            reader)
    )
  }

  public override fun toJson(writer: y_2, value_: CheckInHistoryItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.C("checkin_time")
    longAdapter.toJson(writer, value_.checkinTime)
    writer.w()
  }
}
