/*
 * Groups three integer counts: guarded days, consecutive days and check-ins.
 */
package com.drarivan.areyouok.data.model

data class LifeEchoStats(
    val totalGuardedDays: Int,
    val consecutiveDays: Int,
    val totalCheckIns: Int
)
