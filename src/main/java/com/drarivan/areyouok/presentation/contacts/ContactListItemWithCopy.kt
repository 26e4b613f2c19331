/*
 * Renders one contact as a full-width white row: a circular type icon, the contact value with a
 * type label under it, and a small hand-drawn copy icon at the end. The context and density are
 * read once from composition locals. The click handler uses the context, and the Canvas draw block
 * uses the density. Tapping the copy icon puts only the value on the system clipboard as plain
 * text and then calls onCopySuccess, which does nothing by default.
 */
package com.drarivan.areyouok.presentation.contacts

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType

import theme.IconBackground
import theme.TextPrimary
import theme.TextSecondary

/**
 * 联系方式列表项（带复制功能）
 *
 * 显示联系方式详情，包含：
 * - 类型图标（手机号/邮箱/其他）
 * - 联系方式值
 * - 复制按钮
 * - 点击复制功能
 *
 * @param contact 联系方式实体
 * @param modifier 修饰符
 * @param onCopySuccess 复制成功回调
 */
@Composable
fun ContactListItemWithCopy(
    contact: Contact,
    modifier: Modifier = Modifier,
    onCopySuccess: () -> Unit = {}
) {
    // Captured during composition so the click lambda below can reach the clipboard service
    // without a composable call.
    val context = LocalContext.current
    // Used only inside the Canvas to turn the 2.dp stroke into pixels.
    val density = LocalDensity.current

    /// 卡片背景
    Surface(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(0),
        color = Color.White,
        tonalElevation = 0.dp
    ) {
        // The vertical centering keeps the 40dp icon, the two-line text and the 24dp copy icon on
        // one midline.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            /// 类型图标
            Surface(
                modifier = Modifier.size(40.dp),
                shape = CircleShape,
                color = IconBackground
            ) {
                // The glyph fills the 40dp circle minus 8dp padding on each side, so it is drawn
                // at 24dp. The contentDescription is the raw enum name, not a localized string.
                Icon(
                    imageVector = when (contact.type) {
                        // Only PHONE and EMAIL have their own icons; every other type falls
                        // through to the Info icon.
                        ContactType.PHONE -> Icons.Default.Phone
                        ContactType.EMAIL -> Icons.Default.Email
                        else -> Icons.Default.Info
                    },
                    contentDescription = contact.type.name,
                    tint = Color.DarkGray,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp)
                )
            }

            // Fixed gaps around the weighted column keep spacing even when the value is long.
            Spacer(modifier = Modifier.width(16.dp))

            /// 联系方式值
            Column(modifier = Modifier.weight(1f)) {
                // The column's weight(1f) gives it all the width left after the icon, spacers and
                // copy icon. A long value wraps here instead of pushing the copy icon off the row.
                Text(
                    text = contact.value,
                    color = TextPrimary,
                    fontSize = 16.sp
                )

                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = when (contact.type) {
                        // PHONE and EMAIL get localized labels from string resources; any other
                        // type shows its enum constant name as is.
                        ContactType.PHONE -> stringResource(R.string.contact_type_phone)
                        ContactType.EMAIL -> stringResource(R.string.contact_type_email)
                        else -> contact.type.name
                    },
                    color = TextSecondary,
                    fontSize = 14.sp
                )
            }

            // Separates the text from the 24dp copy target so the click area does not touch the
            // text.
            Spacer(modifier = Modifier.width(12.dp))

            /// 复制按钮
            Surface(
                modifier = Modifier
                    .size(24.dp)
                    .clickable {
                        /// 复制到剪贴板
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                        // The first argument is only the clip's description label; the pasted text
                        // is contact.value alone.
                        val clip = android.content.ClipData.newPlainText("联系人", contact.value)
                        clipboard.setPrimaryClip(clip)
                        // Called right after setPrimaryClip, in the same click, with no check on
                        // the result.
                        onCopySuccess()
                    },
                color = Color.White
            ) {
                /// 复制图标：两个错位的描边方块
                Box {
                    Canvas(modifier = Modifier.fillMaxSize()) {
                        // Example for a canvas 48px wide: the square side is 28.8px and the offset
                        // is 9.6px, so the front square spans 9.6 to 38.4px.
                        val squareSize = size.width * 0.6f
                        val squareOffset = size.width * 0.2f
                        // The stroke stays 2dp whatever the canvas size is.
                        val strokeWidth = with(density) { 2.dp.toPx() }
                        drawRect(
                            color = TextSecondary,
                            topLeft = Offset(squareOffset, squareOffset),
                            size = Size(squareSize, squareSize),
                            style = Stroke(width = strokeWidth)
                        )
                        // Half the front offset: with a 48px canvas the back square starts at
                        // 4.8px and spans 4.8 to 33.6px. It overlaps the front square up-left to
                        // suggest a copy glyph.
                        val backOffset = squareOffset * 0.5f
                        drawRect(
                            color = TextSecondary,
                            topLeft = Offset(backOffset, backOffset),
                            size = Size(squareSize, squareSize),
                            style = Stroke(width = strokeWidth)
                        )
                    }
                }
            }
        }
    }
}
