/*
 * Suspend-based contract for the backend calls the app makes, each answering with a Kotlin Result
 * rather than a raw HTTP Response.
 */
package app.data.remote

import com.drarivan.areyouok.data.api.dto.CheckInHistoryItem
import com.drarivan.areyouok.data.api.dto.ContactDto
import com.drarivan.areyouok.data.api.dto.Echo
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.data.api.dto.MapStatsResponse

/**
 * 后端数据仓库；失败时返回 Result.failure(AppException)
 */
interface Repository {
    /**
     * location defaults to null, so a check-in can be sent with only the next deadline.
     */
    suspend fun checkIn(nextDeadline: Long, location: LocationDto? = null): Result<Unit>

    suspend fun getCheckInHistory(): Result<List<CheckInHistoryItem>>

    suspend fun getMapStats(): Result<MapStatsResponse>

    suspend fun getPublicEchoes(): Result<List<Echo>>

    suspend fun postEcho(content: String): Result<Unit>

    suspend fun syncContacts(contacts: List<ContactDto>, legacy: String?): Result<Unit>
}
