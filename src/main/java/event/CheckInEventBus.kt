/*
 * A shared flow of check-in events; without replay, events emitted with no collector are dropped.
 */
package event

import kotlinx.coroutines.flow.MutableSharedFlow

/** 打卡事件 */
sealed class CheckInEvent {
    /** 请求自动打卡 */
    object Triggered : CheckInEvent()
}

/**
 * 打卡事件总线：首页 ViewModel 收到 Triggered 后自动打卡
 */
object CheckInEventBus {
    val events = MutableSharedFlow<CheckInEvent>(extraBufferCapacity = 8)
}
