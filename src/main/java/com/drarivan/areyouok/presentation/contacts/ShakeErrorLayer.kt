/*
 * Each swing waits 50 ms, so the shake suspends its caller for about 300 ms and then leaves the
 * offset at zero.
 */
package com.drarivan.areyouok.presentation.contacts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// 校验失败时左右抖动三次，最后复位
suspend fun shakeErrorLayer(errorShakeOffset: MutableState<Float>) {
    repeat(3) {
        errorShakeOffset.value = -8f
        delay(50)
        errorShakeOffset.value = 8f
        delay(50)
    }
    errorShakeOffset.value = 0f
}
