/*
 * Keeps one user ID in a preferences file that the constructor opens with encryption, and every
 * method below reads or writes that same key.
 */
package com.drarivan.areyouok.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

/**
 * 用户偏好设置管理类
 * 使用EncryptedSharedPreferences存储敏感数据
 */
class UserPreferences(private val context: Context) {
    private val masterKey = MasterKey.Builder(context)
        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        .build()

    /**
     * Created in the constructor from the master key built just above, so that key must exist
     * first. Key names are encrypted with AES256-SIV and values with AES256-GCM.
     */
    private val sharedPreferences: SharedPreferences = EncryptedSharedPreferences.create(
        context,
        PREFS_NAME,
        masterKey,
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    companion object {
        private const val PREFS_NAME = "user_prefs"
        private const val KEY_USER_ID = "user_id"
    }

    /**
     * 检查是否已有用户ID
     */
    fun hasUserId(): Boolean {
        return getUserId() != null
    }

    /**
     * 获取用户ID
     */
    fun getUserId(): String? {
        return sharedPreferences.getString(KEY_USER_ID, null)
    }

    /**
     * 保存用户ID
     */
    fun saveUserId(userId: String) {
        // apply() writes to disk in the background, but getUserId sees the new value at once.
        sharedPreferences.edit().putString(KEY_USER_ID, userId).apply()
    }

    /**
     * 清除用户ID
     */
    fun clearUserId() {
        sharedPreferences.edit().remove(KEY_USER_ID).apply()
    }
}
