package com.drarivan.areyouok.presentation.common

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 对话框尺寸常量对象
 * 
 * 集中管理所有对话框组件的尺寸配置
 */
object DialogSizes {
    // ==================== 宽度配置 ====================
    
    /**
     * 对话框宽度比例
     * 相对于屏幕宽度的百分比
     */
    const val WIDTH = 0.88f
    
    // ==================== 圆角和形状 ====================
    
    /**
     * 对话框边框圆角半径
     */
    val CORNER_RADIUS: Dp = 20.dp
    
    /**
     * 卡片圆角半径（用于列表项卡片）
     */
    val CARD_CORNER_RADIUS: Dp = 12.dp
    
    // ==================== 高度配置 ====================
    
    /**
     * 小型对话框最大高度比例
     */
    const val MAX_HEIGHT_SMALL = 0.6f
    
    /**
     * 中型对话框最大高度比例
     */
    const val MAX_HEIGHT_MEDIUM = 0.75f
    
    /**
     * 大型对话框最大高度比例
     */
    const val MAX_HEIGHT_LARGE = 0.85f
    
    // ==================== 内边距配置 ====================
    
    /**
     * 标题栏水平内边距
     */
    val TITLE_BAR_PADDING_HORIZONTAL: Dp = 16.dp
    
    /**
     * 标题栏垂直内边距
     */
    val TITLE_BAR_PADDING_VERTICAL: Dp = 16.dp
    
    /**
     * 内容区域水平内边距
     */
    val CONTENT_PADDING_HORIZONTAL: Dp = 16.dp
    
    /**
     * 内容区域垂直内边距
     */
    val CONTENT_PADDING_VERTICAL: Dp = 8.dp
    
    /**
     * 卡片水平内边距
     */
    val CARD_PADDING_HORIZONTAL: Dp = 16.dp
    
    /**
     * 卡片垂直内边距
     */
    val CARD_PADDING_VERTICAL: Dp = 4.dp
    
    /**
     * 卡片内部内边距
     */
    val CARD_INTERNAL_PADDING: Dp = 12.dp
    
    /**
     * 列表项卡片内边距
     */
    val CARD_ITEM_PADDING_HORIZONTAL: Dp = 16.dp
    /**
     * 列表项卡片垂直内边距
     */
    val CARD_ITEM_PADDING_VERTICAL: Dp = 12.dp
    
    // ==================== 拖动条配置 ====================
    
    /**
     * 拖动条宽度
     */
    val DRAG_HANDLE_WIDTH: Dp = 32.dp
    
    /**
     * 拖动条高度
     */
    val DRAG_HANDLE_HEIGHT: Dp = 4.dp
    
    /**
     * 拖动条顶部内边距
     */
    val DRAG_HANDLE_TOP_PADDING: Dp = 12.dp
}
