package com.drarivan.areyouok.data.model

/**
 * 报平安状态枚举
 */
enum class CheckInStatus {
    /**
     * getStatus ranks DANGER above WARNING; SAFE only when neither flag is set.
     */
    SAFE,       // 正常状态
    WARNING,    // 警告状态
    DANGER      // 危险状态
}
