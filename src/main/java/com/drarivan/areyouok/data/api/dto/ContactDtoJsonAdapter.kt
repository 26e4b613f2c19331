package com.drarivan.areyouok.data.api.dto

import j7.m0_2
import v6.h0_2
import v6.l_2
import v6.q_2
import v6.s_2
import v6.y_2
import w6.f_2

class ContactDtoJsonAdapter(
  moshi: h0_2
) : l_2<ContactDto>() {
  private val options: q_2 = q_2.a("type", "value")

  /**
   * One String adapter serves both fields, since type and value share the same type.
   */
  private val stringAdapter: l_2<String> = moshi.b(String::class.java, m0_2.e, "type")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ContactDto").append(')')
  }

  /**
   * Both type and value are required. A JSON null throws inside the loop, and an absent key throws
   * after it.
   */
  public override fun fromJson(reader: s_2): ContactDto {
    var type: String? = null
    var value_: String? = null
    reader.d()
    while (reader.B()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.o0()
          reader.p0()
        }
        0 -> type = stringAdapter.fromJson(reader) ?:
            throw f_2.l("type", "type", reader)
        1 -> value_ = stringAdapter.fromJson(reader) ?:
            throw f_2.l("value__", "value", reader)
      }
    }
    reader.t()
    return ContactDto(
        type = type ?: throw f_2.g("type", "type", reader),
        value = value_ ?: throw f_2.g("value__", "value", reader)
    )
  }

  public override fun toJson(writer: y_2, value_: ContactDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.C("type")
    stringAdapter.toJson(writer, value_.type)
    writer.C("value")
    stringAdapter.toJson(writer, value_.value)
    writer.w()
  }
}
