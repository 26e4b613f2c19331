/*
 * Turns each backend call into a Result. Every public method reads the stored user ID where the
 * request needs one, calls the Retrofit service, and returns success with the body data or a
 * failure. Non-2xx responses are mapped to an AppException subtype by status code in
 * errorFromResponse. Thrown exceptions go through toAppException, which maps HTTP, timeout and IO
 * errors and rethrows coroutine cancellation. The only state is the injected service and
 * preferences. If no user ID is stored, the methods that need one fail before sending any request.
 */
package app.data.remote

import android.util.Log
import app.data.api.ApiService
import com.drarivan.areyouok.data.api.dto.CheckInHistoryItem
import com.drarivan.areyouok.data.api.dto.CheckInRequest
import com.drarivan.areyouok.data.api.dto.ContactDto
import com.drarivan.areyouok.data.api.dto.Echo
import com.drarivan.areyouok.data.api.dto.EchoesResponse
import com.drarivan.areyouok.data.api.dto.HistoryResponse
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.data.api.dto.MapStatsResponse
import com.drarivan.areyouok.data.api.dto.PostEchoRequest
import com.drarivan.areyouok.data.api.dto.SyncContactsRequest
import com.drarivan.areyouok.data.preferences.UserPreferences
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

// ============================================================
// API Repository 实现 - 后端通信
// ============================================================

/**
 * API Repository 实现
 *
 * 使用 Result 类型提供类型安全的错误处理:
 * - 成功: Result.success(data)
 * - 失败: Result.failure(AppException)
 */
class ApiRepository(
    private val apiService: ApiService,
    private val userPreferences: UserPreferences // 注入用户偏好,获取当前用户 ID
) : Repository {
    private companion object {
        const val TAG = "ApiRepository"
    }

    /**
     * 执行打卡
     *
     * @return Result<Unit>
     *   - 成功: Result.success(Unit)
     *   - 失败: Result.failure(AppException)
     */
    override suspend fun checkIn(
        nextDeadline: Long,
        location: LocationDto?,
    ): Result<Unit> {
        // Taken before the try so the catch block can still report elapsed time when requireUserId
        // or the network call throws.
        val startTime = System.currentTimeMillis()
        return try {
            val userId = requireUserId()
            val request = CheckInRequest(
                userId = userId,
                nextCheckInDeadline = nextDeadline,
                location = location
            )

            Log.d(TAG, "[打卡] 开始请求: userId=$userId, nextDeadline=$nextDeadline, hasLocation=${location != null}")
            // With a Response return type, Retrofit returns a non-2xx status here instead of
            // throwing it. So it is handled by the isSuccessful check, while IO and timeout errors
            // arrive in the catch.
            val response = apiService.checkIn(request)
            val elapsed = System.currentTimeMillis() - startTime

            if (response.isSuccessful) {
                Log.d(TAG, "[打卡] 请求成功 耗时: ${elapsed}ms")
                Result.success(Unit)
            } else {
                Log.e(TAG, "[打卡] 请求失败 耗时: ${elapsed}ms, code=${response.code()}")
                // errorFromResponse logs again, so one failed check-in produces two error log
                // lines.
                Result.failure(errorFromResponse(response))
            }
        } catch (e: Exception) {
            Log.e(TAG, "[打卡] 请求异常 耗时: ${System.currentTimeMillis() - startTime}ms, error=${e.message}")
            // Example: with no stored user ID, the IllegalStateException from requireUserId falls
            // to the else branch and becomes UnknownException("未知错误: User not registered").
            Result.failure(e.toAppException("打卡"))
        }
    }

    /**
     * 获取打卡历史
     *
     * @return Result<List<CheckInHistoryItem>>
     *   - 成功: Result.success(List<CheckInHistoryItem>)
     *   - 失败: Result.failure(AppException)
     */
    override suspend fun getCheckInHistory(): Result<List<CheckInHistoryItem>> {
        return try {
            val userId = requireUserId()
            Log.d(TAG, "获取打卡历史: userId=$userId")
            val response = apiService.getCheckInHistory(userId)

            if (response.isSuccessful) {
                // A successful response whose body or history is null is treated as an empty
                // history and still returns success.
                val history = response.body()?.history ?: emptyList()
                Log.d(TAG, "获取打卡历史成功: ${history.size} 条记录")
                Result.success(history)
            } else {
                Result.failure(errorFromResponse(response))
            }
        } catch (e: Exception) {
            Result.failure(e.toAppException("获取打卡历史"))
        }
    }

    /**
     * 获取地图统计数据
     *
     * @return Result<MapStatsResponse>
     *   - 成功: Result.success(MapStatsResponse)
     *   - 失败: Result.failure(AppException)
     */
    override suspend fun getMapStats(): Result<MapStatsResponse> {
        return try {
            Log.d(TAG, "获取地图统计数据")

            val response = apiService.getMapStats()

            if (response.isSuccessful) {
                val mapStats = response.body()
                // There is no empty fallback here, unlike the history and echo lists. A 2xx
                // response with a null body becomes a failure.
                if (mapStats != null) {
                    Log.d(TAG, "获取地图统计数据成功: ${mapStats.points.size} 个热点")
                    Result.success(mapStats)
                } else {
                    Log.e(TAG, "获取地图统计数据失败: body is null")
                    Result.failure(UnknownException("响应数据为空"))
                }
            } else {
                Result.failure(errorFromResponse(response))
            }
        } catch (e: Exception) {
            Result.failure(e.toAppException("获取地图统计数据"))
        }
    }

    /**
     * 获取公开回响列表
     *
     * @return Result<List<Echo>>
     *   - 成功: Result.success(List<Echo>)
     *   - 失败: Result.failure(AppException)
     */
    override suspend fun getPublicEchoes(): Result<List<Echo>> {
        return try {
            Log.d(TAG, "获取公开回响")

            val response = apiService.getPublicEchoes()

            if (response.isSuccessful) {
                // As with the history, a null body or null echoes list gives an empty list and
                // success, not a failure.
                val echoes = response.body()?.echoes ?: emptyList()
                Log.d(TAG, "获取公开回响成功: ${echoes.size} 条")
                Result.success(echoes)
            } else {
                Result.failure(errorFromResponse(response))
            }
        } catch (e: Exception) {
            Result.failure(e.toAppException("获取公开回响"))
        }
    }

    /**
     * 发送回响
     *
     * @return Result<Unit>
     *   - 成功: Result.success(Unit)
     *   - 失败: Result.failure(AppException)
     */
    override suspend fun postEcho(content: String): Result<Unit> {
        return try {
            // 验证内容长度
            if (content.length > 500) {
                // This failure is returned directly, not through toAppException, so the Result
                // holds an IllegalArgumentException. The check runs before the user ID lookup, so
                // nothing is sent. Length counts UTF-16 chars: 500 passes, 501 fails.
                return Result.failure(IllegalArgumentException("Content too long (max 500 chars)"))
            }

            val userId = requireUserId()
            val request = PostEchoRequest(userId = userId, content = content)
            Log.d(TAG, "发送回响: userId=$userId, contentLength=${content.length}")

            val response = apiService.postEcho(request)

            if (response.isSuccessful) {
                Log.d(TAG, "发送回响成功")
                Result.success(Unit)
            } else {
                Result.failure(errorFromResponse(response))
            }
        } catch (e: Exception) {
            Result.failure(e.toAppException("发送回响"))
        }
    }

    /**
     * 同步联系人和遗言到服务器
     *
     * @return Result<Unit>
     *   - 成功: Result.success(Unit)
     *   - 失败: Result.failure(AppException)
     */
    override suspend fun syncContacts(contacts: List<ContactDto>, legacy: String?): Result<Unit> {
        return try {
            val userId = requireUserId()
            // A null legacy message is passed through as null, not replaced with an empty string.
            val request = SyncContactsRequest(
                userId = userId,
                legacyMessage = legacy,
                contacts = contacts
            )

            // 打印请求参数（遗言超过 100 字时截断）
            val contactsStr = contacts.joinToString(", ") { "${it.type}:${it.value}" }
            // Example: a 150-char message logs its first 100 chars, then ..., then (长度: 150). A
            // message of 100 chars or fewer is logged whole in quotes, and null logs as null.
            val legacyStr = legacy?.let {
                if (it.length > 100) "\"${it.take(100)}...\" (长度: ${it.length})" else "\"$it\""
            } ?: "null"

            Log.d(TAG, "同步联系人和遗言: userId=$userId")
            Log.d(TAG, "  联系人列表 (${contacts.size}个): [$contactsStr]")
            Log.d(TAG, "  遗言内容: $legacyStr")

            val response = apiService.syncContacts(request)

            if (response.isSuccessful) {
                Log.d(TAG, "同步成功")
                Result.success(Unit)
            } else {
                Result.failure(errorFromResponse(response))
            }
        } catch (e: Exception) {
            Result.failure(e.toAppException("同步联系人和遗言"))
        }
    }

    /**
     * 获取当前用户 ID
     *
     * @throws IllegalStateException 如果未注册设备
     */
    private fun requireUserId(): String {
        // Every caller runs this inside its try block. A missing ID therefore turns into a failed
        // Result via toAppException instead of escaping the suspend call.
        return userPreferences.getUserId()
            ?: throw IllegalStateException("User not registered")
    }

    /**
     * Maps an unsuccessful status: 401 to Unauthorized, 403 to Forbidden, 429 to RateLimit and
     * 500–599 to Server. Any other code becomes UnknownException with that code, e.g. 404 gives
     * "请求失败: 404".
     */
    private fun errorFromResponse(response: Response<*>): AppException {
        val code = response.code()
        // OkHttp's string() reads the error body stream, which can be consumed only once. This log
        // line is its only reader.
        Log.e(TAG, "API 请求失败: code=$code, body=${response.errorBody()?.string()}")
        return when (code) {
            401 -> UnauthorizedException()
            403 -> ForbiddenException()
            429 -> RateLimitException("请求过于频繁，请稍后再试")
            in 500..599 -> ServerException()
            else -> UnknownException("请求失败: $code")
        }
    }

    /**
     * Branch order matters: SocketTimeoutException and UnknownHostException are both IOException
     * subclasses, so they must be tested before the IOException branch or they would become a
     * plain NetworkException. An AppException is passed through unchanged. A cancellation is
     * rethrown, so the caller's coroutine stops instead of getting a failure.
     */
    private fun Exception.toAppException(operation: String): AppException {
        // The HttpException branch uses the same code mapping as errorFromResponse. Its
        // RateLimitException relies on the default message, which matches the text passed there.
        return when (this) {
            is CancellationException -> throw this
            is HttpException -> {
                Log.e(TAG, "$operation HTTP 异常: code=${code()}", this)
                when (code()) {
                    401 -> UnauthorizedException()
                    403 -> ForbiddenException()
                    429 -> RateLimitException()
                    in 500..599 -> ServerException()
                    else -> UnknownException("请求失败: ${code()}")
                }
            }
            is SocketTimeoutException -> {
                Log.e(TAG, "$operation 超时异常", this)
                // This is the package's own TimeoutException, an AppException. No cause is
                // attached here, unlike the plain IOException branch.
                TimeoutException()
            }
            is UnknownHostException -> {
                Log.e(TAG, "$operation 网络连接异常", this)
                // UnknownHostException is mapped to the default NetworkException without the
                // original exception as cause.
                NetworkException()
            }
            is IOException -> {
                Log.e(TAG, "$operation 网络 IO 异常", this)
                NetworkException(cause = this)
            }
            is AppException -> this
            else -> {
                Log.e(TAG, "$operation 未知异常", this)
                // message can be null, which gives "未知错误: null". The original exception is kept as
                // the cause.
                UnknownException("未知错误: ${message}", this)
            }
        }
    }
}
