/*
 * Entry activity: it shows the home screen, registers the user in the background and, when opened
 * from a reminder, asks for a check-in. The reminder path runs from both onCreate and onNewIntent
 * through checkInIfFromReminder, which emits a Triggered event on CheckInEventBus once something
 * collects it. AppScreen is the dark frame that every activity wraps its screen in.
 */
package com.drarivan.areyouok

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.drarivan.areyouok.presentation.home.HomeScreen
import com.drarivan.areyouok.presentation.settings.SettingsViewModel
import event.CheckInEvent
import event.CheckInEventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme

class MainActivity : ComponentActivity() {
    /**
     * Koin creates the view model lazily on first access, which here happens inside the
     * registration coroutine.
     */
    val settingsViewModel: SettingsViewModel by viewModel()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase.withSavedLanguage())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppScreen { HomeScreen() } }

        // lifecycleScope cancels this registration when the activity is destroyed; cancellation
        // arrives as a CancellationException, which the catch below also logs as an error.
        lifecycleScope.launch {
            try {
                val userId = settingsViewModel.registerUser("test")
                // A null userId is only logged as a warning; nothing is retried or stopped.
                if (userId != null) {
                    Log.d("MainActivity", "用户注册/登录成功，userId: $userId")
                } else {
                    Log.w("MainActivity", "用户注册失败，但应用继续运行")
                }
            } catch (e: Exception) {
                Log.e("MainActivity", "初始化用户注册时发生异常", e)
            }
        }
        checkInIfFromReminder(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        checkInIfFromReminder(intent)
    }

    /** 从提醒通知打开时，等首页开始监听后请求自动打卡 */
    private fun checkInIfFromReminder(intent: Intent?) {
        if (intent?.getBooleanExtra(EXTRA_FROM_REMINDER, false) != true) return
        // Removing the extra makes a later call with this same Intent object return early, so one
        // reminder leads to one request.
        intent.removeExtra(EXTRA_FROM_REMINDER)
        lifecycleScope.launch {
            // If no collector ever appears, this coroutine stays suspended until lifecycleScope is
            // cancelled, and the event is never sent.
            CheckInEventBus.events.subscriptionCount.first { it > 0 }
            CheckInEventBus.events.emit(CheckInEvent.Triggered)
        }
    }

    companion object {
        const val EXTRA_FROM_REMINDER = "from_reminder"
    }
}

/** 各页面的外框：深色主题与铺满的背景 */
@Composable
internal fun AppScreen(content: @Composable () -> Unit) {
    AppTheme(darkTheme = true) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) { content() }
    }
}
