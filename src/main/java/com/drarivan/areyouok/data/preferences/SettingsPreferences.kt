/*
 * Keeps the app's user settings in a Preferences DataStore and turns them into one AppSettings
 * object. Contacts and the legacy-message history are stored as JSON strings through Moshi
 * adapters. Every other value is a primitive or an enum name. Reads go through settingsFlow, or
 * through one-shot getters that take the first snapshot of dataStore.data. Each write is its own
 * edit transaction, so a stored key stays absent, and its default applies, until something sets
 * it.
 */
package com.drarivan.areyouok.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.model.AppTheme
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.DisplaySize
import com.drarivan.areyouok.data.model.LegacyHistoryList
import com.drarivan.areyouok.data.model.LegacyMessageHistory
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class SettingsPreferences(
    private val context: Context
) {
    /**
     * The preferencesDataStore delegate at the bottom of the file yields one DataStore per file
     * name, so every instance of this class shares the same stored data.
     */
    private val dataStore: DataStore<Preferences> = context.dataStore
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    /**
     * The element type has to be passed as a parameterized type because List<Contact> loses its
     * type argument at runtime.
     */
    private val contactListType = Types.newParameterizedType(List::class.java, Contact::class.java)
    private val contactListAdapter = moshi.adapter<List<Contact>>(contactListType)
    private val legacyHistoryAdapter = moshi.adapter(LegacyHistoryList::class.java)

    /**
     * These key names are what is written to disk, so renaming one makes earlier saved values
     * unreachable and that setting falls back to its default. THEME, DISPLAY_SIZE and LANGUAGE
     * hold enum constant names.
     */
    companion object {
        private val CONTACTS_JSON = stringPreferencesKey("contacts_json")
        private val SHOW_CONTACTS_ON_HOME = booleanPreferencesKey("show_contacts_on_home")
        private val LEGACY_MESSAGE = stringPreferencesKey("legacy_message")
        private val SHOW_LEGACY_ON_HOME = booleanPreferencesKey("show_legacy_on_home")
        private val LEGACY_HISTORY = stringPreferencesKey("legacy_history")
        private val HAS_EDITED_LEGACY = booleanPreferencesKey("has_edited_legacy")
        private val CHECK_IN_PERIOD_DAYS = intPreferencesKey("check_in_period_days")
        private val SHOW_LOCATION_ON_HOME = booleanPreferencesKey("show_location_on_home")
        private val AUTO_LOCATION = booleanPreferencesKey("auto_location")
        private val LAST_LOCATION_LAT = doublePreferencesKey("last_location_lat")
        private val LAST_LOCATION_LON = doublePreferencesKey("last_location_lon")
        private val LAST_LOCATION_CITY = stringPreferencesKey("last_location_city")
        private val ENABLE_NOTIFICATIONS = booleanPreferencesKey("enable_notifications")
        private val THEME = stringPreferencesKey("theme")
        private val DISPLAY_SIZE = stringPreferencesKey("display_size")
        private val LANGUAGE = stringPreferencesKey("language")
    }

    /**
     * Empty or "[]" input returns without calling Moshi. Malformed JSON, or JSON that does not
     * match Contact, yields an empty list instead of an exception.
     */
    private fun parseContacts(json: String): List<Contact> {
        return if (json.isEmpty() || json == "[]") {
            emptyList()
        } else {
            try {
                contactListAdapter.fromJson(json) ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

    /**
     * Falls back to "[]", which parseContacts reads back as an empty list.
     */
    private fun serializeContacts(contacts: List<Contact>): String {
        return try {
            contactListAdapter.toJson(contacts) ?: "[]"
        } catch (e: Exception) {
            e.printStackTrace()
            "[]"
        }
    }

    /**
     * History is stored as an object that wraps a histories array, not as a bare list. The
     * short-circuit string is exactly what serializeLegacyHistory writes for no entries.
     */
    private fun parseLegacyHistory(json: String): List<LegacyMessageHistory> {
        return if (json.isEmpty() || json == "{\"histories\":[]}") {
            emptyList()
        } else {
            try {
                legacyHistoryAdapter.fromJson(json)?.histories ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                emptyList()
            }
        }
    }

    private fun serializeLegacyHistory(historyList: LegacyHistoryList): String {
        return try {
            legacyHistoryAdapter.toJson(historyList) ?: "{\"histories\":[]}"
        } catch (e: Exception) {
            e.printStackTrace()
            "{\"histories\":[]}"
        }
    }

    /**
     * A read IOException is turned into empty preferences, so every field takes its default. Any
     * other exception reaches the collector.
     */
    val settingsFlow: Flow<AppSettings> = dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            val hasEdited = preferences[HAS_EDITED_LEGACY] ?: false
            // Before the first non-empty save, a missing or empty message shows the placeholder
            // resource. Afterwards, an empty string is kept as it is. For example: a new install
            // shows the placeholder, saving "hi" sets the flag, and a later save of "" then shows
            // "".
            val legacyMessage = if (hasEdited) {
                preferences[LEGACY_MESSAGE] ?: ""
            } else {
                preferences[LEGACY_MESSAGE]?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.last_words_placeholder)
            }

            // The enum valueOf calls below throw IllegalArgumentException if a stored name matches
            // no constant of AppTheme, DisplaySize or AppLanguage. checkInPeriodDays is clamped on
            // read as well as on write, so a stored 0 or -3 becomes 1.
            val contactsJson = preferences[CONTACTS_JSON] ?: "[]"
            AppSettings(
                contacts = parseContacts(contactsJson),
                showContactsOnHome = preferences[SHOW_CONTACTS_ON_HOME] ?: false,
                legacyMessage = legacyMessage,
                showLegacyOnHome = preferences[SHOW_LEGACY_ON_HOME] ?: false,
                checkInPeriodDays = (preferences[CHECK_IN_PERIOD_DAYS] ?: 1).coerceAtLeast(1),
                showLocationOnHome = preferences[SHOW_LOCATION_ON_HOME] ?: false,
                autoLocation = preferences[AUTO_LOCATION] ?: false,
                enableNotifications = preferences[ENABLE_NOTIFICATIONS] ?: true,
                theme = AppTheme.valueOf(preferences[THEME] ?: "DARK"),
                displaySize = DisplaySize.valueOf(preferences[DISPLAY_SIZE] ?: "LARGE"),
                language = AppLanguage.valueOf(preferences[LANGUAGE] ?: "SYSTEM")
            )
        }

    suspend fun saveContacts(contacts: List<Contact>) {
        dataStore.edit { preferences ->
            preferences[CONTACTS_JSON] = serializeContacts(contacts)
        }
    }
    
    /**
     * Rewrites sortOrder to match list position, so [B, A] is saved as B=0, A=1. The whole list
     * replaces the stored contacts.
     */
    suspend fun reorderContacts(contacts: List<Contact>) {
        val updatedContacts = contacts.mapIndexed { index, contact ->
            contact.copy(sortOrder = index)
        }
        saveContacts(updatedContacts)
    }

    suspend fun updateShowContactsOnHome(show: Boolean) {
        dataStore.edit { preferences ->
            preferences[SHOW_CONTACTS_ON_HOME] = show
        }
    }

    suspend fun updateShowLegacyOnHome(show: Boolean) {
        dataStore.edit { preferences ->
            preferences[SHOW_LEGACY_ON_HOME] = show
        }
    }

    /**
     * HAS_EDITED_LEGACY is only ever set to true. Only clearAll removes it, and that brings back
     * the placeholder in settingsFlow.
     */
    suspend fun saveLegacyMessage(message: String) {
        dataStore.edit { preferences ->
            preferences[LEGACY_MESSAGE] = message
            if (message.isNotEmpty()) {
                preferences[HAS_EDITED_LEGACY] = true
            }
        }
    }

    /**
     * Takes one snapshot and returns, unlike settingsFlow, which keeps emitting. A read error is
     * not caught here.
     */
    suspend fun getLegacyHistory(): List<LegacyMessageHistory> {
        return dataStore.data.map { preferences ->
            val historyJson = preferences[LEGACY_HISTORY] ?: ""
            parseLegacyHistory(historyJson)
        }.first()
    }

    /**
     * The current list is read before the edit block, and the new entry goes in front. Only the 20
     * newest entries are kept, so adding a 21st drops the oldest.
     */
    suspend fun saveLegacyHistory(history: LegacyMessageHistory) {
        val currentHistories = getLegacyHistory()
        val newHistories = (listOf(history) + currentHistories).take(20)
        dataStore.edit { preferences ->
            preferences[LEGACY_HISTORY] = serializeLegacyHistory(LegacyHistoryList(newHistories))
        }
    }

    suspend fun saveLegacyMessageToHistory(message: String) {
        // Empty messages are never recorded.
        if (message.isEmpty()) return
        
        val currentHistories = getLegacyHistory()
        val lastVersion = currentHistories.firstOrNull()

        // Only the newest entry, the first in the list, is compared. A message equal to an older
        // version is still added as a new version.
        if (lastVersion?.message == message) return

        // The version is one more than the highest existing version, so versions [3, 2, 1] give 4,
        // and an empty history gives 1.
        val maxVersion = currentHistories.maxOfOrNull { it.version } ?: 0
        val newVersion = LegacyMessageHistory(
            message = message,
            version = maxVersion + 1
        )
        saveLegacyHistory(newVersion)
    }

    /**
     * Values below 1 are stored as 1.
     */
    suspend fun updateCheckInPeriod(days: Int) {
        dataStore.edit { preferences ->
            preferences[CHECK_IN_PERIOD_DAYS] = days.coerceAtLeast(1)
        }
    }

    suspend fun updateShowLocationOnHome(show: Boolean) {
        dataStore.edit { preferences ->
            preferences[SHOW_LOCATION_ON_HOME] = show
        }
    }

    suspend fun updateAutoLocation(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[AUTO_LOCATION] = enabled
        }
    }

    suspend fun saveLastLocation(location: LocationDto) {
        dataStore.edit { preferences ->
            preferences[LAST_LOCATION_LAT] = location.lat
            preferences[LAST_LOCATION_LON] = location.lon
            // A null city is stored as "", because the key holds a non-null String.
            preferences[LAST_LOCATION_CITY] = location.city ?: ""
        }
    }

    suspend fun getLastLocation(): LocationDto? {
        return dataStore.data.map { preferences ->
            val lat = preferences[LAST_LOCATION_LAT]
            val lon = preferences[LAST_LOCATION_LON]
            val city = preferences[LAST_LOCATION_CITY]
            // A location is returned only when both coordinates exist. An empty city string is
            // mapped back to null, which mirrors saveLastLocation.
            if (lat != null && lon != null) {
                LocationDto(lat, lon, city?.takeIf { it.isNotEmpty() })
            } else {
                null
            }
        }.first()
    }

    suspend fun updateEnableNotifications(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[ENABLE_NOTIFICATIONS] = enabled
        }
    }

    suspend fun updateTheme(theme: AppTheme) {
        dataStore.edit { preferences ->
            preferences[THEME] = theme.name
        }
    }

    suspend fun updateDisplaySize(size: DisplaySize) {
        dataStore.edit { preferences ->
            preferences[DISPLAY_SIZE] = size.name
        }
    }

    suspend fun updateLanguage(language: AppLanguage) {
        dataStore.edit { preferences ->
            preferences[LANGUAGE] = language.name
        }
    }

    /**
     * Removes every key, including HAS_EDITED_LEGACY and the location entries, so settingsFlow
     * reports defaults and getLastLocation returns null.
     */
    suspend fun clearAll() {
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}

/**
 * Preferences DataStore扩展属性
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_settings")
