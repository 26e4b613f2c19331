/*
 * Renders the notification switch, a divider, a hint line and the permission-request UI, and keeps
 * the stored switch value in step with the system permission. A pendingEnable flag records that
 * the user asked to turn notifications on while permission was missing. Two paths can then finish
 * that request: the permission-flow callback, or the effect keyed on the permission value.
 * Whichever runs first clears the flag, so the enable is sent once. When the item first appears, a
 * switch stored as on without permission is turned off. Turning the switch off also cancels all
 * reminders.
 */
package com.drarivan.areyouok.presentation.settings

import android.util.Log
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notification.scheduler.ReminderScheduler.cancelAllReminders
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.presentation.common.hasNotificationPermission
import com.drarivan.areyouok.presentation.common.rememberNotificationPermissionLauncher
import com.drarivan.areyouok.presentation.settings.components.SettingsSwitch

/**
 * 通知设置项组件
 *
 * 包含通知开关及权限管理逻辑。
 * 管理 pendingEnable 状态，处理通知权限请求流程：
 * - 页面打开时校验：无权限但开关已开，则自动关闭开关
 * - 权限变为已授予时：若 pendingEnable 为 true，自动打开开关
 * - 权限请求完成后：若 pendingEnable 为 true，自动打开开关
 *
 * @param viewModel 设置 ViewModel，用于更新通知开关
 * @param handleNotificationPermissionGranted 权限请求流程完成后调用的处理
 * @param settingsState 设置状态 State
 * @param context Android 上下文，用于取消提醒任务
 */
@Composable
internal fun NotificationSettingsItem(
    viewModel: SettingsViewModel,
    handleNotificationPermissionGranted: () -> Unit,
    settingsState: State<AppSettings>,
    context: android.content.Context,
) {
    Column {
        // This is read on every recomposition. Its value keys the toggle handler and the second
        // LaunchedEffect, so both are rebuilt when a recomposition sees a different result.
        val hasNotificationPermission = hasNotificationPermission()

        // 记录用户是否点击了开启开关（用于权限请求完成后自动打开开关）
        var pendingEnable by remember { mutableStateOf(false) }

        // 权限请求完成后的回调
        val onPermissionFlowDone = remember(viewModel, handleNotificationPermissionGranted) {
            {
                // 权限请求完成后：若用户之前点击了开启，则自动打开开关
                if (pendingEnable) {
                    // pendingEnable is read through the delegated state, so this remembered lambda
                    // always sees its current value, not the one from when it was built.
                    Log.d("SettingsScreen", "权限已授予，自动打开开关（用户之前点击了开启）")
                    // The flag is cleared before enabling so the permission-change effect does not
                    // send a second enable for the same tap.
                    pendingEnable = false
                    viewModel.updateEnableNotifications(true)
                }
                // This runs on every completed flow, whether or not the user had tapped the switch
                // on.
                handleNotificationPermissionGranted()
            }
        }

        // 权限请求 Launcher
        val (requestPermission, PermissionFlowApp) = rememberNotificationPermissionLauncher(
            onPermissionFlowDone = onPermissionFlowDone
        )

        // 页面打开时检测一次：无权限但开关开着，则自动关闭
        LaunchedEffect(Unit) {
            // This runs once per entry into composition, using the permission value from that
            // first pass. Example: permission was revoked in system settings while the stored
            // switch was true, so opening the screen turns it off.
            if (!hasNotificationPermission && settingsState.value.enableNotifications) {
                Log.d("SettingsScreen", "页面打开时检测到无权限但开关开着，自动关闭开关")
                viewModel.updateEnableNotifications(false)
            }
        }

        // 权限状态变化时：若已有权限且 pendingEnable 为 true 则自动打开开关
        LaunchedEffect(hasNotificationPermission) {
            // Example: the user taps on with no permission, so pendingEnable becomes true. A later
            // recomposition reports permission as true, which restarts this effect; it enables
            // once and clears the flag.
            if (hasNotificationPermission && pendingEnable) {
                Log.d("SettingsScreen", "权限状态变化：权限已授予，自动打开开关")
                pendingEnable = false
                viewModel.updateEnableNotifications(true)
            }
        }

        // 通知开关点击时的统一处理
        val notificationToggleHandler: (Boolean) -> Unit = remember(hasNotificationPermission, viewModel, requestPermission, context) {
            { enabled: Boolean ->
                if (enabled) {
                    // 要开启通知
                    if (hasNotificationPermission) {
                        // 已有权限，直接开启
                        viewModel.updateEnableNotifications(true)
                        // This clears any intent left over from an earlier request that never
                        // completed.
                        pendingEnable = false
                    } else {
                        // 没有权限，标记待开启并请求权限
                        pendingEnable = true
                        // The stored switch value is not changed here. The switch stays off until
                        // one of the two paths above enables it.
                        requestPermission()
                    }
                } else {
                    // 要关闭通知
                    pendingEnable = false
                    viewModel.updateEnableNotifications(false)
                    // Reminders are cancelled only on this off path. Turning notifications back on
                    // does not reschedule anything here.
                    cancelAllReminders(context)
                    Log.d("ReminderScheduler", "已取消所有提醒任务")
                }
            }
        }

        // The checked value comes from settingsState, not local state. The switch therefore only
        // moves when the view model's stored value changes.
        SettingsSwitch(
            title = stringResource(R.string.enable_notifications),
            checked = settingsState.value.enableNotifications,
            onCheckedChange = notificationToggleHandler
        )

        HorizontalDivider(
            Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = dividerColor.copy(alpha = 0.5f)
        )

        Text(
            text = if (!hasNotificationPermission && settingsState.value.enableNotifications) {
                stringResource(R.string.notification_permission_required)
            } else {
                stringResource(R.string.notification_reminder_hint)
            },
            modifier = Modifier.padding(16.dp),
            color = hintColor.copy(alpha = 0.7f),
            fontSize = 12.sp
        )

        // 渲染权限请求流程所需的界面内容
        PermissionFlowApp()
    }
}
