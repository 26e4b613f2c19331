/*
 * Posts app events into one shared flow for its collectors.
 */
package event

import kotlinx.coroutines.flow.MutableSharedFlow

/** 应用内事件 */
sealed interface AppEvent

/** 打卡周期已在设置中更改 */
object CheckInPeriodChanged : AppEvent

/** 通知权限已授予 */
object NotificationPermissionGranted : AppEvent

/**
 * 设置页发往首页的事件总线
 */
object EventBus {
    val events = MutableSharedFlow<AppEvent>(extraBufferCapacity = 8)

    fun post(event: AppEvent) {
        // tryEmit never suspends. It drops the event when nothing collects, and it returns false
        // without sending once eight events wait unconsumed.
        events.tryEmit(event)
    }
}
