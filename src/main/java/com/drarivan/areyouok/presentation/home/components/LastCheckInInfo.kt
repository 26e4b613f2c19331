/*
 * Renders a rounded, translucent badge that shows the time of the last check-in, taken from an
 * epoch-millisecond timestamp. LastCheckInInfo formats the timestamp once per value. It then
 * places a small clock drawn on a Canvas next to a localized label in a Row. The badge responds to
 * clicks only when a callback is given.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import theme.LightgreenYellow

/**
 * Draws a clock outline, two fixed hands and a center dot; the hands never move and always show
 * about ten past ten.
 */
@Composable
private fun ClockIcon(
    modifier: Modifier = Modifier,
    color: Color = Color.White,
) {
    Canvas(modifier = modifier) {
        // Using the smaller side keeps the face round and inside a non-square canvas. Stroke
        // widths and the dot radius are raw pixels, so they do not scale with screen density.
        val radius = size.minDimension / 2
        val centerX = size.width / 2
        val centerY = size.height / 2

        // Clock face
        drawCircle(
            color = color,
            radius = radius,
            center = Offset(centerX, centerY),
            style = Stroke(width = 1.5f)
        )

        // Hour hand
        val hourAngle = (7 * PI / 6).toFloat()
        // 7π/6 is 210°; with y pointing down, cos is about -0.87 and sin is -0.5, so the
        // half-radius hour hand points up and left, toward ten o'clock.
        drawLine(
            color = color,
            start = Offset(centerX, centerY),
            end = Offset(
                centerX + radius * 0.5f * cos(hourAngle),
                centerY + radius * 0.5f * sin(hourAngle)
            ),
            strokeWidth = 1.5f,
            cap = StrokeCap.Round
        )

        // Minute hand
        val minuteAngle = (-PI / 6).toFloat()
        // -π/6 gives cos of about 0.87 and sin of -0.5, so the longer 0.7-radius hand points up
        // and right, toward two o'clock.
        drawLine(
            color = color,
            start = Offset(centerX, centerY),
            end = Offset(
                centerX + radius * 0.7f * cos(minuteAngle),
                centerY + radius * 0.7f * sin(minuteAngle)
            ),
            strokeWidth = 1.5f,
            cap = StrokeCap.Round
        )

        // Center dot
        drawCircle(
            color = color,
            radius = 1.5f,
            center = Offset(centerX, centerY)
        )
    }
}

@Composable
fun LastCheckInInfo(
    timestamp: Long,
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Keyed on timestamp, so recomposition reuses the string until the value changes; Date reads
    // the value as milliseconds since the epoch, shown in the default time zone with a 24-hour
    // clock.
    val formattedTime = remember(timestamp) {
        SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
    }

    // The caller's modifier comes first, then the padding, so only the Surface inside the 24 by 16
    // dp margin takes clicks; a null onClick adds the empty Modifier, so no click handling is
    // added.
    Surface(
        modifier = modifier
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .then(
                if (onClick != null) {
                    Modifier.clickable(onClick = onClick)
                } else {
                    Modifier
                }
            ),
        shape = RoundedCornerShape(20.dp),
        color = Color.White.copy(alpha = 0.1f)
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClockIcon(
                modifier = Modifier
                    .size(16.dp),
                color = LightgreenYellow
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The formatted time is passed as the format argument of the last_check_in string
            // resource.
            Text(
                text = stringResource(R.string.last_check_in, formattedTime),
                color = LightgreenYellow,
                fontSize = 14.sp
            )
        }
    }
}
