/*
 * Shows the settings screen, where contacts, the check-in period and the last-words message are
 * edited in local copies and only sent to the view model through saveAllSettings. Flows from
 * SettingsViewModel are collected as Compose state, and the three copies are compared with the
 * collected settings to decide whether unsaved changes exist. That decision controls the back
 * arrow, the system back gesture and the save indicator. Contacts are drawn from a separate list
 * that follows the sorted editing copy except during a drag, when the drag callbacks swap entries
 * in both lists. Dialogs are declared after the layout and show while their flags are set, and a
 * top-level suspend helper posts a permission event on EventBus once notifications are on.
 */
package com.drarivan.areyouok.presentation.settings

import android.app.Activity
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.presentation.contacts.AddContactDialog
import com.drarivan.areyouok.presentation.lifeecho.LifeEchoDialog
import com.drarivan.areyouok.presentation.settings.components.LanguageSelectionDialog
import com.drarivan.areyouok.presentation.settings.components.LegalAndPrivacyDialog
import com.drarivan.areyouok.presentation.settings.components.SaveStatusIndicator
import com.drarivan.areyouok.presentation.settings.components.SettingsSectionTitle
import com.drarivan.areyouok.presentation.settings.components.UnsavedChangesDialog
import com.drarivan.areyouok.ui.theme.CardBackground
import com.drarivan.areyouok.ui.theme.Teal200
import event.EventBus
import event.NotificationPermissionGranted
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

/**
 * onBackClick is the only way out of the screen. It runs at once when nothing is pending or on the
 * discard path, and from a launched coroutine on the save-and-exit path. The view model defaults
 * to the Koin-provided instance, so a caller can pass its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    onBackClick: () -> Unit,
    viewModel: SettingsViewModel = koinViewModel()
) {
    val context = LocalContext.current
    // settings is the collected persisted state, and each local editing copy is compared against
    // it, not against initialSettings.
    val settings by viewModel.settingsState.collectAsState()
    val legacyHistory by viewModel.legacyHistory.collectAsState()
    val syncStatus by viewModel.syncStatus.collectAsState()
    val saveStatus by viewModel.saveStatus.collectAsState()
    val hasUnsavedChanges by viewModel.hasUnsavedChanges.collectAsState()
    // initialSettings is only tested for null in this screen. It gates the change flags, and its
    // arrival triggers the resync effect below.
    val initialSettings by viewModel.initialSettings.collectAsState()
    val scrollState = rememberScrollState()

    // These flags exist only in this composition through remember, so they reset if the screen
    // leaves composition, and none of them is passed to the view model.
    var isEditMode by remember { mutableStateOf(false) }
    var showAddContactDialog by remember { mutableStateOf(false) }
    var showLifeEchoDialog by remember { mutableStateOf(false) }
    var showLanguageDialog by remember { mutableStateOf(false) }
    var showLegalDialog by remember { mutableStateOf(false) }
    var showUnsavedChangesDialog by remember { mutableStateOf(false) }
    
    // 本地编辑状态 - 用于记录用户正在编辑的内容
    var editingLegacyMessage by remember { mutableStateOf(settings.legacyMessage) }
    // remember reads settings only on first composition, so these copies may hold whatever
    // settings held at that moment until the initialSettings effect overwrites them. Later changes
    // to settings do not reach them any other way.
    var editingCheckInPeriod by remember { mutableIntStateOf(settings.checkInPeriodDays) }
    var editingContacts by remember { mutableStateOf(settings.contacts) }

    // 检查是否有未保存的更改
    val isInitialized = initialSettings != null
    
    // 遗嘱更改检测 - 只有在已初始化后才检测
    val hasLegacyUnsavedChanges = isInitialized && editingLegacyMessage != settings.legacyMessage
    
    // 周期更改检测 - 只有在已初始化后才检测
    val hasPeriodUnsavedChanges = isInitialized && editingCheckInPeriod != settings.checkInPeriodDays
    
    // 联系人更改检测 - 只有在已初始化后才检测
    val hasContactsUnsavedChanges = isInitialized && editingContacts != settings.contacts
    
    // 任何字段更改都应该触发保存
    val hasAnyUnsavedChanges = hasLegacyUnsavedChanges || hasPeriodUnsavedChanges || hasContactsUnsavedChanges

    // 页面进入时初始化初始状态快照
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it runs once each time the screen enters composition and not on
        // recomposition.
        viewModel.initializeInitialState()
    }

    // 当 initialSettings 首次加载完成时，同步所有编辑状态
    LaunchedEffect(initialSettings) {
        // The effect runs again whenever initialSettings changes, and each non-null run overwrites
        // all three copies with the current settings, replacing any edits made so far. While
        // initialSettings is null, isInitialized is false and all three local change flags stay
        // false even if the copies differ.
        if (initialSettings != null) {
            editingLegacyMessage = settings.legacyMessage
            editingCheckInPeriod = settings.checkInPeriodDays
            editingContacts = settings.contacts
            Log.d("SettingsScreen", "initialSettings 加载完成，同步所有编辑状态")
        }
    }
    
    // 显示更详细的状态信息
    LaunchedEffect(
        hasAnyUnsavedChanges,
        hasUnsavedChanges,
        saveStatus,
        isInitialized,
        editingLegacyMessage,
        editingCheckInPeriod,
        editingContacts,
        settings.legacyMessage,
        settings.checkInPeriodDays,
        settings.contacts
    ) {
        // This block only logs and changes no state. It runs again whenever any key changes, so
        // every keystroke in the message and every drag swap logs the whole block. Contacts are
        // logged by size only, so a reorder that keeps the count shows equal sizes while
        // hasContactsUnsavedChanges is true.
        Log.d("SettingsScreen", "========== 保存按钮状态追踪 ==========")
        Log.d("SettingsScreen", "isInitialized: $isInitialized")
        Log.d("SettingsScreen", "editingLegacyMessage: \"$editingLegacyMessage\" (length=${editingLegacyMessage.length})")
        Log.d("SettingsScreen", "settings.legacyMessage: \"${settings.legacyMessage}\" (length=${settings.legacyMessage.length})")
        Log.d("SettingsScreen", "hasLegacyUnsavedChanges: $hasLegacyUnsavedChanges")
        Log.d("SettingsScreen", "editingCheckInPeriod: $editingCheckInPeriod")
        Log.d("SettingsScreen", "settings.checkInPeriodDays: ${settings.checkInPeriodDays}")
        Log.d("SettingsScreen", "hasPeriodUnsavedChanges: $hasPeriodUnsavedChanges")
        Log.d("SettingsScreen", "editingContacts.size: ${editingContacts.size}")
        Log.d("SettingsScreen", "settings.contacts.size: ${settings.contacts.size}")
        Log.d("SettingsScreen", "hasContactsUnsavedChanges: $hasContactsUnsavedChanges")
        Log.d("SettingsScreen", "hasUnsavedChanges (ViewModel): $hasUnsavedChanges")
        Log.d("SettingsScreen", "saveStatus: $saveStatus")
        Log.d("SettingsScreen", "最终 hasUnsavedChanges (传递给 SaveStatusIndicator): ${hasUnsavedChanges || hasAnyUnsavedChanges}")
        Log.d("SettingsScreen", "=====================================")
    }

    // 按 sortOrder 升序排列的联系人
    val sortedContacts by remember { derivedStateOf { editingContacts.sortedBy { it.sortOrder } } }
    // draggedIndex is null when no drag is active. During a drag it is the current position of the
    // dragged contact in contactsList, and it moves with each swap. dragOffset is the offset since
    // the last swap, compared against a pixel threshold, and it is reset to 0 on start, on each
    // swap and on end.
    var draggedIndex by remember { mutableStateOf<Int?>(null) }
    var dragOffset by remember { mutableStateOf(0f) }
    
    // 本地联系人列表 - 用于拖拽实时排序
    var contactsList by remember { mutableStateOf<List<Contact>>(emptyList()) }

    // 监听拖拽状态和数据变化，同步本地列表
    LaunchedEffect(sortedContacts, draggedIndex) {
        // During a drag, contactsList is left alone so that sortedContacts cannot reorder it under
        // the finger, and onDrag keeps both lists in step instead. When draggedIndex returns to
        // null, the effect runs again and copies sortedContacts in. That copy matches the dragged
        // order because each swap also rewrote sortOrder to the list positions.
        if (draggedIndex == null) {
            // 不在拖拽时，将排序后的联系人同步到本地列表
            contactsList = sortedContacts
            
            // 联系人清空时退出编辑模式
            if (sortedContacts.isEmpty() && isEditMode) {
                // Covers deleting the last contact while editing. The Edit/Done button is not
                // shown when editingContacts is empty.
                isEditMode = false
            }
        }
    }

    // Read here so that the 30 dp drag threshold can be converted to pixels inside the onDrag
    // callback.
    val density = LocalDensity.current

    // 有未保存的更改时拦截系统返回
    BackHandler(enabled = hasUnsavedChanges || hasAnyUnsavedChanges) {
        // enabled is evaluated again on each recomposition. With no pending changes the handler is
        // off, and system back is not intercepted here.
        showUnsavedChangesDialog = true
    }

    // The scope belongs to this composition, so coroutines launched from the handlers below are
    // cancelled if the screen leaves composition before they finish.
    val coroutineScope = rememberCoroutineScope()

    // Saving starts first, and navigation follows 500 ms later in a coroutine, so that the save can
    // finish before the screen and its view model go. The trailing Unit is there because launch
    // returns a Job, and the dialog needs a () -> Unit.
    val handleSaveAndExit = {
        viewModel.saveAllSettings(editingContacts, editingCheckInPeriod, editingLegacyMessage)
        coroutineScope.launch {
            delayThenBack(onBackClick)
        }
        Unit
    }

    // Nothing is saved on this path. The message copy is reset to settings, the dialog flag is
    // cleared and onBackClick runs at once, with no delay.
    val handleDiscardAndExit = {
        // 清除编辑状态，恢复为当前的 settings
        editingLegacyMessage = settings.legacyMessage
        showUnsavedChangesDialog = false
        onBackClick()
    }

    // The holder is refreshed on each recomposition, so a coroutine launched before the switch
    // write lands still sees the new value arrive.
    val currentSettings = rememberUpdatedState(settings)
    // snapshotFlow emits the current value first, so first returns at once if notifications are
    // already on. Otherwise the coroutine suspends until currentSettings shows true, and it is
    // cancelled without sending anything if the screen leaves composition first.
    val handleNotificationPermissionGranted = {
        coroutineScope.launch {
            // 授权时打开开关的写入是异步的：等它到达设置状态后再通知首页
            snapshotFlow { currentSettings.value.enableNotifications }.first { it }
            // The holder is passed on rather than a plain value, so the helper can check the
            // latest flag again after its delay.
            onNotificationPermissionGranted(currentSettings)
        }
        Unit
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // 背景渐变
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The background is drawn in two passes: a full-size vertical gradient, then a radial
            // glow on top of it. The glow centre sits at half the width and 15% of the height,
            // with a radius of 80% of the width. For example, a 1080 x 2400 px canvas gives centre
            // (540, 360) and radius 864 px. The brush radius equals the circle radius, so the glow
            // fades to transparent exactly at the circle edge.
            val w = size.width
            val h = size.height
            drawRect(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF0A0E18),
                        Color(0xFF0D1220),
                        Color(0xFF050810)
                    )
                )
            )
            drawCircle(
                brush = Brush.radialGradient(
                    colors = listOf(
                        Color(0xFF152030),
                        Color(0x00000000)
                    ),
                    center = Offset(w / 2f, h * 0.15f),
                    radius = w * 0.8f
                ),
                radius = w * 0.8f,
                center = Offset(w / 2f, h * 0.15f)
            )
        }

        // statusBarsPadding keeps the content below the status bar while the Canvas behind it
        // still fills the whole screen.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // The save indicator in the actions slot saves the current copies without leaving. It
            // receives the same combined flag that the back handling uses.
            TopAppBar(
                title = { Text(stringResource(R.string.settings)) },
                navigationIcon = {
                    // 后退按钮 - 有未保存更改时先提示
                    IconButton(onClick = {
                        if (!hasUnsavedChanges && !hasAnyUnsavedChanges) {
                            // Uses the same two conditions as the BackHandler, so the toolbar
                            // arrow and system back behave alike.
                            onBackClick()
                        } else {
                            showUnsavedChangesDialog = true
                        }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    SaveStatusIndicator(
                        saveStatus = saveStatus,
                        hasUnsavedChanges = hasUnsavedChanges || hasAnyUnsavedChanges,
                        onSaveClick = {
                            viewModel.saveAllSettings(editingContacts, editingCheckInPeriod, editingLegacyMessage)
                        }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )

            // weight(1f) gives the scrolling column the height left under the top bar, so only the
            // sections scroll and the bar stays fixed.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .padding(vertical = 8.dp),
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SettingsSectionTitle(title = stringResource(R.string.emergency_contacts))

                    // 编辑按钮 - 当有联系人时可见
                    if (editingContacts.isNotEmpty()) {
                        // The button only appears when editingContacts has entries, and it flips
                        // the same flag that ContactsSection can also toggle.
                        TextButton(onClick = { isEditMode = !isEditMode }) {
                            Text(
                                text = if (isEditMode) stringResource(R.string.done) else stringResource(R.string.edit),
                                color = Teal200,
                                fontSize = 14.sp
                            )
                        }
                    }
                }

                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    // draggedIndex and dragOffset are passed as lambdas, so their values are read
                    // when ContactsSection calls them rather than here. contacts is contactsList,
                    // not editingContacts, so the shown order follows drag swaps immediately.
                    ContactsSection(
                        contacts = contactsList,
                        draggedIndex = { draggedIndex },
                        dragOffset = { dragOffset },
                        isEditMode = isEditMode,
                        onEditModeToggle = { isEditMode = !isEditMode },
                        onAddClick = { showAddContactDialog = true },
                        onDragStart = { index: Int ->
                            // 立即进入编辑模式
                            isEditMode = true
                            draggedIndex = index
                            dragOffset = 0f
                        },
                        onDrag = { index: Int, offset: Float ->
                            if (index >= 0 && index < contactsList.size) {
                                // The stored offset is the raw value from ContactsSection, and an
                                // index outside contactsList is ignored entirely, offset included.
                                dragOffset = offset

                                // 拖动超过阈值时实时交换位置
                                val moveThreshold = with(density) { 30.dp.toPx() }

                                if (Math.abs(offset) > moveThreshold) {
                                    // Worked example: at density 2.0 the threshold is 60 px.
                                    // Dragging the contact at index 1 of 3 downward with offset 75
                                    // gives newIndex 2. The entries swap, draggedIndex becomes 2
                                    // and dragOffset becomes 0. At index 2, a further positive
                                    // offset is coerced back to 2, so newIndex equals index and
                                    // nothing swaps.
                                    val newIndex = if (offset > 0) {
                                        (index + 1).coerceIn(0, contactsList.size - 1)
                                    } else {
                                        (index - 1).coerceIn(0, contactsList.size - 1)
                                    }

                                    if (newIndex != index) {
                                        // 实时交换显示列表，让用户看到即将移动的结果
                                        val newContactsList = contactsList.toMutableList()
                                        val temp = newContactsList[index]
                                        newContactsList[index] = newContactsList[newIndex]
                                        newContactsList[newIndex] = temp
                                        contactsList = newContactsList
                                        draggedIndex = newIndex
                                        // 在交换后清零偏移
                                        dragOffset = 0f
                                        // Setting sortOrder to the new positions makes
                                        // sortedContacts yield this same order after the drag
                                        // ends. The reorder then counts as an unsaved change
                                        // whenever the list no longer equals settings.contacts.
                                        editingContacts = newContactsList.mapIndexed { i, contact ->
                                            contact.copy(sortOrder = i)
                                        }
                                    }
                                }
                            }
                        },
                        onDragEnd = {
                            draggedIndex = null
                            dragOffset = 0f
                        },
                        onDeleteContact = { contactToDelete ->
                            // 从 editingContacts 删除，并重新分配 sortOrder
                            editingContacts = editingContacts
                                .filter { it.id != contactToDelete.id }
                                .mapIndexed { index, contact -> contact.copy(sortOrder = index) }
                        }
                    )
                }

                // Check-in Settings
                SettingsSectionTitle(title = stringResource(R.string.check_in_period))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    // Period changes only update the local copy, and nothing is persisted until
                    // one of the save paths runs.
                    CheckInSettingsSection(
                        checkInPeriodDays = editingCheckInPeriod,
                        onCheckInPeriodDaysChange = { days ->
                            editingCheckInPeriod = days
                        }
                    )
                }

                // Data & History Section
                SettingsSectionTitle(title = stringResource(R.string.data_and_history))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    TextButton(
                        onClick = { showLifeEchoDialog = true },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Text(
                            text = stringResource(R.string.view_life_echo),
                            color = Teal200
                        )
                    }
                }

                // Last Words
                SettingsSectionTitle(
                    title = stringResource(R.string.last_words),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    // Each keystroke replaces editingLegacyMessage, which recomposes the screen
                    // and runs the change comparison and the logging effect again.
                    LegacyMessageSection(
                        message = editingLegacyMessage,
                        onMessageChange = { newMessage ->
                            editingLegacyMessage = newMessage
                        }
                    )
                }

                // Location & Footprint
                SettingsSectionTitle(title = stringResource(R.string.location_and_footprint))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    // This section and the reminder section receive the collected settings and the
                    // view model itself rather than local copies. Their values are not compared in
                    // hasAnyUnsavedChanges and are not passed to saveAllSettings.
                    LocationSettingsSection(
                        settings = settings,
                        viewModel = viewModel
                    )
                }

                // Daily Reminder Settings (Enhanced Alarm)
                SettingsSectionTitle(title = stringResource(R.string.notification_reminders))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    // Receives the handler that waits for enableNotifications to become true
                    // before the EventBus event is posted.
                    EnhancedReminderSettings(
                        settings = settings,
                        viewModel = viewModel,
                        context = context,
                        onNotificationPermissionGranted = handleNotificationPermissionGranted
                    )
                }

                // Community & Support
                SettingsSectionTitle(title = stringResource(R.string.community_and_support))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    CommunitySection(context = context)
                }

                // General
                SettingsSectionTitle(title = stringResource(R.string.general))
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    // The language shown comes from settings, not from a local copy, and selecting
                    // one goes straight to the view model rather than waiting for a save.
                    GeneralSection(
                        currentLanguage = settings.language,
                        onLanguageClick = { showLanguageDialog = true }
                    )
                }

                // 法律与隐私
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    TextButton(onClick = { showLegalDialog = true }) {
                        Text(
                            text = stringResource(R.string.copyright_info),
                            color = Color.White.copy(alpha = 0.6f),
                            fontSize = 12.sp
                        )
                    }
                }

                // 应用信息
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    shape = RoundedCornerShape(16.dp),
                    color = CardBackground.copy(alpha = 0.6f)
                ) {
                    Text(
                        text = stringResource(R.string.app_name),
                        color = Color.White.copy(alpha = 0.6f),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(16.dp)
                    )
                }

                // Bottom gap so the last card does not sit flush against the end of the scroll
                // area.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

    // Dialogs
    if (showAddContactDialog) {
        // The dialog receives the editing copy, including contacts added in this session but not
        // saved yet. A new contact gets a sortOrder one past the current maximum, or 0 when the
        // list is empty, because maxOfOrNull gives null and -1 + 1 is 0. For example, orders 0, 1
        // and 4 give 5.
        AddContactDialog(
            existingContacts = editingContacts,
            onDismiss = { showAddContactDialog = false },
            onSave = { contact: Contact ->
                // 只添加到 editingContacts，不保存到数据库
                val maxSortOrder = editingContacts.maxOfOrNull { it.sortOrder } ?: -1
                val updatedContact = contact.copy(sortOrder = maxSortOrder + 1)
                editingContacts = editingContacts + updatedContact
                showAddContactDialog = false
            }
        )
    }

    if (showLifeEchoDialog) {
        LifeEchoDialog(
            onDismiss = { showLifeEchoDialog = false }
        )
    }

    if (showLanguageDialog) {
        // The dialog flag is cleared before updateLanguage is called, so the dialog closes even
        // while the language update is still pending.
        LanguageSelectionDialog(
            currentLanguage = settings.language,
            onDismiss = { showLanguageDialog = false },
            onLanguageSelected = { language: AppLanguage ->
                showLanguageDialog = false
                viewModel.updateLanguage(language) {
                    // 语言切换完成后重建 Activity 以应用新语言
                    val activity = context as? Activity
                    // Recreation happens only in the updateLanguage callback, and only when the
                    // context is an Activity. Otherwise nothing is recreated.
                    activity?.recreate()
                }
            }
        )
    }

    if (showLegalDialog) {
        LegalAndPrivacyDialog(
            onDismiss = { showLegalDialog = false }
        )
    }

    // 未保存更改对话框
    if (showUnsavedChangesDialog) {
        // handleSaveAndExit does not clear showUnsavedChangesDialog, so the dialog stays composed
        // during the wait before navigation. Only dismiss keeps the user on the screen.
        UnsavedChangesDialog(
            onSave = handleSaveAndExit,
            onDiscard = handleDiscardAndExit,
            onDismiss = {
                // 取消对话框，停留在当前页面
                showUnsavedChangesDialog = false
            }
        )
    }
}

/**
 * Returns without emitting if notifications are off when it runs, which covers the switch being
 * turned back off during the wait. Otherwise it waits 100 ms and calls tryEmit, which does not
 * suspend.
 */
internal suspend fun onNotificationPermissionGranted(
    settings: State<AppSettings>,
) {
    if (!settings.value.enableNotifications) return
    delay(100)
    EventBus.events.tryEmit(NotificationPermissionGranted)
}
