package com.drarivan.areyouok.data.api.dto

import v6.i_2
import v6.m_2

/**
 * 打卡请求
 */
@m_2(generateAdapter = true)
data class CheckInRequest(
    @i_2(name = "userId")
    val userId: String,
    @i_2(name = "nextCheckInDeadline")
    val nextCheckInDeadline: Long,
    @i_2(name = "location")
    val location: LocationDto? = null
)
