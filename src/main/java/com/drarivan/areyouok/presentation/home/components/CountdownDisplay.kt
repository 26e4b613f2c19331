/*
 * Renders the check-in countdown and the round check-in button from values the caller supplies.
 * status picks one of three colours, which animates into the text, the ring and the button.
 * actionState picks the button content, disables the button while loading, and adds a message
 * under it on failure. After Success or Failed, the composable waits two seconds and calls
 * onResetActionState; the caller must move actionState back for the normal button text to return.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.model.CheckInStatus
import com.drarivan.areyouok.presentation.home.CheckInActionState
import kotlinx.coroutines.delay
import theme.AccentColor

private val WarningColor = Color(0xFFFFB300)
private val DangerColor = Color(0xFFEF5350)

/**
 * 倒计时与报平安按钮：颜色随状态（安全、警告、危险）变化；按钮显示进行中、成功或失败，
 * 成功或失败两秒后恢复。
 */
@Composable
fun CountdownDisplay(
    hoursMinutes: String,
    seconds: String,
    status: CheckInStatus,
    actionState: CheckInActionState,
    onCheckIn: () -> Unit,
    onResetActionState: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when has no else branch, so every CheckInStatus must be listed. A change of status fades
    // from the current colour instead of jumping.
    val color by animateColorAsState(
        targetValue = when (status) {
            CheckInStatus.SAFE -> AccentColor
            CheckInStatus.WARNING -> WarningColor
            CheckInStatus.DANGER -> DangerColor
        },
        label = "countdownColor",
    )

    // Keyed on actionState. If it changes during the two-second wait, for example Success turning
    // into Loading, the coroutine is cancelled and this reset call is skipped.
    LaunchedEffect(actionState) {
        if (actionState is CheckInActionState.Success || actionState is CheckInActionState.Failed) {
            delay(2000)
            onResetActionState()
        }
    }

    Column(modifier = modifier.padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Bottom alignment puts the 28.sp seconds on the same bottom edge as the 56.sp hours and
        // minutes, and the 8.dp padding lifts them slightly off it.
        Row(verticalAlignment = Alignment.Bottom) {
            Text(text = hoursMinutes, color = color, fontSize = 56.sp, fontWeight = FontWeight.Light)
            Text(text = seconds, color = color.copy(alpha = 0.7f), fontSize = 28.sp, modifier = Modifier.padding(bottom = 8.dp))
        }
        Spacer(modifier = Modifier.height(32.dp))
        // The 180.dp box draws the ring at full size with the 150.dp button centred inside it,
        // leaving a 15.dp gap on each side: (180 - 150) / 2.
        Box(modifier = Modifier.size(180.dp), contentAlignment = Alignment.Center) {
            Canvas(modifier = Modifier.fillMaxSize()) {
                drawCircle(color = color.copy(alpha = 0.35f), style = Stroke(width = 3.dp.toPx()))
            }
            // The button is disabled only while Loading, so a second tap cannot start another
            // check-in before the first finishes. Success and Failed stay tappable.
            Button(
                onClick = onCheckIn,
                enabled = actionState !is CheckInActionState.Loading,
                modifier = Modifier.size(150.dp),
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(containerColor = color.copy(alpha = 0.25f), contentColor = Color.White),
            ) {
                when (actionState) {
                    is CheckInActionState.Loading -> CircularProgressIndicator(color = Color.White, modifier = Modifier.size(32.dp))
                    else -> Text(
                        text = when (actionState) {
                            is CheckInActionState.Success -> stringResource(R.string.check_in_success)
                            is CheckInActionState.Failed -> stringResource(R.string.check_in_failed)
                            else -> stringResource(R.string.check_in_button)
                        },
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }
            }
        }
        // The message shows only while actionState is Failed and disappears as soon as the caller
        // changes that state.
        if (actionState is CheckInActionState.Failed) {
            Text(
                text = actionState.message,
                color = DangerColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 12.dp),
            )
        }
    }
}
