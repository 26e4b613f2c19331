/*
 * Suspends for 500 ms and then runs onBackClick, so it must be called from a coroutine.
 */
package com.drarivan.areyouok.presentation.settings

import kotlinx.coroutines.delay

internal suspend fun delayThenBack(onBackClick: () -> Unit) {
    delay(500)
    onBackClick()
}
