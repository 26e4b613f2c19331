package com.drarivan.areyouok.data.model

import java.util.UUID

/**
 * 打卡记录
 */
data class CheckInRecord(
    val id: String = UUID.randomUUID().toString(),
    val timestamp: Long,                    // 打卡时间戳
    val location: String? = null            // 地点（可选）
)
