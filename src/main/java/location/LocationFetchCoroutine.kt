/*
 * Fetches a device location under a time limit. fetchLocationWithTimeout wraps
 * fetchLocationAndCity in withTimeoutOrNull, turns a timeout or an error into null, and lets
 * cancellation through. fetchLocationFromProviders suspends on one continuation that several
 * parties can finish: a location listener, a delayed timeout job, a cancellation handler and a
 * registration step on the main dispatcher. They share the latest location, a finished flag and
 * holders for the listener and the timeout job.
 */
package location

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationListener
import android.util.Log
import com.drarivan.areyouok.data.api.dto.LocationDto
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

private const val TAG = "LocationService"

internal suspend fun fetchLocationWithTimeout(
    timeoutMs: Long,
    service: LocationDispatcher
): LocationDto? {
    return try {
        val result = withTimeoutOrNull(timeoutMs) {
            fetchLocationAndCity(timeoutMs, service)
        }
        // A null here can mean the timeout expired or that fetchLocationAndCity itself returned
        // null, and both cases are logged as a timeout.
        if (result == null) {
            Log.w(TAG, "获取位置超时")
            null
        } else {
            result
        }
    } catch (e: CancellationException) {
        Log.d(TAG, "位置获取被取消")
        // Cancellation is rethrown so the caller's coroutine still stops. This catch must stay
        // before the generic Exception catch, which would otherwise swallow it.
        throw e
    } catch (e: Exception) {
        Log.e(TAG, "获取位置异常", e)
        null
    }
}

@SuppressLint("MissingPermission")
internal suspend fun fetchLocationFromProviders(
    service: LocationDispatcher,
    providers: List<String>,
    timeoutMs: Long
): Location? = suspendCancellableCoroutine { continuation ->
    val latestLocation = AtomicReference<Location?>(null)
    // The one-shot flag that the finishing parties race on, so the continuation is resumed at most
    // once.
    val finished = AtomicReference(false)

    // 先声明容器，稍后填充
    val listenerRef = Ref.ObjectRef<LocationListener?>()
    // The holders start empty because the listener, the timeout job and the cancel handler each
    // need references to the others before all of them exist.
    val timeoutRef = Ref.ObjectRef<Job?>()

    // 定义 listener
    val locationListener = LocationUpdateListener(
        service,
        latestLocation,
        continuation,
        finished,
        listenerRef,
        timeoutRef
    )

    // 填充容器
    listenerRef.element = locationListener
    // The timeout job runs in its own IO scope, not the caller's, so it is reached only through
    // timeoutRef.
    timeoutRef.element = CoroutineScope(Dispatchers.IO).launch {
        waitForLocation(
            timeoutMs,
            finished,
            service,
            continuation,
            listenerRef,
            timeoutRef,
            latestLocation
        )
    }

    // 注册取消回调
    continuation.invokeOnCancellation(
        LocationCancelHandler(
            service,
            latestLocation,
            continuation,
            finished,
            listenerRef,
            timeoutRef
        )
    )

    // 在主线程注册位置监听
    CoroutineScope(Dispatchers.Main).launch {
        RegisterListenersCoroutine(
            providers,
            service,
            locationListener,
            finished,
            continuation,
            listenerRef,
            timeoutRef,
            latestLocation
        ).run()
    }
}
