/*
 * Acts as the timeout side of the location fetch. After timeoutMs it tries to claim the shared
 * finished flag. If it wins, it finishes the fetch with whatever location was last stored, which
 * may be null.
 */
package location

import android.location.Location
import android.location.LocationListener
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal suspend fun waitForLocation(
    timeoutMs: Long,
    finished: AtomicReference<Boolean>,
    service: LocationDispatcher,
    continuation: CancellableContinuation<Location?>,
    listenerRef: Ref.ObjectRef<LocationListener?>,
    timeoutRef: Ref.ObjectRef<Job?>,
    latestLocation: AtomicReference<Location?>
) {
    delay(timeoutMs)
    while (true) {
        // Only the party whose compareAndSet flips false to true finishes the fetch. A failed
        // attempt means the flag is already true, so the next check exits at once.
        val canFinish = finished.compareAndSet(false, true)
        if (canFinish) {
            LocationDispatcher.finishLocation(
                service,
                continuation,
                listenerRef.element,
                timeoutRef.element,
                latestLocation.get()
            )
            break
        } else if (finished.get()) {
            // 如果已经有完成的值，退出等待避免阻塞
            break
        }
    }
}
