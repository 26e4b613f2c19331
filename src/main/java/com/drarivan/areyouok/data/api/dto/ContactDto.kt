package com.drarivan.areyouok.data.api.dto

import v6.i_2
import v6.m_2

/**
 * 联系人信息
 */
@m_2(generateAdapter = true)
data class ContactDto(
    @i_2(name = "type")
    val type: String,
    @i_2(name = "value")
    val value: String
)
