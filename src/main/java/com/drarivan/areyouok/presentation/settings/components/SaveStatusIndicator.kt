/*
 * Draws a rounded save button whose look comes entirely from a SaveStatus value. Each status maps
 * to colors, a label, an icon and whether taps are accepted. Color changes fade over 300 ms, the
 * icon spins while saving, and the text and icon pulse after success. A tap on a clickable state
 * goes through handleSaveClick, which shrinks the button with a pressed flag, calls the caller's
 * save callback, then clears the flag from a coroutine tied to this composable. This code never
 * changes saveStatus itself, so the caller must supply every status transition.
 */
package com.drarivan.areyouok.presentation.settings.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.presentation.settings.SaveStatus
import com.drarivan.areyouok.ui.theme.Error
import com.drarivan.areyouok.ui.theme.Primary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * hasUnsavedChanges only matters in Idle, where it decides whether anything is drawn. onSaveClick
 * can fire only in the Idle and Error states, because only those are clickable.
 */
@Composable
fun SaveStatusIndicator(
    saveStatus: SaveStatus,
    hasUnsavedChanges: Boolean,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn while disabled and idle. Once a save is in flight, has succeeded or has
    // failed, the indicator stays visible even if hasUnsavedChanges turns false.
    if (!hasUnsavedChanges && saveStatus is SaveStatus.Idle) return

    // Bundles the appearance for one status so the when below yields a single value. isClickable
    // controls both whether the click modifier is attached and whether the label uses Medium
    // weight.
    data class StatusInfo(
        val backgroundColor: Color,
        val textColor: Color,
        val text: String,
        val icon: ImageVector,
        val isClickable: Boolean,
    )

    // Success reuses the save label with a check icon and accepts no taps. Saving and Error share
    // the Refresh icon, but only Saving rotates it. Error shows the retry label, and its tap calls
    // the same onSaveClick.
    val statusInfo = when (saveStatus) {
        is SaveStatus.Idle ->
            StatusInfo(
                backgroundColor = Primary.copy(alpha = 0.15f),
                textColor = Primary,
                text = stringResource(R.string.save),
                icon = Icons.Filled.Save,
                isClickable = true,
            )
        is SaveStatus.Saving ->
            StatusInfo(
                backgroundColor = Primary.copy(alpha = 0.1f),
                textColor = Primary.copy(alpha = 0.7f),
                text = stringResource(R.string.saving),
                icon = Icons.Filled.Refresh,
                isClickable = false,
            )
        is SaveStatus.Success ->
            StatusInfo(
                backgroundColor = Primary.copy(alpha = 0.15f),
                textColor = Primary,
                text = stringResource(R.string.save),
                icon = Icons.Filled.Check,
                isClickable = false,
            )
        is SaveStatus.Error ->
            StatusInfo(
                backgroundColor = Error.copy(alpha = 0.15f),
                textColor = Error,
                text = stringResource(R.string.retry),
                icon = Icons.Filled.Refresh,
                isClickable = true,
            )
    }

    // Both color animations tween to the new target instead of switching at once. For example,
    // Saving to Error fades from the dimmed primary tint to the error tint over 300 ms.
    val backgroundColorAnimated by animateColorAsState(
        targetValue = statusInfo.backgroundColor,
        animationSpec = tween(durationMillis = 300),
        label = "bgColor",
    )

    val animatedTextColor by animateColorAsState(
        targetValue = statusInfo.textColor,
        animationSpec = tween(durationMillis = 300),
        label = "textColor",
    )

    // The transition runs in every status. Its values are applied only in Saving (rotation) and
    // Success (alpha) and are ignored otherwise.
    val infiniteTransition = rememberInfiniteTransition(label = "rotation")
    // A linear sweep from 0 to 360 degrees every 1000 ms with Restart gives a constant-speed spin.
    // Because 360 and 0 are the same angle, the jump back is not visible.
    val rotationAngle by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
        label = "rotationAngle",
    )

    // Reverse mode takes alpha 0.6 to 1 and back, 1500 ms each way, so one full pulse lasts 3
    // seconds.
    val successAlpha by infiniteTransition.animateFloat(
        initialValue = 0.6f,
        targetValue = 1f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(1500, easing = FastOutSlowInEasing),
                repeatMode = RepeatMode.Reverse,
            ),
        label = "successAlpha",
    )

    // isPressed is true only from a tap until the delayed reset. It drives the scale toward 0.95,
    // and the high-stiffness spring makes the shrink and the return quick.
    var isPressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        targetValue = if (isPressed) 0.95f else 1f,
        animationSpec = spring(stiffness = Spring.StiffnessHigh),
        label = "pressScale",
    )

    val coroutineScope = rememberCoroutineScope()
    // In Saving and Success the plain Modifier carries no click handling, so taps there do
    // nothing. With indication set to null there is no ripple, which leaves the scale change as
    // the only touch feedback.
    val clickModifier =
        if (statusInfo.isClickable) {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                handleSaveClick(onSaveClick, coroutineScope, setPressed = { isPressed = it })
            }
        } else {
            Modifier
        }

    // The border color follows the animated text color at 30 percent alpha, so it changes color
    // together with the label.
    Surface(
        modifier = modifier.then(clickModifier).scale(scale),
        shape = RoundedCornerShape(16.dp),
        color = backgroundColorAnimated,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(0.5.dp, animatedTextColor.copy(alpha = 0.3f)),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = statusInfo.icon,
                contentDescription = null,
                modifier =
                    Modifier
                        .size(16.dp)
                        .then(
                            if (saveStatus is SaveStatus.Saving) {
                                Modifier.rotate(rotationAngle)
                            } else {
                                Modifier
                            },
                        ),
                tint =
                    animatedTextColor.copy(
                        alpha = if (saveStatus is SaveStatus.Success) successAlpha else 1f,
                    ),
            )
            // Uses the same alpha expression as the icon, so both pulse in step during Success.
            Text(
                text = statusInfo.text,
                color =
                    animatedTextColor.copy(
                        alpha = if (saveStatus is SaveStatus.Success) successAlpha else 1f,
                    ),
                fontSize = 13.sp,
                fontWeight = if (statusInfo.isClickable) FontWeight.Medium else FontWeight.Normal,
            )
        }
    }
}

/**
 * Sets the pressed flag before calling onSave, so the shrink begins even while the callback runs.
 * onSave runs synchronously inside the click handler.
 */
private fun handleSaveClick(
    onSave: () -> Unit,
    coroutineScope: CoroutineScope,
    setPressed: (Boolean) -> Unit,
) {
    setPressed(true)
    onSave()
    // Release the pressed state shortly after the click so the scale animation bounces back
    coroutineScope.launch {
        // The coroutine runs in the scope from rememberCoroutineScope, so it is cancelled if the
        // indicator leaves composition. Each tap launches its own reset, so after a quick double
        // tap the first reset clears the flag 150 ms after the first tap.
        delay(150)
        setPressed(false)
    }
}
