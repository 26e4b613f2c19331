package com.drarivan.areyouok.data.model

/**
 * 屏幕显示尺寸
 */
enum class DisplaySize {
    SMALL,      // 小尺寸
    STANDARD,   // 标准尺寸
    /**
     * LARGE is the AppSettings default when no size is chosen.
     */
    LARGE       // 大尺寸
}
