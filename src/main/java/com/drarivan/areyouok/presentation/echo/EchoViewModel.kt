/*
 * Holds the public echo wall list and the state of one post attempt as read-only StateFlows for
 * the UI. Creating it starts a first load, and loadEchoes replaces the list only on success.
 * postEcho validates the text before the network call, then moves the status through Posting to
 * Success or Error, and a timer later returns it to Idle. Each call launches its own coroutine in
 * viewModelScope, so overlapping calls share the same flows.
 */
package com.drarivan.areyouok.presentation.echo

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarivan.areyouok.data.api.dto.Echo
import app.data.remote.Repository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * 回响视图模型
 */
class EchoViewModel(
    private val apiRepository: Repository
) : ViewModel() {

    companion object {
        private const val TAG = "EchoViewModel"
        /**
         * Compared with content.length, which counts UTF-16 chars, so one emoji may count as two.
         */
        private const val MAX_CONTENT_LENGTH = 500
    }

    // 公开回响列表
    private val _echoes = MutableStateFlow<List<Echo>>(emptyList())
    val echoes: StateFlow<List<Echo>> = _echoes.asStateFlow()

    // 加载状态
    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // 发送状态
    private val _postStatus = MutableStateFlow<PostEchoStatus>(PostEchoStatus.Idle)
    val postStatus: StateFlow<PostEchoStatus> = _postStatus.asStateFlow()

    /**
     * The fetch starts in the constructor, before any screen asks for it.
     */
    init {
        // 初始加载回响墙
        loadEchoes()
    }

    /**
     * 清除发送状态
     */
    fun clearPostStatus() {
        // Lets the UI dismiss Success or Error at once.
        _postStatus.value = PostEchoStatus.Idle
    }

    /**
     * 加载公开回响列表
     */
    fun loadEchoes() {
        viewModelScope.launch {
            _isLoading.value = true
            try {
                Log.d(TAG, "加载公开回响列表")
                // Failures come either as a failed Result or a thrown exception; both are only
                // logged and leave _echoes unchanged.
                apiRepository.getPublicEchoes()
                    .onSuccess { echoList ->
                        _echoes.value = echoList
                        Log.d(TAG, "加载成功: ${echoList.size} 条回响")
                    }
                    .onFailure { e ->
                        Log.e(TAG, "加载失败", e)
                        // 静默失败，保留当前列表
                    }
            } catch (e: Exception) {
                Log.e(TAG, "加载异常", e)
            } finally {
                // Runs on every path, including exceptions, so the spinner cannot stay on.
                _isLoading.value = false
            }
        }
    }

    /**
     * 投放回响到回响墙
     */
    fun postEcho(content: String) {
        viewModelScope.launch {
            // 校验内容
            if (content.length > MAX_CONTENT_LENGTH) {
                // Length is checked first, so 600 spaces report "too long" rather than "empty".
                _postStatus.value = PostEchoStatus.Error("内容过长（最大500字符）")
                return@launch
            }

            // Whitespace-only input such as "   " counts as empty.
            if (content.isBlank()) {
                _postStatus.value = PostEchoStatus.Error("内容不能为空")
                return@launch
            }

            // Set only after both checks pass, so invalid input never shows Posting.
            _postStatus.value = PostEchoStatus.Posting
            Log.d(TAG, "发送回响: contentLength=${content.length}")

            try {
                // 调用发送接口
                apiRepository.postEcho(content)
                    .onSuccess {
                        Log.d(TAG, "发送成功")
                        // Success stays for 3 s, then this coroutine sets Idle itself, unless a
                        // newer post has set its own status in the meantime.
                        _postStatus.value = PostEchoStatus.Success("信号已发送，等待审核通过")

                        // 3秒后清除状态
                        delay(3000)
                        if (_postStatus.value is PostEchoStatus.Success) _postStatus.value = PostEchoStatus.Idle
                    }
                    .onFailure { e ->
                        Log.e(TAG, "发送失败", e)
                        _postStatus.value = PostEchoStatus.Error(e.message ?: "发送失败")

                        // 5秒后重置
                        delay(5000)
                        _postStatus.value = PostEchoStatus.Idle
                    }
            } catch (e: Exception) {
                Log.e(TAG, "发送异常", e)
                // Covers exceptions thrown by postEcho itself rather than returned in its Result.
                _postStatus.value = PostEchoStatus.Error(e.message ?: "发送异常")

                // 5秒后重置
                delay(5000)
                _postStatus.value = PostEchoStatus.Idle
            }
        }
    }
}
