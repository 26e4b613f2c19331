/*
 * Builds the home screen: a painted full-screen background, a check-in column with the last
 * check-in, a countdown and optional contacts, legacy message, quote and location widgets, a
 * corner settings button, and four dialogs. State comes in from HomeViewModel and
 * SettingsViewModel as collected StateFlows. Actions such as check-in, location refresh, adding a
 * contact and saving the message go back out as calls on those view models. Local booleans control
 * which dialog is open: widget callbacks set them, and each dialog's dismiss or save clears them.
 * A LaunchedEffect starts location loading, either fetching directly or first asking for
 * permission.
 */
package com.drarivan.areyouok.presentation.home

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.GlobalMapActivity
import com.drarivan.areyouok.SettingsActivity
import com.drarivan.areyouok.presentation.common.hasLocationPermission
import com.drarivan.areyouok.presentation.common.rememberLocationPermissionLauncher
import com.drarivan.areyouok.presentation.contacts.AddContactDialog
import com.drarivan.areyouok.presentation.contacts.ContactsListDialog
import com.drarivan.areyouok.presentation.home.components.CountdownDisplay
import com.drarivan.areyouok.presentation.home.components.HomeContactsSection
import com.drarivan.areyouok.presentation.home.components.HomeLegacyMessageSection
import com.drarivan.areyouok.presentation.home.components.HomeLocationCard
import com.drarivan.areyouok.presentation.home.components.LastCheckInInfo
import com.drarivan.areyouok.presentation.home.components.QuoteCarousel
import com.drarivan.areyouok.presentation.legacy.EditLegacyMessageDialog
import com.drarivan.areyouok.presentation.lifeecho.LifeEchoDialog
import com.drarivan.areyouok.presentation.settings.SettingsViewModel
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import location.LocationDispatcher
import org.koin.androidx.compose.koinViewModel
import theme.AccentColor
import theme.AppTheme

/**
 * 主界面
 */
@Composable
fun HomeScreen(
    viewModel: HomeViewModel = koinViewModel(),
    settingsViewModel: SettingsViewModel = koinViewModel(),
) {
    // Used to start the map and settings activities and to build the location dispatcher.
    val context = LocalContext.current

    // 对话框状态
    var showAddContactDialog by remember { mutableStateOf(false) }
    // Each flag drives one dialog near the end of this function. They are held with remember
    // rather than rememberSaveable, so an open dialog closes if the activity is recreated.
    var showContactsList by remember { mutableStateOf(false) }
    var showLegacyEditDialog by remember { mutableStateOf(false) }
    var showLifeEchoDialog by remember { mutableStateOf(false) }

    // Each collectAsState reads the flow's current value, and every emission recomposes only the
    // code that reads that value.
    val uiState by viewModel.uiState.collectAsState()
    val checkInActionState by viewModel.checkInActionState.collectAsState()
    val settingsState by settingsViewModel.settingsState.collectAsState()
    val currentLocation by viewModel.currentLocation.collectAsState()
    val isLocationLoading by viewModel.isLocationLoading.collectAsState()
    val isRefreshing by viewModel.isRefreshing.collectAsState()

    // 位置权限处理
    val hasLocationPermission = hasLocationPermission()
    val locationService = remember { LocationDispatcher(context) }
    // The first lambda runs only once permission is granted, so a fetch also starts after the
    // prompt. The returned permissionContent must be composed, which happens at the end of this
    // function.
    val (requestPermission, permissionContent) = rememberLocationPermissionLauncher(
        {
            Log.d("HomeScreen", "位置权限已授予，开始获取位置")
            viewModel.fetchLocation()
        },
    )

    // 初始加载
    LaunchedEffect(settingsState.showLocationOnHome, settingsState.autoLocation) {
        // The effect reruns whenever either toggle changes. hasLocationPermission is not a key, so
        // granting permission does not restart it; the grant callback above covers that path. With
        // both toggles off, nothing is fetched or requested.
        if (settingsState.showLocationOnHome || settingsState.autoLocation) {
            if (hasLocationPermission) {
                viewModel.fetchLocation()
            } else {
                requestPermission()
            }
        }
    }

    // Box stacks its children in order: the background canvas first, then the check-in column,
    // then the settings button drawn on top.
    Box(
        modifier =
            Modifier
                .fillMaxSize(),
    ) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            drawRadialGlow()
        }

        // Copying to a local val allows the smart cast. While it is null, only the background and
        // the settings button are shown.
        val checkInState = uiState.checkInState
        if (checkInState != null) {
            Column(
                modifier = Modifier.fillMaxSize().statusBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // 紧凑版状态显示（上次消息 + 倒计时）
                Spacer(modifier = Modifier.height(24.dp))
                LastCheckInInfo(
                    timestamp = checkInState.lastCheckInTime,
                    onClick = { showLifeEchoDialog = true },
                )
                // This spacer and the one after the countdown share the leftover height equally,
                // which centres the countdown between the last check-in row and the widgets.
                Spacer(modifier = Modifier.weight(1f))
                // The remember key is remainingTimeMs, so a new derived state is built, capturing
                // the current checkInState, only when the remaining time changes. Between changes,
                // the cached pair is reused.
                val formattedTime by remember(checkInState.remainingTimeMs) {
                    derivedStateOf { checkInState.getFormattedTime() }
                }
                // Status is recomputed only when the danger or warning flag flips, not on every
                // countdown tick.
                val status by remember(checkInState.isDanger, checkInState.isWarning) {
                    derivedStateOf { checkInState.getStatus() }
                }
                // Arguments are positional: both halves of the formatted pair, the status, the
                // action state, the check-in callback, the reset callback and the modifier.
                CountdownDisplay(
                    formattedTime.first,
                    formattedTime.second,
                    status,
                    checkInActionState,
                    { viewModel.performCheckIn() },
                    { viewModel.resetCheckInActionState() },
                    Modifier,
                )
                Spacer(modifier = Modifier.weight(1f))
                // 联系人小部件
                if (settingsState.showContactsOnHome) {
                    HomeContactsSection(
                        contacts = settingsState.contacts,
                        onAddContactClick = { showAddContactDialog = true },
                        onContactClick = { showContactsList = true },
                    )
                }
                // 留言小部件
                if (
                    settingsState.showLegacyOnHome &&
                    settingsState.legacyMessage.isNotEmpty()
                ) {
                    // Quotes appear in the else branch. Reaching it already means the legacy
                    // section is hidden, so quotes show exactly when contacts are also hidden. For
                    // example, contacts off, legacy on and an empty message gives the quote
                    // carousel.
                    HomeLegacyMessageSection(
                        message = settingsState.legacyMessage,
                        onEdit = { showLegacyEditDialog = true },
                    )
                } else if (
                    !settingsState.showContactsOnHome &&
                    !(settingsState.showLegacyOnHome && settingsState.legacyMessage.isNotEmpty())
                ) {
                    // 两者都不显示时，显示轮播名言名句
                    QuoteCarousel()
                }
                // 位置信息小部件（需单独开关启用）
                if (settingsState.showLocationOnHome) {
                    // This card does not depend on the widgets above and shows whenever its toggle
                    // is on. Refresh goes to the view model, and the map button starts
                    // GlobalMapActivity from the composition's context.
                    HomeLocationCard(
                        location = currentLocation,
                        isLoading = isLocationLoading,
                        isRefreshing = isRefreshing,
                        onRefresh = { viewModel.refreshLocation() },
                        onOpenMap = {
                            context.startActivity(
                                Intent(context, GlobalMapActivity::class.java)
                            )
                        },
                    )
                }
            }
        }

        // 右上角设置按钮
        Box(
            modifier =
                Modifier
                    .align(Alignment.TopEnd)
                    .padding(16.dp)
                    .statusBarsPadding(),
        ) {
            // The ring is drawn before the Surface, so the translucent circle and icon paint over
            // it.
            Canvas(modifier = Modifier.size(44.dp)) {
                drawRingGradient()
            }
            // The 44dp circle has 8% white fill and a faint accent border, and matches the canvas
            // size so the ring stays centred on it.
            Surface(
                modifier = Modifier.size(44.dp),
                shape = CircleShape,
                color = Color.White.copy(alpha = 0.08f),
                border = BorderStroke(0.5.dp, AccentColor.copy(alpha = 0.3f)),
            ) {
                IconButton(
                    onClick = {
                        context.startActivity(
                            Intent(context, SettingsActivity::class.java)
                        )
                    },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // The null contentDescription leaves the button without a spoken label.
                    Icon(Icons.Default.Settings, contentDescription = null)
                }
            }
        }
    }

    // 添加联系人对话框
    if (showAddContactDialog) {
        // The current contacts list is passed in. Saving adds the contact through the settings
        // view model and then closes the dialog; dismiss only closes it.
        AddContactDialog(
            existingContacts = settingsState.contacts,
            onDismiss = { showAddContactDialog = false },
            onSave = { contact ->
                settingsViewModel.addContact(contact)
                showAddContactDialog = false
            },
        )
    }

    // 联系人列表对话框
    if (showContactsList) {
        // This dialog only lists contacts and has no save path, so dismiss is its only exit.
        ContactsListDialog(
            contacts = settingsState.contacts,
            onDismiss = { showContactsList = false },
        )
    }

    // 编辑留言对话框
    if (showLegacyEditDialog) {
        // The dialog opens with the stored message. Saving calls saveLegacyMessageWithSync before
        // closing.
        EditLegacyMessageDialog(
            currentMessage = settingsState.legacyMessage,
            onDismiss = { showLegacyEditDialog = false },
            onSave = { newMessage ->
                settingsViewModel.saveLegacyMessageWithSync(newMessage)
                showLegacyEditDialog = false
            },
        )
    }

    // 生命回响对话框
    if (showLifeEchoDialog) {
        // Opened by tapping the last check-in info.
        LifeEchoDialog(
            onDismiss = { showLifeEchoDialog = false },
        )
    }

    // Composed after the dialogs so the permission launcher's UI is part of this screen's
    // composition.
    permissionContent()
}

/**
 * 绘制渐变背景与径向发光
 */
private fun DrawScope.drawRadialGlow() {
    // Uses the full canvas size, which fills the screen.
    val width = size.width
    val height = size.height

    // With no size given, drawRect covers the whole DrawScope with a three-stop top-to-bottom
    // gradient.
    drawRect(
        brush =
            Brush.verticalGradient(
                colors =
                    listOf(
                        Color(0xFF0A0E18),
                        Color(0xFF0D1220),
                        Color(0xFF050810),
                    ),
            ),
    )

    val centerX = width / 2
    val centerY = height / 2
    // The glow is sized from the shorter side, so it stays round. For example, a 1080×2400 canvas
    // gives 1080 × 0.6 = 648px.
    val maxRadius = minOf(width, height) * 0.6f

    // The last stop, Color(0), is ARGB zero and fully transparent, so the glow fades out at
    // maxRadius. Brush and circle share the same centre and radius.
    drawCircle(
        brush =
            Brush.radialGradient(
                colors =
                    listOf(
                        Color(0xFF1A3A3D),
                        Color(0xFF0F2528),
                        Color(0),
                    ),
                center = Offset(centerX, centerY),
                radius = maxRadius,
            ),
        radius = maxRadius,
        center = Offset(centerX, centerY),
    )

    // On the same 1080px short side this is 378px. It is drawn after the outer circle, so it
    // brightens the middle on top of it.
    val innerRadius = 0.35f * minOf(width, height)

    drawCircle(
        brush =
            Brush.radialGradient(
                colors =
                    listOf(
                        Color(0xFF1F4548),
                        Color(0xFF0A2022),
                        Color(0),
                    ),
                center = Offset(centerX, centerY),
                radius = innerRadius,
            ),
        radius = innerRadius,
        center = Offset(centerX, centerY),
    )
}

/**
 * 绘制渐变光环
 */
private fun DrawScope.drawRingGradient() {
    // Centre of the 44dp canvas the settings button sits on.
    val centerX = size.width / 2
    val centerY = size.height / 2
    // Half the shorter side scaled by 1.2. For the 44dp canvas that is 22 × 1.2 = 26.4dp, reaching
    // 4.4dp past the middle of each edge.
    val baseRadius = minOf(size.width, size.height) / 2f * 1.2f

    // A single gradient from 15% accent at the centre to transparent at baseRadius forms the soft
    // halo.
    drawCircle(
        brush =
            Brush.radialGradient(
                colors =
                    listOf(
                        AccentColor.copy(alpha = 0.15f),
                        Color.Transparent,
                    ),
                center = Offset(centerX, centerY),
                radius = baseRadius,
            ),
        radius = baseRadius,
        center = Offset(centerX, centerY),
    )
}
/**
 * Renders HomeScreen inside AppTheme using its default koinViewModel arguments.
 */
@Preview(showBackground = true)
@Composable
fun HomeScreenPreview() {
    AppTheme {
        HomeScreen()
    }
}
