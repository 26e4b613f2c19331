package com.drarivan.areyouok.data.model

/**
 * 应用主题
 */
enum class AppTheme {
    LIGHT,      // 亮色模式
    /**
     * AppSettings defaults to DARK, not SYSTEM, when no theme is chosen.
     */
    DARK,       // 暗色模式
    SYSTEM      // 跟随系统
}
