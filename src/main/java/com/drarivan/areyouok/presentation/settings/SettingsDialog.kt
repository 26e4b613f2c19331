/*
 * Shows the settings dialog and keeps local editing copies of the legacy message, check-in period
 * and contacts, separate from the view model's stored settings. The copies are reseeded from
 * settings once initialSettings loads. They are passed as state holders into
 * SettingsDialogContent, which edits them, while this function decides when to compare, save or
 * discard. A dismiss request closes at once when nothing differs, and otherwise opens a
 * save-or-discard prompt. The Life Echo, legacy history and unsaved-changes dialogs are siblings
 * of the main dialog, each shown by its own boolean flag.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.presentation.common.StandardDialog
import com.drarivan.areyouok.presentation.legacy.LegacyHistoryDialog
import com.drarivan.areyouok.presentation.lifeecho.LifeEchoDialog
import com.drarivan.areyouok.presentation.settings.components.UnsavedChangesDialog
import org.koin.androidx.compose.koinViewModel

/**
 * 设置对话框
 * 显示应用设置选项
 */
@Composable
fun SettingsDialog(
    onDismiss: () -> Unit,
    viewModel: SettingsViewModel = koinViewModel()
) {
    // The State holder is kept alongside its delegated value because SettingsDialogContent takes
    // the holder itself rather than a snapshot.
    val settingsState = viewModel.settingsState.collectAsState()
    val settings by settingsState
    val legacyHistory by viewModel.legacyHistory.collectAsState()
    val initialSettings by viewModel.initialSettings.collectAsState()

    // Each flag is created as a named holder so the content composable can write it, while the
    // delegates let this function read or reset the same state.
    val isEditModeState = remember { mutableStateOf(false) }
    var isEditMode by isEditModeState
    val showAddContactDialogState = remember { mutableStateOf(false) }
    val showLifeEchoDialogState = remember { mutableStateOf(false) }
    var showLifeEchoDialog by showLifeEchoDialogState
    val showLegacyHistoryDialogState = remember { mutableStateOf(false) }
    var showLegacyHistoryDialog by showLegacyHistoryDialogState
    val draggedIndexState = remember { mutableStateOf<Int?>(null) }
    val draggedIndex by draggedIndexState
    val dragOffsetState = remember { mutableStateOf(0f) }

    val density = LocalDensity.current
    val isDarkTheme = isSystemInDarkTheme()

    // 对话框打开时的遗言，关闭时用于比较
    val originalLegacyMessage = remember { settings.legacyMessage }
    // These copies take whatever settings holds at first composition, which may not be the loaded
    // values yet, so the initialSettings effect below seeds them again.
    val editingLegacyMessageState = remember { mutableStateOf(settings.legacyMessage) }
    var editingLegacyMessage by editingLegacyMessageState
    val editingCheckInPeriodState = remember { mutableIntStateOf(settings.checkInPeriodDays) }
    var editingCheckInPeriod by editingCheckInPeriodState
    val editingContactsState = remember { mutableStateOf(settings.contacts) }
    var editingContacts by editingContactsState

    // 检测是否有更改
    val hasChanges = initialSettings != null && (
        editingLegacyMessage != settings.legacyMessage ||
        editingCheckInPeriod != settings.checkInPeriodDays ||
        editingContacts != settings.contacts
    )

    // 计算联系人排序：按名字排列
    val sortedContacts by remember {
        // Recomputes only when editingContacts changes; for example, contacts named Bo then Al
        // become Al, Bo.
        derivedStateOf { editingContacts.sortedBy { it.name } }
    }

    // 当拖动结束时更新实际列表
    val contactsListState = remember { mutableStateOf<List<Contact>>(emptyList()) }
    var contactsList by contactsListState

    // contactsList follows the sorted list only while no drag is active, so an in-progress drag
    // keeps its own order until draggedIndex returns to null.
    LaunchedEffect(sortedContacts, draggedIndex) {
        if (draggedIndex == null) {
            contactsList = sortedContacts
            // 如果在编辑模式下删除了所有联系人，自动退出编辑模式
            if (sortedContacts.isEmpty() && isEditMode) {
                // Leaves edit mode once the last contact is removed, since an empty list has
                // nothing left to edit.
                isEditMode = false
            }
        }
    }

    // 初始化初始状态 - 整个对话框只初始化一次
    LaunchedEffect(Unit) {
        // The Unit key runs this once per entry into composition, not on recomposition.
        viewModel.initializeInitialState()
    }

    // 当initialSettings加载完成时更新编辑状态
    LaunchedEffect(initialSettings) {
        // Until initialSettings is non-null, hasChanges stays false, so a dismiss before loading
        // closes directly.
        if (initialSettings != null) { // 确保initialSettings已初始化
            editingLegacyMessage = settings.legacyMessage
            editingCheckInPeriod = settings.checkInPeriodDays
            editingContacts = settings.contacts
        }
    }

    var showUnsavedChangesDialog by remember { mutableStateOf(false) }

    // 有未保存的更改时先询问，否则直接关闭
    val handleDismiss: () -> Unit = {
        if (hasChanges) {
            showUnsavedChangesDialog = true
        } else {
            onDismiss()
        }
    }

    DisposableEffect(Unit) {
        onDispose {
            // The delegate reads settings at disposal time, so only a stored change to the legacy
            // message counts, and unsaved editing text does not; the opening message is then
            // archived.
            if (settings.legacyMessage != originalLegacyMessage) {
                viewModel.saveLegacyHistory(originalLegacyMessage)
            }
        }
    }

    StandardDialog(
        widthFraction = 0.85f,
        onDismissRequest = handleDismiss
    ) {
        SettingsDialogContent(
            handleCloseRequest = handleDismiss,
            editingContactsState = editingContactsState,
            isEditModeState = isEditModeState,
            isDark = isDarkTheme,
            viewModel = viewModel,
            contactsListState = contactsListState,
            draggedIndexState = draggedIndexState,
            dragOffsetState = dragOffsetState,
            density = density,
            showAddContactDialogState = showAddContactDialogState,
            settingsState = settingsState,
            editingCheckInPeriodState = editingCheckInPeriodState,
            showLifeEchoDialogState = showLifeEchoDialogState,
            showLegacyHistoryDialogState = showLegacyHistoryDialogState,
            editingLegacyMessageState = editingLegacyMessageState
        )
    }

    // Life Echo 对话框
    if (showLifeEchoDialog) {
        LifeEchoDialog(
            onDismiss = { showLifeEchoDialog = false }
        )
    }

    // Legacy 历史对话框
    if (showLegacyHistoryDialog) {
        // Choosing an entry only copies its message into the editing text; nothing is stored until
        // saveAllSettings runs.
        LegacyHistoryDialog(
            history = legacyHistory,
            onDismiss = { showLegacyHistoryDialog = false },
            onSelectHistory = { selectedHistory ->
                editingLegacyMessage = selectedHistory.message
                showLegacyHistoryDialog = false
            }
        )
    }

    // 未保存更改确认对话框
    if (showUnsavedChangesDialog) {
        // Save stores all three editing copies and then closes, discard resets them to settings
        // and then closes, and dismissing the prompt leaves the settings dialog open.
        UnsavedChangesDialog(
            onSave = {
                // 保存所有更改，包括编辑中的字段
                viewModel.saveAllSettings(
                    editingContacts,
                    editingCheckInPeriod,
                    editingLegacyMessage
                )

                showUnsavedChangesDialog = false
                onDismiss()
            },
            onDiscard = {
                // 恢复原始值
                editingLegacyMessage = settings.legacyMessage
                editingCheckInPeriod = settings.checkInPeriodDays
                editingContacts = settings.contacts

                showUnsavedChangesDialog = false
                onDismiss()
            },
            onDismiss = {
                showUnsavedChangesDialog = false
            }
        )
    }

}
