package com.drarivan.areyouok.data.model

/**
 * 应用设置
 */
data class AppSettings(
    /** 联系人列表 */
    val contacts: List<Contact> = emptyList(),
    
    /** 主页是否显示联系人列表 */
    val showContactsOnHome: Boolean = false,
    
    /** 遗言消息 */
    val legacyMessage: String = "",
    
    /** 是否在主页显示遗言 */
    val showLegacyOnHome: Boolean = false,
    
    /** 报平安周期（天数，默认1天） */
    val checkInPeriodDays: Int = 1,
    
    /** 主页是否显示地点 */
    val showLocationOnHome: Boolean = false,
    
    /** 是否自动上报地点 */
    val autoLocation: Boolean = false,
    
    /** 是否启用通知（默认启用） */
    val enableNotifications: Boolean = true,
    
    /** 主题设置 */
    val theme: AppTheme = AppTheme.DARK,
    
    /** 屏幕显示尺寸 */
    val displaySize: DisplaySize = DisplaySize.LARGE,
    
    /** 应用语言 */
    val language: AppLanguage = AppLanguage.SYSTEM
)
