package com.drarivan.areyouok.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Preferences DataStore扩展属性
 */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "app_settings")
