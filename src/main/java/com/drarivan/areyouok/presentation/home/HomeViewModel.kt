/*
 * Drives the home screen: it keeps a countdown to the next check-in deadline, sends check-ins to
 * the server, and tracks the location shown and attached to check-ins. The deadline is the
 * timestamp of the first stored local record plus the user's period in days. A one-second ticker
 * recomputes the remaining time from that deadline. performCheckIn picks a location, calls the
 * repository, saves a local record on success, resets the countdown and reschedules or cancels
 * reminders. All state sits in private MutableStateFlows exposed read-only, and all work runs in
 * viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.drarivan.areyouok.presentation.home

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.remote.RateLimitException
import app.data.remote.Repository
import app.notification.scheduler.ReminderScheduler
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.data.model.CheckInState
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import event.CheckInEvent
import event.CheckInEventBus
import event.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.LocationDispatcher
import java.util.concurrent.TimeUnit

/**
 * 首页 ViewModel
 *
 * @property apiRepository API 仓库
 * @property context 上下文
 */
class HomeViewModel(
    private val apiRepository: Repository,
    private val checkInPreferences: CheckInPreferences,
    private val settingsPreferences: SettingsPreferences,
    private val locationService: LocationDispatcher,
    private val context: Context
) : ViewModel() {
    
    companion object {
        private const val TAG = "HomeViewModel"
        // 警告阈值：6小时 = 21,600,000 毫秒
        private const val WARNING_THRESHOLD_HOURS = 6
        /**
         * The 60L factors make the product a Long. The countdown raises the warning flag when the
         * remaining time drops below this value while still above zero.
         */
        private const val WARNING_THRESHOLD_MS = WARNING_THRESHOLD_HOURS * 60L * 60L * 1000L
        // 危险阈值：2小时 = 7,200,000 毫秒
        private const val DANGER_THRESHOLD_HOURS = 2
        /**
         * This is smaller than the warning threshold, so any remaining time that sets the danger
         * flag also sets the warning flag. For example, 5,400,000 ms (1.5 h) sets both, while
         * 10,800,000 ms (3 h) sets only warning.
         */
        private const val DANGER_THRESHOLD_MS = DANGER_THRESHOLD_HOURS * 60L * 60L * 1000L
    }
    
    /**
     * loadCheckInState replaces this state wholesale, while the ticker and performCheckIn update
     * it through copy. updateCountdown does nothing while checkInState is null.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()
    
    /**
     * Moves from Idle to Loading to Success or Failed inside performCheckIn. Only
     * resetCheckInActionState returns it to Idle.
     */
    private val _checkInActionState = MutableStateFlow<CheckInActionState>(CheckInActionState.Idle)
    val checkInActionState: StateFlow<CheckInActionState> = _checkInActionState.asStateFlow()
    
    /**
     * Null means there is no message to show. It is cleared at the start of every check-in and by
     * clearCheckInError, and set only on a failed check-in.
     */
    private val _checkInError = MutableStateFlow<String?>(null)
    val checkInError: StateFlow<String?> = _checkInError.asStateFlow()
    
    // 当前位置（用于UI显示和打卡使用）
    private val _currentLocation = MutableStateFlow<LocationDto?>(null)
    /**
     * Filled from the saved location or a fresh fix. performCheckIn also writes here when it falls
     * back to the saved location.
     */
    val currentLocation: StateFlow<LocationDto?> = _currentLocation.asStateFlow()
    
    // 位置加载状态
    private val _isLocationLoading = MutableStateFlow(false)
    /**
     * Raised only by fetchLocation, so the UI can tell a background fetch apart from the
     * user-started refresh tracked by isRefreshing.
     */
    val isLocationLoading: StateFlow<Boolean> = _isLocationLoading.asStateFlow()
    
    // 位置刷新状态
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()
    
    /**
     * loadCheckInState and startCountdown each launch a coroutine and return at once. The first
     * tick comes a second later, so it normally finds the loaded state.
     */
    init {
        // 加载打卡状态
        loadCheckInState()
        
        // 启动倒计时
        startCountdown()
        
        // Both branches show the saved location first, because fetchLocation itself loads the
        // cache before asking for a fresh fix.
        if (locationService.hasLocationPermission() && locationService.isLocationServiceEnabled()) {
            // 有权限时：加载缓存位置并请求新位置
            fetchLocation()
        } else {
            // 否则只加载缓存位置
            loadCachedLocation()
        }
        
        // 监听打卡事件
        viewModelScope.launch {
            // This collect never completes, so the listener lives as long as viewModelScope. A
            // Triggered event reloads the state and then starts an automatic check-in.
            CheckInEventBus.events.collect { event ->
                when (event) {
                    is CheckInEvent.Triggered -> {
                        // 刷新打卡状态并执行自动打卡
                        refreshCheckInStateAndAutoCheckIn()
                    }
                }
            }
        }

        // 设置页更改了打卡周期或授予了通知权限：重新计算截止时间并重新调度提醒
        viewModelScope.launch {
            // Every event on this bus, whatever its type, causes a reload. The reload also
            // reschedules reminders when notifications are enabled.
            EventBus.events.collect { refreshCheckInState() }
        }
    }
    
    /**
     * 初始化 Mock 数据
     * 模拟一小时前已打卡的状态
     */
    private fun initializeMockData() {
        // Builds a fixed state: check-in one hour ago, deadline 24 h after that. Remaining is
        // 82,800,000 ms (23 h), so neither flag is set. It uses no settings period and has no
        // remaining > 0 guard.
        val now = System.currentTimeMillis()
        // These products stay in Int range (3,600,000 and 86,400,000) before being combined with
        // the Long now.
        val lastCheckInTime = now - 60 * 60 * 1000 // 1小时前打卡
        val nextDeadline = lastCheckInTime + 24 * 60 * 60 * 1000 // 24小时后到期
        val remainingMs = nextDeadline - now
        
        _uiState.value = HomeUiState(
            checkInState = CheckInState(
                lastCheckInTime = lastCheckInTime,
                nextDeadline = nextDeadline,
                remainingTimeMs = remainingMs,
                isWarning = remainingMs < WARNING_THRESHOLD_MS,
                isDanger = remainingMs < DANGER_THRESHOLD_MS
            ),
            isCheckingIn = false
        )
    }
    
    /**
     * 加载缓存的位置，无权限时也显示最后已知位置
     */
    private fun loadCachedLocation() {
        // Runs in its own coroutine. It overwrites currentLocation only when a saved location
        // exists. The city-or-coordinates string is used only for the log, and any exception is
        // logged and swallowed.
        viewModelScope.launch {
            try {
                val cachedLocation = settingsPreferences.getLastLocation()
                if (cachedLocation != null) {
                    val cityInfo = cachedLocation.city ?: "${cachedLocation.lat}, ${cachedLocation.lon}"
                    Log.d(TAG, "从缓存加载位置: $cityInfo")
                    _currentLocation.value = cachedLocation
                }
            } catch (e: Exception) {
                Log.e(TAG, "加载缓存位置异常", e)
            }
        }
    }
    
    /**
     * 加载打卡状态
     */
    private fun loadCheckInState() {
        viewModelScope.launch {
            try {
                // The first record is taken as the latest check-in. An empty list means no
                // check-in has happened yet.
                val records = checkInPreferences.getCheckInRecordsSync()
                
                // 获取用户设置的周期
                val settings = settingsPreferences.settingsFlow.first()
                // Converts days to milliseconds, e.g. 3 days gives 259,200,000 ms.
                val periodMs = TimeUnit.DAYS.toMillis(settings.checkInPeriodDays.toLong())
                
                // 首次安装：没有打卡记录，以当前为基准
                if (records.isEmpty()) {
                    Log.d(TAG, "首次安装，没有打卡记录，显示默认周期")
                    val now = System.currentTimeMillis()
                    val firstRunDeadline = now + periodMs
                    _uiState.value = HomeUiState(
                        checkInState = CheckInState(
                            lastCheckInTime = now,
                            nextDeadline = firstRunDeadline,
                            remainingTimeMs = periodMs,
                            isWarning = false,
                            isDanger = false
                        ),
                        isCheckingIn = false
                    )
                    return@launch
                }
                
                // 正常场景：有打卡记录
                val lastCheckInTime = records.first().timestamp
                
                // 计算到期时间
                val nextDeadline = lastCheckInTime + periodMs
                
                // 计算剩余时间
                val currentTime = System.currentTimeMillis()
                // An overdue deadline clamps to 0. The > 0 guards below then clear both flags, so
                // an expired countdown shows neither warning nor danger.
                val remainingMs = (nextDeadline - currentTime).coerceAtLeast(0)
                
                _uiState.value = HomeUiState(
                    checkInState = CheckInState(
                        lastCheckInTime = lastCheckInTime,
                        nextDeadline = nextDeadline,
                        remainingTimeMs = remainingMs,
                        isWarning = remainingMs < WARNING_THRESHOLD_MS && remainingMs > 0,
                        isDanger = remainingMs < DANGER_THRESHOLD_MS && remainingMs > 0
                    ),
                    isCheckingIn = false
                )
                
                // 按到期时间重新调度提醒
                val latestSettings = settingsPreferences.settingsFlow.first()
                // Settings are read again just before scheduling. When notifications are off, this
                // path leaves existing reminders alone, unlike the success branch of
                // performCheckIn, which cancels them.
                if (latestSettings.enableNotifications) {
                    ReminderScheduler.rescheduleReminders(context, nextDeadline)
                    Log.d(TAG, "应用启动时已重新调度通知提醒")
                }
            } catch (e: Exception) {
                Log.e(TAG, "加载打卡状态失败", e)
                // 加载失败时不显示虚构的倒计时，首页只留背景和设置按钮
                _uiState.value = HomeUiState(isCheckingIn = false)
            }
        }
    }
    
    /**
     * 执行打卡
     *
     * @param location 可选的位置信息，传 null 时使用缓存位置
     */
    fun performCheckIn(location: LocationDto? = null) {
        // Busy flags and the old error are set before the first suspension point, so the UI shows
        // Loading at once.
        viewModelScope.launch {
            val performCheckInStartTime = System.currentTimeMillis()
            Log.d(TAG, "========== 打卡流程开始 ==========")
            
            try {
                _uiState.value = _uiState.value.copy(isCheckingIn = true)
                _checkInActionState.value = CheckInActionState.Loading
                _checkInError.value = null
                
                // 先获取设置，判断是否需要获取位置
                val settingsStartTime = System.currentTimeMillis()
                val settings = settingsPreferences.settingsFlow.first()
                val settingsElapsed = System.currentTimeMillis() - settingsStartTime
                Log.d(TAG, "[耗时] 获取设置: ${settingsElapsed}ms")
                
                val nowTimestamp = System.currentTimeMillis()
                val periodMs = TimeUnit.DAYS.toMillis(settings.checkInPeriodDays.toLong())
                // The server gets the deadline in whole seconds, and integer division drops the
                // milliseconds. For example, now = 5,000,500 ms with a 1-day period gives 5,000 +
                // 86,400 = 91,400. The local deadline stays in milliseconds, so the two can differ
                // by under a second.
                val nextDeadlineSeconds = nowTimestamp / 1000 + periodMs / 1000
                
                // 在 API 调用之前获取位置
                val locationStartTime = System.currentTimeMillis()
                var locationDto: LocationDto? = null
                // Location choice: none when autoLocation is off; otherwise the passed-in
                // location, else the saved one. No fresh fix is ever awaited, and an exception
                // here only leaves the location null so the check-in still proceeds.
                try {
                    // 检查 autoLocation 开关（是否要使用位置）
                    if (!settings.autoLocation) {
                        Log.d(TAG, "[耗时] 跳过位置获取（未开启自动定位）")
                    } else {
                        // 传入的位置优先，其次使用缓存位置
                        if (location != null) {
                            val cityInfo = location.city ?: "${location.lat}, ${location.lon}"
                            Log.d(TAG, "使用当前已加载的位置进行打卡: $cityInfo")
                            locationDto = location
                        } else {
                            // 优先使用缓存位置，不请求新位置（不阻塞打卡）
                            val cachedLocation = settingsPreferences.getLastLocation()
                            if (cachedLocation != null) {
                                val cityInfo = cachedLocation.city ?: "${cachedLocation.lat}, ${cachedLocation.lon}"
                                Log.d(TAG, "使用缓存位置进行打卡: $cityInfo")
                                locationDto = cachedLocation
                                _currentLocation.value = cachedLocation
                            } else {
                                // 没有缓存位置，不阻塞打卡，直接用 null
                                Log.d(TAG, "没有缓存位置，跳过位置获取（不阻塞打卡）")
                            }
                        }
                        
                        val locationElapsed = System.currentTimeMillis() - locationStartTime
                        val cityInfo = locationDto?.city ?: "null"
                        Log.d(TAG, "[耗时] 获取位置: ${locationElapsed}ms (位置: $cityInfo)")
                    }
                } catch (e: Exception) {
                    val locationElapsed = System.currentTimeMillis() - locationStartTime
                    Log.w(TAG, "[耗时] 获取位置失败: ${locationElapsed}ms, 错误: ${e.message}")
                    // 位置获取失败，继续打卡
                    locationDto = null
                }
                
                val hasLocation = locationDto != null
                Log.d(TAG, "开始打卡: nextDeadline=$nextDeadlineSeconds, hasLocation=$hasLocation")
                
                // 调用打卡接口
                val apiCallStartTime = System.currentTimeMillis()
                // The repository returns a Result. fold is inline, so the suspend calls inside its
                // lambdas are allowed. Exceptions thrown outside the Result reach the outer catch.
                val result = apiRepository.checkIn(nextDeadlineSeconds, locationDto)
                val apiCallElapsed = System.currentTimeMillis() - apiCallStartTime
                Log.d(TAG, "[耗时] API 请求: ${apiCallElapsed}ms")
                
                // On success, the saved record uses nowTimestamp from before the API call. The
                // local deadline therefore matches the one sent in seconds, and the countdown
                // restarts at the full period with both flags cleared.
                result.fold(
                    onSuccess = {
                        // 本地保存打卡记录
                        val saveStartTime = System.currentTimeMillis()
                        val record = CheckInRecord(timestamp = nowTimestamp)
                        checkInPreferences.saveCheckInRecord(record)
                        val saveElapsed = System.currentTimeMillis() - saveStartTime
                        Log.d(TAG, "[耗时] 保存本地记录: ${saveElapsed}ms")
                        
                        // 更新UI状态
                        val nextDeadline = nowTimestamp + periodMs
                        
                        _uiState.value = _uiState.value.copy(
                            checkInState = CheckInState(
                                lastCheckInTime = nowTimestamp,
                                nextDeadline = nextDeadline,
                                remainingTimeMs = periodMs,
                                isWarning = false,
                                isDanger = false
                            ),
                            isCheckingIn = false
                        )
                        
                        _checkInActionState.value = CheckInActionState.Success
                        
                        // 打卡成功后调度通知提醒
                        val scheduleStartTime = System.currentTimeMillis()
                        val currentSettings = settingsPreferences.settingsFlow.first()
                        if (currentSettings.enableNotifications) {
                            // Reminders follow the notification setting read after the server
                            // call: rescheduled to the new deadline when enabled, all cancelled
                            // when disabled.
                            ReminderScheduler.rescheduleReminders(context, nextDeadline)
                            val scheduleElapsed = System.currentTimeMillis() - scheduleStartTime
                            Log.d(TAG, "[耗时] 调度通知: ${scheduleElapsed}ms")
                        } else {
                            // 如果禁用了通知，取消所有提醒任务
                            ReminderScheduler.cancelAllReminders(context)
                            val scheduleElapsed = System.currentTimeMillis() - scheduleStartTime
                            Log.d(TAG, "[耗时] 取消通知: ${scheduleElapsed}ms")
                        }
                        
                        // 总耗时最终摘要
                        val finalTotalElapsed = System.currentTimeMillis() - performCheckInStartTime
                        Log.d(TAG, "========== 打卡成功 总耗时: ${finalTotalElapsed}ms ==========")
                    },
                    onFailure = { error ->
                        val totalElapsed = System.currentTimeMillis() - performCheckInStartTime
                        Log.e(TAG, "========== 打卡失败 总耗时: ${totalElapsed}ms, 错误: ${error.message} ==========")
                        
                        _uiState.value = _uiState.value.copy(isCheckingIn = false)
                        _checkInActionState.value = CheckInActionState.Failed(error.message ?: "打卡失败")
                        
                        // 特殊处理限流错误
                        if (error is RateLimitException) {
                            // A rate-limit error's message is shown unchanged. Any other failure
                            // gets the generic prefix.
                            _checkInError.value = error.message
                        } else {
                            _checkInError.value = "打卡失败: ${error.message}"
                        }
                    }
                )
            } catch (e: Exception) {
                // Catches failures outside the Result, such as reading settings, and leaves the
                // same Failed state and error message as a failed call.
                val totalElapsed = System.currentTimeMillis() - performCheckInStartTime
                Log.e(TAG, "========== 打卡异常 总耗时: ${totalElapsed}ms, 错误: ${e.message} ==========", e)
                
                _uiState.value = _uiState.value.copy(isCheckingIn = false)
                _checkInActionState.value = CheckInActionState.Failed(e.message ?: "打卡异常")
                _checkInError.value = "打卡失败: ${e.message}"
            }
        }
    }
    
    /**
     * 刷新打卡状态并执行自动打卡（供事件监听调用）
     */
    private fun refreshCheckInStateAndAutoCheckIn() {
        // loadCheckInState launches its own coroutine and returns, so it is not awaited. The 100
        // ms delay is the only ordering between the reload and performCheckIn, which on success
        // replaces the check-in state anyway.
        viewModelScope.launch {
            try {
                // 刷新打卡状态
                loadCheckInState()
                // 等待一小段时间
                kotlinx.coroutines.delay(100)
                // 执行打卡（使用缓存位置）
                performCheckIn()
            } catch (e: Exception) {
                Log.e(TAG, "刷新打卡状态并自动打卡失败", e)
            }
        }
    }
    
    /**
     * 启动倒计时更新
     */
    private fun startCountdown() {
        viewModelScope.launch {
            // The loop ends only when viewModelScope is cancelled, and delay is where that
            // cancellation takes effect.
            while (true) {
                kotlinx.coroutines.delay(1000L) // 每秒更新
                updateCountdown()
            }
        }
    }
    
    /**
     * 更新倒计时
     */
    private fun updateCountdown() {
        // The remaining time is recomputed from nextDeadline rather than decremented, so a late
        // tick never drifts. The > 0 guards match those in loadCheckInState.
        val currentState = _uiState.value.checkInState ?: return
        
        val now = System.currentTimeMillis()
        val remainingMs = (currentState.nextDeadline - now).coerceAtLeast(0)
        
        _uiState.value = _uiState.value.copy(
            checkInState = currentState.copy(
                remainingTimeMs = remainingMs,
                isWarning = remainingMs < WARNING_THRESHOLD_MS && remainingMs > 0,
                isDanger = remainingMs < DANGER_THRESHOLD_MS && remainingMs > 0
            )
        )
    }
    
    /**
     * 清除打卡错误
     */
    fun clearCheckInError() {
        _checkInError.value = null
    }
    
    /**
     * 请求获取当前位置
     * 后台异步刷新位置
     */
    fun fetchLocation() {
        // The saved location is shown first so the UI has something during the wait of up to 30 s.
        // Because this function is public and may run long after init, permission and the location
        // service are checked again.
        viewModelScope.launch {
            try {
                // 先加载缓存位置
                loadCachedLocation()
                
                // 检查权限
                val hasPermission = locationService.hasLocationPermission()
                val isServiceEnabled = locationService.isLocationServiceEnabled()
                Log.d(TAG, "权限状态: $hasPermission, 位置服务状态: $isServiceEnabled")
                
                if (!hasPermission) {
                    Log.w(TAG, "获取位置失败: 没有位置权限")
                    _isLocationLoading.value = false
                    return@launch
                }
                
                if (!isServiceEnabled) {
                    Log.w(TAG, "获取位置失败: 位置服务未启用")
                    _isLocationLoading.value = false
                    return@launch
                }
                
                // 后台请求新位置
                _isLocationLoading.value = true
                Log.d(TAG, "后台刷新位置")
                // A timeout of 30000 ms is passed. A null result keeps whatever location is
                // already shown. A fresh fix is saved, so later cache reads and performCheckIn's
                // fallback see it.
                val location = locationService.getCurrentLocation(timeoutMs = 30000)
                if (location == null) {
                    Log.w(TAG, "获取新位置失败，保留缓存位置")
                } else {
                    val city = location.city
                    Log.d(TAG, "成功获取新位置: ${city ?: "${location.lat}, ${location.lon}"}")
                    _currentLocation.value = location
                    
                    // 保存位置到缓存
                    settingsPreferences.saveLastLocation(location)
                }
                // The loading flag is cleared on every exit: the early returns, the normal end and
                // the catch.
                _isLocationLoading.value = false
            } catch (e: Exception) {
                Log.e(TAG, "获取位置异常", e)
                _isLocationLoading.value = false
            }
        }
    }
    
    /**
     * 刷新打卡状态
     */
    fun refreshCheckInState() {
        // Runs the same reload the EventBus listener triggers, including rescheduling reminders
        // when notifications are enabled.
        loadCheckInState()
    }
    
    /**
     * 刷新位置
     */
    fun refreshLocation() {
        // Works like fetchLocation but skips the saved-location step and uses isRefreshing, so a
        // failure leaves the current location unchanged.
        viewModelScope.launch {
            try {
                // 检查权限和位置服务
                val hasPermission = locationService.hasLocationPermission()
                val isServiceEnabled = locationService.isLocationServiceEnabled()
                
                if (!hasPermission || !isServiceEnabled) {
                    Log.w(TAG, "刷新位置失败: 权限或服务不可用")
                    _isRefreshing.value = false
                    return@launch
                }
                
                _isRefreshing.value = true
                Log.d(TAG, "用户手动刷新位置")
                
                val location = locationService.getCurrentLocation(timeoutMs = 30000)
                if (location == null) {
                    Log.w(TAG, "刷新位置失败")
                } else {
                    val city = location.city
                    Log.d(TAG, "刷新成功获取位置: ${city ?: "${location.lat}, ${location.lon}"}")
                    _currentLocation.value = location
                    
                    // 保存位置到缓存
                    settingsPreferences.saveLastLocation(location)
                }
                _isRefreshing.value = false
            } catch (e: Exception) {
                Log.e(TAG, "刷新位置异常", e)
                _isRefreshing.value = false
            }
        }
    }

    /**
     * Returns the action state to Idle. Nothing else here does so after Success or Failed.
     */
    fun resetCheckInActionState() {
        _checkInActionState.value = CheckInActionState.Idle
    }
}
