package com.drarivan.areyouok.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// 创建DataStore实例
internal val Context.checkInDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "check_in_records"
)
