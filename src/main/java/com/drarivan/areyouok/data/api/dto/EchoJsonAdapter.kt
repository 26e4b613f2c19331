package com.drarivan.areyouok.data.api.dto

import j7.m0_2
import v6.h0_2
import v6.l_2
import v6.q_2
import v6.s_2
import v6.y_2
import w6.f_2

class EchoJsonAdapter(
  moshi: h0_2
) : l_2<Echo>() {
  private val options: q_2 = q_2.a("message", "timestamp")

  private val stringAdapter: l_2<String> = moshi.b(String::class.java, m0_2.e, "message")

  private val longAdapter: l_2<Long> = moshi.b(Long::class.javaPrimitiveType!!, m0_2.e, "timestamp")

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Echo").append(')')
  }

  /**
   * message and timestamp are required. A JSON null throws inside the loop, and an absent key
   * throws after it.
   */
  public override fun fromJson(reader: s_2): Echo {
    var message: String? = null
    var timestamp: Long? = null
    reader.d()
    while (reader.B()) {
      when (reader.m0(options)) {
        -1 -> {
          // Keys that are not listed in options arrive as -1 and are dropped.
          reader.o0()
          reader.p0()
        }
        0 -> message = stringAdapter.fromJson(reader) ?:
            throw f_2.l("message", "message", reader)
        1 -> timestamp = longAdapter.fromJson(reader) ?:
            throw f_2.l("timestamp", "timestamp", reader)
      }
    }
    reader.t()
    return Echo(
        message = message ?: throw f_2.g("message", "message", reader),
        timestamp = timestamp ?: throw f_2.g("timestamp", "timestamp", reader)
    )
  }

  /**
   * Fields are always written in the same order: message, then timestamp.
   */
  public override fun toJson(writer: y_2, value_: Echo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.C("message")
    stringAdapter.toJson(writer, value_.message)
    writer.C("timestamp")
    longAdapter.toJson(writer, value_.timestamp)
    writer.w()
  }
}
