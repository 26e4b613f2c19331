package com.drarivan.areyouok.data.model

/**
 * 应用语言
 */
enum class AppLanguage {
    /** 跟随系统 */
    SYSTEM,
    /** 中文 */
    CHINESE,
    /** 英文 */
    ENGLISH
}
