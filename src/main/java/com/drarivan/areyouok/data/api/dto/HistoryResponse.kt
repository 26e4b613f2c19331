package com.drarivan.areyouok.data.api.dto

import v6.i_2
import v6.m_2

/**
 * Each CheckInHistoryItem needs a non-null checkin_time when its adapter reads it.
 */
@m_2(generateAdapter = true)
data class HistoryResponse(
    @i_2(name = "history")
    val history: List<CheckInHistoryItem>
)
