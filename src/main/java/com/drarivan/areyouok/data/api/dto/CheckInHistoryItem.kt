package com.drarivan.areyouok.data.api.dto

import v6.i_2
import v6.m_2

/**
 * 历史记录单项
 */
@m_2(generateAdapter = true)
data class CheckInHistoryItem(
    @i_2(name = "checkin_time")
    val checkinTime: Long
)
