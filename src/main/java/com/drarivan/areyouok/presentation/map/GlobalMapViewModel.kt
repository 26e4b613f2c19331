/*
 * Loads global map statistics and the user's current location into two StateFlows that the UI
 * observes. Construction starts both loads at once, each in its own coroutine in viewModelScope,
 * so neither waits for the other. Map state changes only by copying GlobalMapUiState, so a failed
 * load keeps the last points and config and sets only the error. refresh reruns the same load.
 */
package com.drarivan.areyouok.presentation.map

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarivan.areyouok.data.api.dto.LocationDto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import location.LocationDispatcher
import app.data.remote.Repository

class GlobalMapViewModel(
    private val apiRepository: Repository,
    private val locationService: LocationDispatcher
) : ViewModel() {

    private val _uiState = MutableStateFlow(GlobalMapUiState())
    val uiState: StateFlow<GlobalMapUiState> = _uiState.asStateFlow()

    private val _userLocation = MutableStateFlow<LocationDto?>(null)
    val userLocation: StateFlow<LocationDto?> = _userLocation.asStateFlow()

    init {
        loadMapStats()
        fetchUserLocation()
    }

    /**
     * 获取用户当前位置
     */
    private fun fetchUserLocation() {
        viewModelScope.launch {
            if (!locationService.hasLocationPermission()) {
                Log.w(TAG, "获取用户位置失败: 没有位置权限")
                _userLocation.value = null
                return@launch
            }
            if (!locationService.isLocationServiceEnabled()) {
                Log.w(TAG, "获取用户位置失败: 位置服务未启用")
                _userLocation.value = null
                return@launch
            }
            try {
                // A null result or any exception from the dispatcher leaves the location null
                // rather than failing the screen.
                val locationDto = locationService.getCurrentLocation(15000L)
                if (locationDto != null) {
                    // compareAndSet writes only while the flow still holds null, so a location
                    // that is already published is not replaced.
                    _userLocation.compareAndSet(null, locationDto)
                    Log.d(TAG, "获取用户位置成功: ${locationDto.lat}, ${locationDto.lon}")
                } else {
                    Log.w(TAG, "获取用户位置失败: 返回 null")
                    _userLocation.value = null
                }
            } catch (e: Exception) {
                Log.w(TAG, "获取用户位置异常: ${e.message}")
                _userLocation.value = null
            }
        }
    }

    /**
     * 加载地图统计数据
     */
    fun loadMapStats() {
        viewModelScope.launch {
            try {
                // Clearing error as the request starts drops a stale message on retry, while the
                // old points and config stay visible.
                _uiState.value = _uiState.value.copy(isLoading = true, error = null)

                val result = apiRepository.getMapStats()

                // On success, totalSparks is the sum of every point's count, so counts 3, 5 and 2
                // give 10, and an empty list gives 0.
                result.fold(
                    onSuccess = { response ->
                        _uiState.value = _uiState.value.copy(
                            points = response.points,
                            config = response.config,
                            totalSparks = response.points.sumOf { it.count },
                            isLoading = false
                        )
                        Log.d(TAG, "加载地图数据成功: ${response.points.size} 个热点, 总计 ${response.points.sumOf { it.count }} 活跃星火")
                    },
                    onFailure = { error ->
                        Log.e(TAG, "加载地图数据失败", error)
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            error = error.message ?: "加载失败"
                        )
                    }
                )
            } catch (e: Exception) {
                // Covers exceptions thrown outside the Result, such as from getMapStats itself,
                // with its own fallback text when the exception has no message.
                Log.e(TAG, "加载地图数据异常", e)
                _uiState.value = _uiState.value.copy(
                    isLoading = false,
                    error = e.message ?: "加载异常"
                )
            }
        }
    }

    /**
     * 刷新地图数据
     */
    fun refresh() {
        // Each call launches a new coroutine without cancelling earlier ones, so whichever
        // overlapping load finishes last sets the state.
        loadMapStats()
    }

    companion object {
        private const val TAG = "GlobalMapViewModel"
    }
}
