package com.drarivan.areyouok.data.model

import java.util.UUID

/**
 * 联系人
 */
data class Contact(
    val id: String = UUID.randomUUID().toString(),
    val type: ContactType,          // 联系方式类型
    val value: String,              // 联系方式值
    val name: String = "",          // 联系人名称（可选）
    val sortOrder: Int = 0,         // 排序顺序
    val isVerified: Boolean = false // 是否已验证
)
