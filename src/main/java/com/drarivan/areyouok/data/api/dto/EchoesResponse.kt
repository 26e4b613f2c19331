package com.drarivan.areyouok.data.api.dto

import v6.i_2
import v6.m_2

/**
 * The echoes list is required, and a missing or null list fails parsing.
 */
@m_2(generateAdapter = true)
data class EchoesResponse(
    @i_2(name = "echoes")
    val echoes: List<Echo>
)
