/*
 * Shows the current location as one tappable card. The text comes from location, from isLoading,
 * or from fallback strings; a tap anywhere on the card calls onOpenMap, and the refresh button
 * calls onRefresh. isRefreshing both disables that button and applies a continuously advancing
 * rotation to it.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.api.dto.LocationDto
import theme.AccentColor
import theme.AppColor
import theme.RefreshIconColor

/**
 * 首页位置卡片：显示城市（无城市时显示经纬度），点按打开全球地图，刷新时图标旋转。
 */
@Composable
fun HomeLocationCard(
    location: LocationDto?,
    isLoading: Boolean,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    onOpenMap: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The infinite transition runs from the first composition whether or not a refresh is in
    // progress, making one full turn per 1000 ms at constant speed. isRefreshing only decides
    // whether its angle is applied.
    val rotation by rememberInfiniteTransition(label = "refresh").animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(1000, easing = LinearEasing), RepeatMode.Restart),
        label = "refreshRotation",
    )
    val text = when {
        // A location takes precedence over isLoading. Without a city, the coordinates are printed
        // with four decimals, so lat 1.23456 becomes 1.2346. String.format here uses the default
        // locale, so the decimal separator follows that locale.
        location != null -> location.city ?: String.format("%.4f, %.4f", location.lat, location.lon)
        isLoading -> stringResource(R.string.location_loading)
        else -> stringResource(R.string.location_unavailable)
    }
    // clickable comes after padding, so taps in the outer margin do not open the map. The refresh
    // IconButton handles its own taps.
    Surface(
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 8.dp).clickable(onClick = onOpenMap),
        shape = RoundedCornerShape(16.dp),
        color = Color.White.copy(alpha = 0.06f),
    ) {
        // Only start padding is set here. The IconButton's touch area provides the spacing at the
        // end and sets the row height.
        Row(modifier = Modifier.padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.LocationOn, contentDescription = null, tint = AccentColor)
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = text, color = AppColor.textPrimary, fontSize = 15.sp, modifier = Modifier.weight(1f))
            // The rotation is applied to the whole button. Disabling the button while refreshing
            // stops repeated taps from calling onRefresh again.
            IconButton(
                onClick = onRefresh,
                enabled = !isRefreshing,
                modifier = if (isRefreshing) Modifier.rotate(rotation) else Modifier,
            ) {
                Icon(
                    imageVector = Icons.Default.Refresh,
                    contentDescription = stringResource(R.string.location_refresh),
                    modifier = Modifier.size(20.dp),
                    tint = RefreshIconColor.copy(alpha = 0.7f),
                )
            }
        }
    }
}
