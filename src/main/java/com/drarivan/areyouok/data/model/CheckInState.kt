/*
 * Holds a snapshot of the countdown to the next check-in deadline and turns it into display text
 * and a three-level status.
 */
package com.drarivan.areyouok.data.model

/**
 * 报平安状态
 */
data class CheckInState(
    val lastCheckInTime: Long,              // 最后一次打卡时间
    val nextDeadline: Long,                 // 下次截止时间
    val remainingTimeMs: Long,              // 剩余时间（毫秒）
    val isWarning: Boolean = false,         // 是否进入警告期
    val isDanger: Boolean = false           // 是否即将超时
) {
    /**
     * 获取格式化的剩余时间（"时:分" 与 ":秒"）
     */
    fun getFormattedTime(): Pair<String, String> {
        // Whole seconds, clamped so an overdue deadline shows zeros rather than negative values.
        val totalSeconds = (remainingTimeMs / 1000).coerceAtLeast(0)
        // Hours are not wrapped at 24, e.g. 90061 s gives "25:01" and ":01".
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        
        return Pair(
            String.format("%02d:%02d", hours, minutes),
            String.format(":%02d", seconds)
        )
    }
    
    /**
     * 获取状态
     */
    fun getStatus(): CheckInStatus {
        // Danger is checked first, so it wins when both flags are set.
        return when {
            isDanger -> CheckInStatus.DANGER
            isWarning -> CheckInStatus.WARNING
            else -> CheckInStatus.SAFE
        }
    }
}
