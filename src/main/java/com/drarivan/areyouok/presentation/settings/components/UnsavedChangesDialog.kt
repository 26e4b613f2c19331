/*
 * Asks whether to keep unsaved settings, offering save, discard or staying on the page, and routes
 * each choice to its own callback.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.common.DialogTitleBar
import com.drarivan.areyouok.presentation.common.StandardDialog
import com.drarivan.areyouok.presentation.common.getDialogDividerColor
import com.drarivan.areyouok.presentation.common.getDialogTextSecondaryColor

/** 未保存更改提示：保存并退出、放弃并退出，或关闭后留在当前页面 */
@Composable
fun UnsavedChangesDialog(onSave: () -> Unit, onDiscard: () -> Unit, onDismiss: () -> Unit) {
    // An outside dismissal and the title bar's close button both call onDismiss. The dialog holds
    // no visibility state, so it stays until the caller stops composing it, even after onSave or
    // onDiscard.
    StandardDialog(heightFraction = 0.4f, onDismiss = onDismiss) {
        DialogTitleBar(title = stringResource(R.string.unsaved_changes_title), onClose = onDismiss)
        Text(
            text = stringResource(R.string.unsaved_changes_message),
            modifier = Modifier.padding(20.dp),
            color = getDialogTextSecondaryColor(),
            fontSize = 15.sp,
        )
        // The save button comes first and is separated from discard by a divider. Each button's
        // content comes from saveAndExitLabel or discardAndExitLabel.
        TextButton(onClick = onSave) { saveAndExitLabel() }
        HorizontalDivider(color = getDialogDividerColor())
        TextButton(onClick = onDiscard) { discardAndExitLabel() }
    }
}
