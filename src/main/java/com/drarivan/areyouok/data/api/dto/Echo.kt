package com.drarivan.areyouok.data.api.dto

import v6.i_2
import v6.m_2

/**
 * EchoJsonAdapter requires both fields, and a missing or null one throws.
 */
@m_2(generateAdapter = true)
data class Echo(
    @i_2(name = "message")
    val message: String,
    @i_2(name = "timestamp")
    val timestamp: Long
)
