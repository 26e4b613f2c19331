/*
 * Declares the backend endpoints as Retrofit suspend functions, one HTTP call each. Every call
 * returns a Retrofit Response, so an HTTP error status comes back as a non-successful Response for
 * the caller to check, while transport failures still throw. Only the history lookup takes a
 * parameter outside the body, and the echo list and echo post share one path, told apart by GET
 * and POST.
 */
package app.data.api

import com.drarivan.areyouok.data.api.dto.CheckInRequest
import com.drarivan.areyouok.data.api.dto.EchoesResponse
import com.drarivan.areyouok.data.api.dto.HistoryResponse
import com.drarivan.areyouok.data.api.dto.MapStatsResponse
import com.drarivan.areyouok.data.api.dto.PostEchoRequest
import com.drarivan.areyouok.data.api.dto.RegisterRequest
import com.drarivan.areyouok.data.api.dto.SyncContactsRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 后端接口（Retrofit）。POST 请求体由 EncryptionInterceptor 加密；时间均为秒级时间戳。
 */
interface ApiService {
    @POST("api/register")
    suspend fun register(@Body request: RegisterRequest): Response<Unit>

    @POST("api/checkin")
    suspend fun checkIn(@Body request: CheckInRequest): Response<Unit>

    @GET("api/checkin/history")
    suspend fun getCheckInHistory(@Query("userId") userId: String): Response<HistoryResponse>

    @POST("api/contacts/sync")
    suspend fun syncContacts(@Body request: SyncContactsRequest): Response<Unit>

    @GET("api/map/stats")
    suspend fun getMapStats(): Response<MapStatsResponse>

    @GET("api/echoes")
    suspend fun getPublicEchoes(): Response<EchoesResponse>

    @POST("api/echoes")
    suspend fun postEcho(@Body request: PostEchoRequest): Response<Unit>
}
