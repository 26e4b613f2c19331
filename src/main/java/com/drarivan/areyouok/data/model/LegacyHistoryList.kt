package com.drarivan.areyouok.data.model

import com.squareup.moshi.JsonClass

/**
 * 遗言历史列表（用于 JSON 序列化）
 */
@JsonClass(generateAdapter = true)
data class LegacyHistoryList(
    val histories: List<LegacyMessageHistory> = emptyList()
)
