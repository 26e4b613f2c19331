package com.drarivan.areyouok.data.model

/**
 * 联系人类型
 */
enum class ContactType {
    EMAIL,      // 邮箱
    PHONE,      // 手机号
    WECHAT,     // 微信
    QQ,         // QQ
    /**
     * OTHER catches any channel not listed; its details go in Contact.value.
     */
    OTHER       // 其他
}
