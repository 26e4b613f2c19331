/*
 * Shows a small sync status line by mapping each SyncStatus to a StatusInfo (colour, text,
 * optional icon, clickability) and then applying animations that depend on that choice. Idle and
 * Success look the same: a grey dot and "synced" text that both breathe. Syncing shows a spinning
 * sync icon, and Error shows a red warning icon with tappable retry text. The breathing and
 * rotation values come from one infinite transition that always runs, and the status only decides
 * where they are applied. A tap in the Error state calls onRetry and briefly shrinks the row.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.settings.SyncStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource

// 轻量装饰性状态指示器，显示同步状态和动画效果
// 使用灰色系表示正常状态，红色表示错误状态
@Composable
fun SyncStatusIndicator(
    syncStatus: SyncStatus,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 判断是否为静默状态（Idle + Success 都显示"已同步"）
    val isIdle = syncStatus is SyncStatus.Idle
    // These flags are used only for the text alpha, so the text pulses in Idle and Success and
    // stays fully opaque in Syncing and Error.
    val isSuccess = syncStatus is SyncStatus.Success
    
    // This when is used as a value and has no else branch, so it must cover every SyncStatus case,
    // and any new case needs its own branch here.
    val statusInfo = when (syncStatus) {
        is SyncStatus.Idle -> StatusInfo(
            color = Color(0xFF9E9E9E),
            text = stringResource(R.string.sync_synced),
            icon = null,
            isClickable = false
        )
        is SyncStatus.Syncing -> StatusInfo(
            color = Color(0xFF9E9E9E),
            text = stringResource(R.string.sync_syncing),
            icon = Icons.Filled.Sync,
            isClickable = false
        )
        is SyncStatus.Success -> StatusInfo(
            color = Color(0xFF9E9E9E),
            text = stringResource(R.string.sync_synced),
            icon = null,
            isClickable = false
        )
        is SyncStatus.Error -> StatusInfo(
            color = Color(0xFFE53935),
            text = stringResource(R.string.sync_retry),
            icon = Icons.Filled.Warning,
            isClickable = true
        )
    }
    
    // 颜色渐变
    val animatedColor by animateColorAsState(
        targetValue = statusInfo.color,
        animationSpec = tween(300),
        label = "statusColor"
    )
    
    // 呼吸动画 - 透明度微妙变化
    val infiniteTransition = rememberInfiniteTransition(label = "breathing")
    // The value goes from 0.6 to 1.0 and back, taking 2 s each way, so one full breath takes 4 s.
    val pulseAlpha by infiniteTransition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1.0f,
        animationSpec = infiniteRepeatable(
            animation = tween(2000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "breathingAlpha"
    )
    
    // 旋转动画 - 仅在同步时
    val rotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "rotationAngle"
    )
    
    // 错误状态抖动动画
    val isError = syncStatus is SyncStatus.Error
    // The value moves to 1 on entering Error and to 0 on leaving it. If the first composition is
    // already Error, it starts at 1 and does not animate.
    val shakeAnimation by animateFloatAsState(
        targetValue = if (isError) 1f else 0f,
        animationSpec = spring(
            stiffness = 200f
        ),
        label = "errorShake"
    )
    
    // 点击效果状态
    var isPressed by remember { mutableStateOf(false) }
    // At such a high stiffness the shrink to 0.95 is almost instant, so the 150 ms hold below
    // decides how long the press is visible.
    val scaleAnimation by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        animationSpec = spring(stiffness = 10000f),
        label = "pressScale"
    )
    
    // The scope is tied to this composition, so a pending reset is cancelled if the indicator
    // leaves the screen.
    val scope = rememberCoroutineScope()
    
    // Only Error builds a clickable modifier. With no indication there is no ripple, and the scale
    // change is the only tap feedback.
    val finalModifier = if (statusInfo.isClickable) {
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null
        ) {
            // The press is set before onRetry runs, so the shrink shows even if the retry at once
            // switches the status away from Error.
            isPressed = true
            onRetry()
            // Each tap starts its own reset. With rapid taps, the first reset to finish clears the
            // press.
            scope.launch {
                delay(150)
                isPressed = false
            }
        }
    } else {
        // Non-clickable states pass the caller's modifier through unchanged.
        modifier
    }
    
    // Scale comes before padding, so the whole padded row shrinks when pressed.
    Row(
        modifier = finalModifier
            .scale(scaleAnimation)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 图标或装饰圆点
        Box(
            modifier = Modifier
                .then(
                    if (statusInfo.icon != null) {
                        // The icon rotates only while Syncing, so the Error icon stays upright. In
                        // Error, the scale is 0.9 + 0.1 × shake, for example 0.95 at shake 0.5,
                        // easing the icon up to full size.
                        Modifier
                            .size(14.dp)
                            .rotate(if (syncStatus is SyncStatus.Syncing) rotationAngle else 0f)
                            .scale(if (isError) shakeAnimation * 0.1f + 0.9f else 1f)
                    } else {
                        // 无图标时显示呼吸圆点
                        Modifier.size(8.dp).background(
                            color = animatedColor.copy(alpha = pulseAlpha),
                            shape = CircleShape
                        )
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // With no icon, the Box's background draws the 8 dp breathing dot instead, so the only
            // child here is the icon.
            if (statusInfo.icon != null) {
                Icon(
                    imageVector = statusInfo.icon,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = animatedColor
                )
            }
        }
        
        // 状态文字 - 灰色或红色
        Text(
            text = statusInfo.text,
            color = animatedColor.copy(alpha = if (!isIdle && !isSuccess) 1f else pulseAlpha),
            fontSize = 12.sp,
            fontWeight = if (statusInfo.isClickable) FontWeight.Medium else FontWeight.Normal
        )
    }
}

/** How one sync state shows: colour, text, optional icon, and whether a tap retries. */
private data class StatusInfo(
    val color: Color,
    val text: String,
    val icon: ImageVector?,
    val isClickable: Boolean
)
