/*
 * Shows two rows separated by a divider. The first copies a fixed group number to the clipboard
 * and confirms with a toast. The second opens a chooser of email apps with a prefilled recipient
 * and subject, and shows a toast instead if starting it throws. All system services, strings and
 * the activity start go through the passed-in context.
 */
package com.drarivan.areyouok.presentation.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.settings.components.SettingsNavigationItem

/**
 * QQ 群和邮件反馈设置项组件
 *
 * 包含加入 QQ 群和邮件反馈两个导航项，以及它们之间的分割线
 */
@Composable
internal fun QqGroupAndFeedbackItems(
    context: android.content.Context
) {
    Column {
        // QQ 群
        SettingsNavigationItem(
            icon = qqGroupIcon,
            title = stringResource(R.string.join_qq_group),
            subtitle = "123456789",
            onClick = remember(context) {
                {
                    // The same number is also written as the subtitle above, so both literals must
                    // change together.
                    val qqGroupNumber = "123456789"
                    val clipboard = context.getSystemService(
                        Context.CLIPBOARD_SERVICE
                    ) as ClipboardManager
                    // The first argument is only a label describing the clip; the text actually
                    // copied is qqGroupNumber.
                    val clip = ClipData.newPlainText("QQ Group", qqGroupNumber)
                    clipboard.setPrimaryClip(clip)
                    // The message is resolved at click time from the context, so it follows that
                    // context's current locale.
                    val message = context.getString(R.string.qq_group_copied)
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            },
            iconTint = qqGroupIconColor
        )

        HorizontalDivider(
            Modifier.padding(horizontal = 16.dp),
            thickness = 0.5.dp,
            color = dividerColor.copy(alpha = 0.5f)
        )

        // 邮件反馈
        SettingsNavigationItem(
            icon = emailFeedbackIcon,
            title = stringResource(R.string.email_feedback),
            onClick = remember(context) {
                {
                    // ACTION_SENDTO with a mailto URI only matches apps that handle mailto, so
                    // general share targets are not offered.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:feedback@mail.example")
                        // The subject is a fixed literal and is not taken from string resources.
                        putExtra(Intent.EXTRA_SUBJECT, "AreYouOK 反馈")
                    }
                    // If starting the chooser throws any Exception, the failure becomes the
                    // no_email_app_found toast rather than a crash.
                    try {
                        context.startActivity(
                            Intent.createChooser(
                                intent,
                                context.getString(R.string.choose_email_app)
                            )
                        )
                    } catch (e: Exception) {
                        Toast.makeText(
                            context,
                            context.getString(R.string.no_email_app_found),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            },
            iconTint = emailIconColor
        )
    }
}
