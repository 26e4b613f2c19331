/*
 * Shows the settings screen inside the shared AppScreen frame, with the saved language applied in
 * attachBaseContext before resources load; the back action finishes the activity.
 */
package com.drarivan.areyouok

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.drarivan.areyouok.presentation.settings.SettingsScreen

class SettingsActivity : ComponentActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.withSavedLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppScreen { SettingsScreen(onBackClick = { finish() }) } }
    }
}
