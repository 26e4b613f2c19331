/*
 * Keeps the check-in record list as one JSON string under a single DataStore preferences key,
 * using a Moshi adapter for List<CheckInRecord>. Every write serializes the whole list, and every
 * read parses it back. checkInRecordsFlow emits the list again on each store change, while
 * getCheckInRecordsSync takes only the current value. Adding one record reads the list, appends
 * the record, re-sorts it and writes the whole list back.
 */
package com.drarivan.areyouok.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.drarivan.areyouok.data.model.CheckInRecord
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * 签到记录的DataStore存储类
 */
class CheckInPreferences(private val context: Context) {

    /**
     * Backed by the Context extension at the bottom of the file, which stores its preferences
     * under the file name "check_in_records".
     */
    private val dataStore = context.checkInDataStore

    companion object {
        // 签到记录列表的JSON字符串
        private val CHECK_IN_RECORDS_JSON = stringPreferencesKey("check_in_records_json")
    }

    // Moshi实例和适配器
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    
    // 对于 List<CheckInRecord> 的类型
    private val checkInRecordListType: Type = Types.newParameterizedType(
        List::class.java,
        CheckInRecord::class.java
    )
    
    // 为 List<CheckInRecord> 创建适配器
    private val checkInRecordListAdapter = moshi.adapter<List<CheckInRecord>>(checkInRecordListType)

    /**
     * 保存签到记录列表
     */
    suspend fun saveCheckInRecords(records: List<CheckInRecord>) {
        dataStore.edit { prefs ->
            prefs[CHECK_IN_RECORDS_JSON] = serializeCheckInRecords(records)
        }
    }

    /**
     * 获取签到记录列表Flow
     */
    val checkInRecordsFlow: Flow<List<CheckInRecord>> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                // Emitting empty preferences on a read IOException leaves the key absent, so the
                // map below parses "[]" into an empty list. Any other exception still reaches the
                // collector.
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { prefs ->
            parseCheckInRecords(prefs[CHECK_IN_RECORDS_JSON] ?: "[]")
        }

    /**
     * 同步获取签到记录列表
     */
    suspend fun getCheckInRecordsSync(): List<CheckInRecord> {
        // Here map runs before catch, so the IOException fallback emits an empty list directly.
        // first() suspends until the store gives its current value, then stops collecting.
        return dataStore.data
            .map { prefs ->
                parseCheckInRecords(prefs[CHECK_IN_RECORDS_JSON] ?: "[]")
            }
            .catch { exception ->
                if (exception is IOException) {
                    emit(emptyList())
                } else {
                    throw exception
                }
            }
            .first()
    }

    /**
     * 从JSON字符串解析出签到记录列表
     */
    private fun parseCheckInRecords(json: String): List<CheckInRecord> {
        // A missing key arrives here as "[]". That case and the empty string return early without
        // calling Moshi.
        if (json.isEmpty() || json == "[]") return emptyList()
        
        return try {
            // fromJson gives null for a JSON null literal. Malformed JSON throws, and both cases
            // yield an empty list, so corrupt stored data reads as no records.
            checkInRecordListAdapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 将签到记录列表转换为JSON字符串
     */
    private fun serializeCheckInRecords(records: List<CheckInRecord>): String {
        return try {
            // If serialization fails, "[]" is written, which replaces any stored records with an
            // empty list.
            checkInRecordListAdapter.toJson(records) ?: "[]"
        } catch (e: Exception) {
            e.printStackTrace()
            "[]"
        }
    }

    /**
     * 添加单个签到记录
     */
    suspend fun saveCheckInRecord(record: CheckInRecord) {
        // Example: stored timestamps [5, 3] plus a new record at 4 become [5, 3, 4], then [5, 4,
        // 3] after sorting. The same record added twice is kept twice.
        val currentRecords = getCheckInRecordsSync().toMutableList()
        currentRecords.add(record)
        
        // 按时间戳降序排序，确保最新的记录在前面
        val sortedRecords = currentRecords.sortedByDescending { it.timestamp }
        
        // 保存更新后的列表
        saveCheckInRecords(sortedRecords)
    }

    /**
     * 清空签到记录
     */
    suspend fun clearAll() {
        // Removes every key in this preferences file. Readers then fall back to "[]" and get an
        // empty list.
        dataStore.edit { prefs ->
            prefs.clear()
        }
    }
}

// 创建DataStore实例
internal val Context.checkInDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "check_in_records"
)
