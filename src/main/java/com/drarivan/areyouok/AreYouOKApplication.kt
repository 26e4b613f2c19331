/*
 * Starts Koin when the process starts and applies the user's saved language. savedLanguage reads
 * the first settings value from Koin's SettingsPreferences, and localeOf maps it to a Locale, with
 * SYSTEM meaning leave things as they are. onCreate sets that locale as the JVM default, and
 * withSavedLanguage gives each activity a context whose configuration carries it.
 */
package com.drarivan.areyouok

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import androidx.work.Configuration as WorkConfiguration
import app.di.appModules
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class AreYouOKApplication : Application(), WorkConfiguration.Provider {
    // WorkManager starts on first use with this configuration
    override val workManagerConfiguration: WorkConfiguration get() = WorkConfiguration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@AreYouOKApplication)
            modules(appModules)
        }
        // Koin must be started first, because savedLanguage resolves its preferences from the
        // global Koin context.
        savedLanguage()?.let { language -> localeOf(language)?.let { Locale.setDefault(it) } }
    }
}

/** 读取保存的语言设置；失败时记录日志并返回 null */
fun savedLanguage(): AppLanguage? = try {
    val settingsPreferences: SettingsPreferences = GlobalContext.get().get()
    // runBlocking holds the calling thread until the settings flow emits once; here that thread is
    // the main thread, both in onCreate and in each activity's attachBaseContext.
    runBlocking { settingsPreferences.settingsFlow.first() }.language
} catch (e: Exception) {
    Log.e("AreYouOKApplication", "Failed to load language settings", e)
    null
}

private fun localeOf(language: AppLanguage): Locale? = when (language) {
    AppLanguage.SYSTEM -> null
    AppLanguage.CHINESE -> Locale.SIMPLIFIED_CHINESE
    AppLanguage.ENGLISH -> Locale.ENGLISH
}

/** 以保存的语言包装 Activity 的 Context（跟随系统时不变） */
fun Context.withSavedLanguage(): Context {
    val locale = savedLanguage()?.let(::localeOf) ?: return this
    return createConfigurationContext(Configuration(resources.configuration).apply { setLocale(locale) })
}
