package com.drarivan.areyouok.presentation.lifeecho

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.Repository
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.data.model.LifeEchoStats
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 生命回响：从服务器读取打卡历史（秒级时间），最新的在前；按日期分组；统计守护天数（有打卡的天数）、
 * 连续天数（截至最近一次打卡的连续打卡天数）与累计打卡次数。
 */
class LifeEchoViewModel(private val repository: Repository) : ViewModel() {
    private val _checkInRecords = MutableStateFlow<List<CheckInRecord>>(emptyList())
    val checkInRecords: StateFlow<List<CheckInRecord>> = _checkInRecords.asStateFlow()

    private val _groupedRecords = MutableStateFlow<Map<String, List<CheckInRecord>>>(emptyMap())
    val groupedRecords: StateFlow<Map<String, List<CheckInRecord>>> = _groupedRecords.asStateFlow()

    private val _stats = MutableStateFlow(LifeEchoStats(0, 0, 0))
    val stats: StateFlow<LifeEchoStats> = _stats.asStateFlow()

    private val _syncStatus = MutableStateFlow<SyncStatus>(SyncStatus.Idle)
    val syncStatus: StateFlow<SyncStatus> = _syncStatus.asStateFlow()

    fun loadServerHistory() {
        viewModelScope.launch {
            _syncStatus.value = SyncStatus.Loading
            repository.getCheckInHistory()
                .onSuccess { history ->
                    val records = history
                        .map { CheckInRecord(timestamp = TimeUnit.SECONDS.toMillis(it.checkinTime)) }
                        .sortedByDescending { it.timestamp }
                    _checkInRecords.value = records
                    _groupedRecords.value = records.groupBy { dayOf(it.timestamp) }
                    _stats.value = statsOf(records)
                    _syncStatus.value = SyncStatus.Success
                }
                .onFailure { _syncStatus.value = SyncStatus.Error(it.message ?: "加载失败") }
        }
    }

    fun formatDateTime(timestamp: Long): String =
        SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(Date(timestamp))

    private fun dayOf(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(timestamp))

    private fun statsOf(records: List<CheckInRecord>): LifeEchoStats {
        // 本地时区的日序号，新的在前且不重复
        val days = records.map { dayNumber(it.timestamp) }.distinct()
        val streak = days.zipWithNext().takeWhile { (newer, older) -> newer - older == 1L }.size + if (days.isEmpty()) 0 else 1
        return LifeEchoStats(totalGuardedDays = days.size, consecutiveDays = streak, totalCheckIns = records.size)
    }

    private fun dayNumber(timestamp: Long): Long {
        val offset = java.util.TimeZone.getDefault().getOffset(timestamp)
        return Math.floorDiv(timestamp + offset, TimeUnit.DAYS.toMillis(1))
    }
}
