package com.drarivan.areyouok.data.api.dto

import j7.m0_2
import v6.h0_2
import v6.l_2
import v6.n0_2
import v6.q_2
import v6.s_2
import v6.y_2
import w6.f_2

class EchoesResponseJsonAdapter(
  moshi: h0_2
) : l_2<EchoesResponse>() {
  private val options: q_2 = q_2.a("echoes")

  private val listOfEchoAdapter: l_2<List<Echo>> =
      moshi.b(n0_2.z(List::class.java, Echo::class.java), m0_2.e, "echoes")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EchoesResponse").append(')')
  }

  /**
   * echoes is required, so a response without entries must still carry an empty array rather than
   * null or nothing.
   */
  public override fun fromJson(reader: s_2): EchoesResponse {
    var echoes: List<Echo>? = null
    reader.d()
    while (reader.B()) {
      when (reader.m0(options)) {
        -1 -> {
          reader.o0()
          reader.p0()
        }
        0 -> echoes = listOfEchoAdapter.fromJson(reader) ?:
            throw f_2.l("echoes", "echoes", reader)
      }
    }
    reader.t()
    return EchoesResponse(
        echoes = echoes ?: throw f_2.g("echoes", "echoes", reader)
    )
  }

  /**
   * A null response throws here. Otherwise the list is always written under the echoes key.
   */
  public override fun toJson(writer: y_2, value_: EchoesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.C("echoes")
    listOfEchoAdapter.toJson(writer, value_.echoes)
    writer.w()
  }
}
