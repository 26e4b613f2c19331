/*
 * Runs the settings screen: it shows the settings stored in SettingsPreferences as settingsState
 * and writes each edit to local storage at once. A baseline snapshot taken by
 * initializeInitialState is compared with the live settings on contacts, check-in period and
 * legacy message to drive hasUnsavedChanges. saveAllChanges sends changed contacts or a changed
 * legacy message to the server through syncToServer, posts an event when the period changed, then
 * makes the saved snapshot the new baseline. saveStatus and syncStatus report progress and fall
 * back to Idle after fixed delays. initializeInitialState must run before saving, because with no
 * baseline saveAllChanges does nothing.
 */
package com.drarivan.areyouok.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarivan.areyouok.data.api.dto.ContactDto
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.data.model.AppSettings
import com.drarivan.areyouok.data.model.AppTheme
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.data.model.DisplaySize
import com.drarivan.areyouok.data.model.LegacyMessageHistory
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import event.CheckInPeriodChanged
import event.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.data.remote.Repository
import repository.UserRepository

/**
 * 设置页面的 ViewModel
 */
class SettingsViewModel(
    private val apiRepository: Repository,
    private val settingsPreferences: SettingsPreferences,
    private val userRepository: UserRepository
) : ViewModel() {

    companion object {
        private const val TAG = "SettingsViewModel"
    }

    // 当前设置状态
    val settingsState: StateFlow<AppSettings> = settingsPreferences.settingsFlow
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = AppSettings()
        )

    // 遗言历史记录
    private val _legacyHistory = MutableStateFlow<List<LegacyMessageHistory>>(emptyList())
    /**
     * Filled only by refreshLegacyHistory, so it stays empty until the coroutine started in init
     * has read the stored history.
     */
    val legacyHistory: StateFlow<List<LegacyMessageHistory>> = _legacyHistory.asStateFlow()

    // 保存状态
    private val _saveStatus = MutableStateFlow<SaveStatus>(SaveStatus.Idle)
    /**
     * Goes Idle to Saving to Success, then back to Idle after 3 s; an Error stays until the next
     * save or initializeInitialState.
     */
    val saveStatus: StateFlow<SaveStatus> = _saveStatus.asStateFlow()
    
    // 同步状态
    private val _syncStatus = MutableStateFlow<SyncStatus>(SyncStatus.Idle)
    /**
     * Syncing ends in Success, cleared after 3 s, or in Error, cleared after 5 s only when the
     * caller asked for auto-reset.
     */
    val syncStatus: StateFlow<SyncStatus> = _syncStatus.asStateFlow()
    
    // 初始设置状态（用于记录变更前的状态）
    private val _initialSettings = MutableStateFlow<AppSettings?>(null)
    /**
     * Null until initializeInitialState has finished its read; while it is null, hasUnsavedChanges
     * is false and saveAllChanges returns without saving.
     */
    val initialSettings: StateFlow<AppSettings?> = _initialSettings.asStateFlow()
    
    // 是否有未保存的更改（通过对比 settingsState 和 initialSettings 得出）
    val hasUnsavedChanges: StateFlow<Boolean> = combine(
        settingsState,
        initialSettings
    ) { current, initial ->
        if (initial == null) {
            android.util.Log.d(TAG, "[hasUnsavedChanges] initial 为 null，返回 false")
            false
        } else {
            // Only contacts, check-in period and legacy message count here, so changing language,
            // theme, display size or the home-screen toggles never marks the screen as unsaved.
            val hasChanges = hasChanges(current, initial)
            android.util.Log.d(TAG, "[hasUnsavedChanges] initial 不为 null，hasChanges: $hasChanges")
            hasChanges
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = false
    )

    // 上次同步的数据（用于重试）
    private var lastSyncContacts: List<Contact>? = null
    /**
     * Both fields are written when each sync starts, before the network call, so a retry resends
     * exactly the payload that failed; they are null only before the first sync.
     */
    private var lastSyncLegacyMessage: String? = null

    init {
        // Loads the stored history as soon as the view model is created.
        refreshLegacyHistory()
    }

    /**
     * 初始化初始状态
     * 使用 DataStore 的最新值，而不是 StateFlow 的缓存值
     */
    fun initializeInitialState() {
        // Reads settingsFlow directly, because settingsState is shared only while subscribed and
        // may still hold the default AppSettings() before any collector has started. The baseline
        // is set inside the coroutine, so it is not yet in place when this function returns.
        viewModelScope.launch {
            // 从 DataStore 读取最新设置（而不是使用 StateFlow 的缓存值）
            val realSettings = settingsPreferences.settingsFlow.first()
            android.util.Log.d(TAG, "========== 初始化初始状态 ==========")
            android.util.Log.d(TAG, "realSettings.legacyMessage: \"${realSettings.legacyMessage}\" (length=${realSettings.legacyMessage.length})")
            android.util.Log.d(TAG, "realSettings.contacts.size: ${realSettings.contacts.size}")
            android.util.Log.d(TAG, "realSettings.checkInPeriodDays: ${realSettings.checkInPeriodDays}")
            // Setting the baseline makes hasUnsavedChanges recompute; clearing saveStatus keeps an
            // old Success or Error from showing on a newly opened screen.
            _initialSettings.value = realSettings
            // 同时重置保存状态
            _saveStatus.value = SaveStatus.Idle
            android.util.Log.d(TAG, "初始状态已设置，saveStatus 已重置为 Idle")
            android.util.Log.d(TAG, "=====================================")
        }
    }
    
    /**
     * 重置初始状态
     */
    private fun resetInitialState(saved: AppSettings) {
        // Launched, so the baseline changes after the caller has already moved on, for example
        // after saveAllChanges has set Success.
        viewModelScope.launch {
            // The new baseline is what was saved, so edits made while the save ran stay unsaved.
            _initialSettings.value = saved
        }
    }
    
    /**
     * 检查设置是否有变更
     */
    private fun hasChanges(current: AppSettings, initial: AppSettings): Boolean {
        val contactsChanged = !areContactsEqual(current.contacts, initial.contacts)
        val periodChanged = current.checkInPeriodDays != initial.checkInPeriodDays
        val legacyChanged = current.legacyMessage != initial.legacyMessage
        
        val hasChanges = contactsChanged || periodChanged || legacyChanged
        
        if (hasChanges) {
            android.util.Log.d(TAG, "========== 检测到设置变更 ==========")
            android.util.Log.d(TAG, "contactsChanged: $contactsChanged (current=${current.contacts.size}, initial=${initial.contacts.size})")
            android.util.Log.d(TAG, "periodChanged: $periodChanged (current=${current.checkInPeriodDays}, initial=${initial.checkInPeriodDays})")
            android.util.Log.d(TAG, "legacyChanged: $legacyChanged")
            android.util.Log.d(TAG, "current.legacyMessage: \"${current.legacyMessage}\" (length=${current.legacyMessage.length})")
            android.util.Log.d(TAG, "initial.legacyMessage: \"${initial.legacyMessage}\" (length=${initial.legacyMessage.length})")
            android.util.Log.d(TAG, "legacyMessage 是否相等: ${current.legacyMessage == initial.legacyMessage}")
            android.util.Log.d(TAG, "最终 hasChanges: $hasChanges")
            android.util.Log.d(TAG, "=====================================")
        }
        
        return hasChanges
    }
    
    /**
     * 比较两个联系人列表是否相等
     */
    private fun areContactsEqual(contacts1: List<Contact>, contacts2: List<Contact>): Boolean {
        // Lists of different length differ at once. Otherwise both are sorted by id, so [A, B] and
        // [B, A] with the same sortOrder values compare equal. Only id, type, value and sortOrder
        // are compared; a reorder that renumbers sortOrder counts as a change.
        if (contacts1.size != contacts2.size) return false
        val sorted1 = contacts1.sortedBy { it.id }
        val sorted2 = contacts2.sortedBy { it.id }
        return sorted1.zip(sorted2).all { (c1, c2) ->
            c1.id == c2.id &&
            c1.type == c2.type &&
            c1.value == c2.value &&
            c1.sortOrder == c2.sortOrder
        }
    }
    
    /**
     * 同步联系人列表和遗言到服务器
     */
    private suspend fun syncToServer(contacts: List<Contact>, legacyMessage: String, autoResetOnError: Boolean = true) {
        try {
            // Recorded before the call, so retrySyncContacts also has the payload when the call
            // throws.
            lastSyncContacts = contacts
            lastSyncLegacyMessage = legacyMessage
            
            _syncStatus.value = SyncStatus.Syncing
            // Sends only the type as an API string and the value; id and sortOrder never reach the
            // server. Because the `when` covers every ContactType, a new enum entry will not
            // compile until it is mapped here.
            val dtos = contacts.map {
                val typeString = when (it.type) {
                    ContactType.EMAIL -> "Email"
                    ContactType.PHONE -> "Phone"
                    ContactType.WECHAT -> "WeChat"
                    ContactType.QQ -> "QQ"
                    ContactType.OTHER -> "Other"
                }
                ContactDto(typeString, it.value)
            }
            // The success and failure branches wait inside this suspend function, so a caller that
            // awaits syncToServer also waits out the 3 s success delay. With autoResetOnError
            // false, the function returns as soon as the failure is recorded and Error stays.
            apiRepository.syncContacts(dtos, legacyMessage).fold(
                onSuccess = { 
                    android.util.Log.d(TAG, "同步成功")
                    _syncStatus.value = SyncStatus.Success("同步成功")
                    // 同步成功后 3 秒自动清除
                    kotlinx.coroutines.delay(3000)
                    _syncStatus.value = SyncStatus.Idle
                },
                onFailure = { error ->
                    android.util.Log.e(TAG, "同步失败", error)
                    _syncStatus.value = SyncStatus.Error(error.message ?: "同步失败")
                    if (autoResetOnError) {
                        // 同步失败后 5 秒自动清除
                        kotlinx.coroutines.delay(5000)
                        // Reached only for the manual sync; save and retry paths keep the error
                        // visible.
                        _syncStatus.value = SyncStatus.Idle
                    }
                }
            )
        } catch (e: Exception) {
            // A cancelled view model is no failed sync: its coroutine stops here.
            if (e is kotlinx.coroutines.CancellationException) throw e
            // Covers exceptions thrown outside the returned Result, such as those from
            // syncContacts itself, and applies the same status and reset rules as a failed Result.
            android.util.Log.e(TAG, "同步异常", e)
            _syncStatus.value = SyncStatus.Error(e.message ?: "同步异常")
            if (autoResetOnError) {
                kotlinx.coroutines.delay(5000)
                _syncStatus.value = SyncStatus.Idle
            }
        }
    }

    /**
     * Reads settingsState.value, so the list reflects storage only while something collects
     * settingsState.
     */
    fun addContact(contact: Contact) {
        viewModelScope.launch {
            val currentContacts = settingsState.value.contacts
            // The new contact goes after the highest existing order: with orders 0 and 2 it gets
            // 3, and in an empty list it gets -1 + 1 = 0.
            val maxOrder = currentContacts.maxOfOrNull { it.sortOrder } ?: -1
            val newContact = contact.copy(sortOrder = maxOrder + 1)
            val updatedContacts = currentContacts + newContact
            settingsPreferences.saveContacts(updatedContacts)
            // 不立即同步，等待用户点击保存按钮
        }
    }

    /**
     * Replaces every entry with the same id; if none matches, the unchanged list is written back.
     */
    fun updateContact(contact: Contact) {
        viewModelScope.launch {
            val currentContacts = settingsState.value.contacts
            val updatedContacts = currentContacts.map {
                if (it.id == contact.id) contact else it
            }
            settingsPreferences.saveContacts(updatedContacts)
            // 不立即同步，等待用户点击保存按钮
        }
    }

    /**
     * Removes all entries with this id; an unknown id leaves the list as it was.
     */
    fun removeContact(contactId: String) {
        viewModelScope.launch {
            val currentContacts = settingsState.value.contacts
            val updatedContacts = currentContacts.filter { it.id != contactId }
            settingsPreferences.saveContacts(updatedContacts)
            // 不立即同步，等待用户点击保存按钮
        }
    }

    /**
     * Ordering is not part of the sync payload, so nothing is sent to the server.
     */
    fun reorderContacts(contacts: List<Contact>) {
        viewModelScope.launch {
            settingsPreferences.reorderContacts(contacts)
            // 排序变更不影响 API
        }
    }

    /**
     * Clamps to at least one day: 0 or -3 is stored as 1.
     */
    fun updateCheckInPeriod(days: Int) {
        viewModelScope.launch {
            settingsPreferences.updateCheckInPeriod(maxOf(1, days))
        }
    }

    /**
     * 更新语言设置
     * @param language 语言
     * @param onComplete 语言保存完成后的回调
     */
    fun updateLanguage(
        language: AppLanguage,
        onComplete: () -> Unit = {}
    ) {
        // onComplete runs only after the write has returned; if the write throws, it is never
        // called.
        viewModelScope.launch {
            settingsPreferences.updateLanguage(language)
            // 语言变更不影响 API，同步接口不处理语言字段
            onComplete()
        }
    }

    /**
     * This and the following setters only write local preferences; none of them affects
     * hasUnsavedChanges or the server.
     */
    fun updateTheme(theme: AppTheme) {
        viewModelScope.launch {
            settingsPreferences.updateTheme(theme)
            // 主题变更不影响 API，同步接口不处理主题字段
        }
    }

    fun updateDisplaySize(size: DisplaySize) {
        viewModelScope.launch {
            settingsPreferences.updateDisplaySize(size)
            // 显示大小变更不影响 API，同步接口不处理显示大小字段
        }
    }

    fun updateAutoLocation(enabled: Boolean) {
        viewModelScope.launch {
            settingsPreferences.updateAutoLocation(enabled)
            // 自动定位变更不影响 API，同步接口不处理自动定位字段
        }
    }

    fun updateShowLegacyOnHome(show: Boolean) {
        viewModelScope.launch {
            settingsPreferences.updateShowLegacyOnHome(show)
            // 首页显示设置变更不影响 API，同步接口不处理显示设置字段
        }
    }

    fun updateShowLocationOnHome(show: Boolean) {
        viewModelScope.launch {
            settingsPreferences.updateShowLocationOnHome(show)
            // 首页显示设置变更不影响 API，同步接口不处理显示设置字段
        }
    }

    fun updateEnableNotifications(enabled: Boolean) {
        viewModelScope.launch {
            settingsPreferences.updateEnableNotifications(enabled)
            // 通知开关变更不影响 API，同步接口不处理通知设置字段
        }
    }

    fun updateShowContactsOnHome(show: Boolean) {
        viewModelScope.launch {
            settingsPreferences.updateShowContactsOnHome(show)
            // 首页显示设置变更不影响 API，同步接口不处理首页显示设置字段
        }
    }

    /**
     * Changes only local storage; the edit shows as unsaved until saveAllChanges sends it.
     */
    fun saveLegacyMessage(message: String) {
        viewModelScope.launch {
            settingsPreferences.saveLegacyMessage(message)
            // 不立即同步，等待用户点击保存按钮
        }
    }
    
    /**
     * 手动同步所有数据到服务器
     */
    fun manualSync() {
        // Sends the live contacts and message even when nothing has changed; an error clears
        // itself after 5 s.
        viewModelScope.launch {
            val contacts = settingsState.value.contacts
            val legacyMessage = settingsState.value.legacyMessage
            
            syncToServer(contacts, legacyMessage, autoResetOnError = true)
        }
    }
    
    /**
     * 重试同步联系人
     */
    fun retrySyncContacts() {
        // Falls back to the live settings only when no sync has been attempted yet; the error
        // stays visible.
        viewModelScope.launch {
            val contacts = lastSyncContacts ?: settingsState.value.contacts
            val legacyMessage = lastSyncLegacyMessage ?: settingsState.value.legacyMessage
            
            syncToServer(contacts, legacyMessage, autoResetOnError = false)
        }
    }

    /**
     * 同步遗言到服务器并保存到本地
     */
    fun saveLegacyMessageWithSync(message: String) {
        // Whatever the sync outcome, the message is always written to local storage afterwards.
        viewModelScope.launch {
            try {
                val contacts = settingsState.value.contacts
                
                // 等待同步完成
                syncToServer(contacts, message, autoResetOnError = false)
                
                // 等待同步状态完成（最多等待 5 秒）
                var waitCount = 0
                // Polls at most 50 × 100 ms = 5 s while the status still reads Syncing.
                while (waitCount < 50 && _syncStatus.value is SyncStatus.Syncing) {
                    kotlinx.coroutines.delay(100)
                    waitCount++
                }
                
                val currentSyncStatus = _syncStatus.value
                // All three branches make the same save; only the log line differs.
                when (currentSyncStatus) {
                    is SyncStatus.Success -> {
                        // 同步成功后保存到 DataStore
                        settingsPreferences.saveLegacyMessage(message)
                        android.util.Log.d(TAG, "遗言已同步到服务器并保存到 DataStore")
                    }
                    is SyncStatus.Error -> {
                        // 同步失败时仍然保存到 DataStore
                        settingsPreferences.saveLegacyMessage(message)
                        android.util.Log.w(TAG, "遗言同步失败，但已保存到本地: ${currentSyncStatus.message}")
                    }
                    else -> {
                        // 同步未完成或其他状态，也保存到本地
                        settingsPreferences.saveLegacyMessage(message)
                        android.util.Log.d(TAG, "遗言已保存到 DataStore")
                    }
                }
            } catch (e: Exception) {
                // Covers failures in the sync or the first local write; the write is tried once
                // more here, and if it throws again the exception leaves the coroutine.
                android.util.Log.e(TAG, "保存遗言失败", e)
                // 即使出错也保存到本地
                settingsPreferences.saveLegacyMessage(message)
            }
        }
    }

    /**
     * Both steps run in order in one coroutine, so the reload already sees the new entry.
     */
    fun saveLegacyHistory(message: String) {
        viewModelScope.launch {
            settingsPreferences.saveLegacyMessageToHistory(message)
            refreshLegacyHistory()
        }
    }

    /**
     * 向服务器注册当前设备，返回用户 ID；失败时返回 null
     */
    suspend fun registerUser(deviceToken: String): String? = userRepository.registerUser(deviceToken)

    /**
     * Replaces the whole list with what storage returns.
     */
    fun refreshLegacyHistory() {
        viewModelScope.launch {
            _legacyHistory.value = settingsPreferences.getLegacyHistory()
        }
    }
    
    /**
     * 保存所有设置变更
     */
    fun saveAllChanges() {
        viewModelScope.launch {
            val currentSettings = settingsState.value
            // Without a baseline the save ends silently, and saveStatus never leaves its current
            // value.
            val initialSettings = _initialSettings.value ?: return@launch
            
            _saveStatus.value = SaveStatus.Saving
            
            try {
                // Repeats the three comparisons of hasChanges, so the sync covers what the screen
                // showed as unsaved.
                val contactsChanged = !areContactsEqual(currentSettings.contacts, initialSettings.contacts)
                val periodChanged = currentSettings.checkInPeriodDays != initialSettings.checkInPeriodDays
                val legacyChanged = currentSettings.legacyMessage != initialSettings.legacyMessage
                
                // 联系人或遗言有变更时同步到服务器
                if (contactsChanged || legacyChanged) {
                    // Awaited, including the 3 s success delay. A failed sync is recorded in
                    // syncStatus and does not throw, so saveStatus still becomes Success.
                    syncToServer(currentSettings.contacts, currentSettings.legacyMessage, autoResetOnError = false)
                }
                
                // 签到周期变更时发送事件通知
                if (periodChanged) {
                    // Only a period change posts the event; contact or message changes do not.
                    EventBus.post(CheckInPeriodChanged)
                }
                
                // 重置初始状态
                resetInitialState(currentSettings)
                // The baseline was just reset in a separate coroutine, so hasUnsavedChanges turns
                // false once that coroutine has run.
                _saveStatus.value = SaveStatus.Success
                
                // 保存成功后 3 秒自动清除
                kotlinx.coroutines.delay(3000)
                _saveStatus.value = SaveStatus.Idle
                
            } catch (e: Exception) {
                // Sync errors are handled inside syncToServer, so this mainly catches failures
                // from the comparisons or the event post; the Error status stays until another
                // save.
                android.util.Log.e(TAG, "保存失败", e)
                _saveStatus.value = SaveStatus.Error(e.message ?: "保存失败")
            }
        }
    }
    
    /**
     * 重试保存
     */
    fun retrySave() {
        // Runs the whole save again against the current settings and baseline.
        saveAllChanges()
    }
    
    /**
     * 一次性保存所有设置（保存到本地后对比变更）
     */
    fun saveAllSettings(
        contacts: List<Contact>,
        checkInPeriod: Int,
        legacyMessage: String
    ) {
        viewModelScope.launch {
            _saveStatus.value = SaveStatus.Saving
            try {
                // 先保存到本地
                settingsPreferences.saveContacts(contacts)
                // Not clamped here, unlike updateCheckInPeriod, so the value is stored as given.
                settingsPreferences.updateCheckInPeriod(checkInPeriod)
                settingsPreferences.saveLegacyMessage(legacyMessage)
                
                // 等待一小段时间确保 DataStore 数据已持久化
                kotlinx.coroutines.delay(100)
                
                // 调用 saveAllChanges 来处理 API 同步和后续操作
                saveAllChanges()
                
            } catch (e: Exception) {
                // Covers only the three local writes: saveAllChanges starts its own coroutine,
                // which reads settingsState.value after the 100 ms pause and handles its own
                // errors.
                android.util.Log.e(TAG, "保存设置失败", e)
                _saveStatus.value = SaveStatus.Error(e.message ?: "保存失败")
            }
        }
    }
}
