/*
 * Finds the device's position for the app. getCurrentLocation checks permission, and that a
 * provider is on, before handing off to fetchLocationWithTimeout. awaitLocation waits on the GPS
 * and network providers through fetchLocationFromProviders. fetchLocationAndCity chains that wait
 * with lookupCityName, which runs CityNameLookup on the IO dispatcher. finishLocation bundles the
 * cleanup of one attempt: it removes the listener, cancels the timeout and resumes the waiter.
 */
package location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.drarivan.areyouok.data.api.dto.LocationDto
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 定位服务：向每个已启用的定位源请求位置，取最精确的一次定位（精度优于 50 米时提前结束），
 * 超时时返回目前最好的定位，再由 Geocoder 查出城市名。
 */
class LocationDispatcher(@JvmField val context: Context) {
    val locationManager: LocationManager =
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * Either permission is enough, so coarse location alone counts as granted.
     */
    fun hasLocationPermission(): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    fun isLocationServiceEnabled(): Boolean =
        PROVIDERS.any { locationManager.isProviderEnabled(it) }

    /** 获取当前位置（含城市名）；无权限、定位关闭、超时或失败时返回 null */
    suspend fun getCurrentLocation(timeoutMs: Long = 30000): LocationDto? {
        // Both checks come first, so a refused request registers no listener and returns null at
        // once.
        if (!hasLocationPermission() || !isLocationServiceEnabled()) return null
        return fetchLocationWithTimeout(timeoutMs, this)
    }

    /** 等待各定位源的定位，最长 timeoutMs */
    internal suspend fun awaitLocation(timeoutMs: Long): Location? =
        fetchLocationFromProviders(this, PROVIDERS, timeoutMs)

    suspend fun lookupCityName(lat: Double, lon: Double): String? =
        withContext(Dispatchers.IO) { CityNameLookup(this@LocationDispatcher, lat, lon).call() }

    companion object {
        private val PROVIDERS = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)

        /** 结束一次定位：移除监听、取消超时任务，并以该位置（可为 null）恢复等待者 */
        @JvmStatic
        fun finishLocation(
            service: LocationDispatcher,
            continuation: CancellableContinuation<Location?>,
            listener: LocationListener?,
            timeoutJob: Job?,
            location: Location?
        ) {
            listener?.let { service.locationManager.removeUpdates(it) }
            timeoutJob?.cancel()
            // The isActive check lets a late second finish, such as a timeout racing a fix, pass
            // without resuming the continuation twice, which would throw.
            if (continuation.isActive) continuation.resume(location)
            Log.d("LocationService", "定位结束: ${location?.latitude}, ${location?.longitude}")
        }
    }
}

/**
 * 超时内的一次定位：定位源的等待占超时的四分之三，余下的时间留给城市名查询，
 * 这样超时到来时返回的是目前最好的定位。
 */
internal suspend fun fetchLocationAndCity(timeoutMs: Long, service: LocationDispatcher): LocationDto? {
    // timeoutMs * 3 / 4 multiplies first in Long arithmetic, so 30000 gives 22500 ms for the fix
    // instead of the fraction rounding to zero. A null fix ends here with null.
    val location = service.awaitLocation(timeoutMs * 3 / 4) ?: return null
    // A null city name still yields a LocationDto with the coordinates.
    return LocationDto(location.latitude, location.longitude, service.lookupCityName(location.latitude, location.longitude))
}
