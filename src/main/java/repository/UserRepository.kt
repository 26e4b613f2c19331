/*
 * Registers this device under a stable user ID. It reuses a saved ID or tries a new UUID, and it
 * saves the ID only after the server accepts it.
 */
package repository

import android.util.Log
import app.data.api.ApiService
import com.drarivan.areyouok.data.api.dto.RegisterRequest
import com.drarivan.areyouok.data.preferences.UserPreferences
import java.util.UUID

/**
 * 用户注册：沿用已保存的用户 ID（首次生成一个），向服务器注册后保存。
 */
class UserRepository(
    private val apiService: ApiService,
    private val userPreferences: UserPreferences
) {
    suspend fun registerUser(deviceToken: String?): String? {
        // A failed first registration stores nothing, so the next attempt tries a different UUID.
        val userId = userPreferences.getUserId() ?: UUID.randomUUID().toString()
        return try {
            val response = apiService.register(RegisterRequest(userId, deviceToken))
            // A non-2xx reply and a thrown exception both give null, so callers cannot tell them
            // apart; only the log shows the code.
            if (response.isSuccessful) {
                userPreferences.saveUserId(userId)
                userId
            } else {
                Log.e(TAG, "注册失败: code=${response.code()}")
                null
            }
        } catch (e: Exception) {
            Log.e(TAG, "注册异常", e)
            null
        }
    }

    private companion object {
        const val TAG = "UserRepository"
    }
}
