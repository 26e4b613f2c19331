/*
 * Compose helpers for runtime permissions. The has-permission checks read the current grant state,
 * and the two launchers wrap rememberPermissionLauncher, which returns a request function plus a
 * composable that shows a follow-up dialog after a refusal. The caller must both invoke the
 * request and place the returned composable in its UI, or the follow-up dialog never appears;
 * which dialog is shown lives in that function's remembered state.
 */
package com.drarivan.areyouok.presentation.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.drarivan.areyouok.R
import theme.AccentColor
import theme.AppColor

private val LOCATION_PERMISSIONS =
    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

/** 是否已有（精确或大致）位置权限 */
@Composable
fun hasLocationPermission(): Boolean {
    val context = LocalContext.current
    // Either permission counts, so a user who allowed only approximate location passes this check.
    return LOCATION_PERMISSIONS.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}

/** 是否可以发送通知（Android 13 以下无需运行时权限） */
@Composable
fun hasNotificationPermission(): Boolean {
    val context = LocalContext.current
    // TIRAMISU is API 33, the first level where posting notifications needs a runtime grant; below
    // it, this only reflects whether the user has turned the app's notifications off.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
    } else {
        NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}

/**
 * 位置权限请求：返回（发起请求，对话框内容）。授予后调用 onPermissionGranted；被拒绝时显示说明对话框
 * （可再次请求），被永久拒绝时显示前往设置的对话框。
 */
@Composable
fun rememberLocationPermissionLauncher(onPermissionGranted: () -> Unit): Pair<() -> Unit, @Composable () -> Unit> =
    rememberPermissionLauncher(
        LOCATION_PERMISSIONS,
        R.string.permission_location_title,
        R.string.permission_location_rationale,
        R.string.permission_location_denied,
        onPermissionGranted,
    )

/** 通知权限请求：授予后调用 onPermissionFlowDone；Android 13 以下直接视为已授予 */
@Composable
fun rememberNotificationPermissionLauncher(onPermissionFlowDone: () -> Unit): Pair<() -> Unit, @Composable () -> Unit> {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // Keyed on the callback, the pair stays the same across recompositions; its request runs
        // the callback at once and its dialog content draws nothing.
        return remember(onPermissionFlowDone) { onPermissionFlowDone to {} }
    }
    return rememberPermissionLauncher(
        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
        R.string.permission_notification_title,
        R.string.permission_notification_rationale,
        R.string.permission_notification_denied,
        onPermissionFlowDone,
    )
}

private enum class PermissionDialog { RATIONALE, DENIED }

@Composable
private fun rememberPermissionLauncher(
    permissions: Array<String>,
    titleRes: Int,
    rationaleRes: Int,
    deniedRes: Int,
    onGranted: () -> Unit,
): Pair<() -> Unit, @Composable () -> Unit> {
    val context = LocalContext.current
    // null means no dialog is shown; a refusal sets RATIONALE or DENIED, and every button or
    // dismissal sets it back to null.
    var dialog by remember { mutableStateOf<PermissionDialog?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // 空结果是被打断的请求（已有一个在等待），不是拒绝：等待中的那个会得到回答
        if (result.isEmpty()) return@rememberLauncherForActivityResult
        // One granted entry is enough, so for location a coarse-only grant still runs onGranted.
        if (result.values.any { it }) {
            onGranted()
        } else {
            // 系统仍允许说明时可再次请求；否则只能去设置里开启
            val canAskAgain = context.findActivity()?.shouldShowRequestPermissionRationale(permissions.first()) == true
            dialog = if (canAskAgain) PermissionDialog.RATIONALE else PermissionDialog.DENIED
        }
    }
    // Both the caller's first request and the dialog's ask-again button go through this same
    // launch.
    val request: () -> Unit = { launcher.launch(permissions) }
    val content: @Composable () -> Unit = {
        dialog?.let { shown ->
            val rationale = shown == PermissionDialog.RATIONALE
            AlertDialog(
                onDismissRequest = { dialog = null },
                title = { Text(stringResource(titleRes), color = AppColor.textPrimary, fontSize = 18.sp) },
                text = { Text(stringResource(if (rationale) rationaleRes else deniedRes), color = AppColor.textSecondary, fontSize = 14.sp) },
                confirmButton = {
                    TextButton(onClick = {
                        dialog = null
                        if (rationale) request() else openAppSettings(context)
                    }) {
                        Text(
                            stringResource(if (rationale) R.string.permission_request_again else R.string.permission_go_to_settings),
                            color = AccentColor,
                        )
                    }
                },
                dismissButton = {
                    TextButton(onClick = { dialog = null }) {
                        Text(stringResource(R.string.cancel), color = AppColor.textSecondary)
                    }
                },
                containerColor = AppColor.surfaceDeep,
            )
        }
    }
    return request to content
}

private fun openAppSettings(context: Context) {
    // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity; the URI names
    // this app's own package, so the settings page opens on its details.
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Walks the ContextWrapper chain down to the first Activity; tailrec turns the walk into a loop,
 * and a chain ending in a plain Context gives null.
 */
private tailrec fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
