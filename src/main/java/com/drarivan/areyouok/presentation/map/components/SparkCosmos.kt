package com.drarivan.areyouok.presentation.map.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.data.api.dto.MapPoint
import theme.AccentColor
import theme.GlassMorphismTokens

private val SparkColor = Color(0xFFF5A623)

/**
 * 星火宇宙：把各地的打卡点按经纬度画在深色天幕上（经度为横轴、纬度为纵轴），点的大小随其在总数中的占比
 * 增大；已知用户位置时以青色圆环标出。
 */
@Composable
fun SparkCosmos(
    sparkPoints: List<MapPoint>,
    totalSparks: Int,
    userLat: Double?,
    userLng: Double?,
    modifier: Modifier = Modifier,
) {
    Canvas(
        modifier = modifier.background(
            Brush.radialGradient(listOf(GlassMorphismTokens.BackgroundGradient.deepSpace, GlassMorphismTokens.BackgroundGradient.radialEdge))
        )
    ) {
        fun place(lat: Double, lon: Double) =
            Offset(((lon + 180.0) / 360.0 * size.width).toFloat(), ((90.0 - lat) / 180.0 * size.height).toFloat())

        val minRadius = 3.dp.toPx()
        val radiusRange = 12.dp.toPx()
        sparkPoints.forEach { point ->
            val share = if (totalSparks > 0) point.count.toFloat() / totalSparks else 0f
            val radius = minRadius + share * radiusRange
            val center = place(point.lat, point.lon)
            drawCircle(SparkColor.copy(alpha = 0.3f), radius * 2f, center)
            drawCircle(SparkColor, radius, center)
        }
        if (userLat != null && userLng != null) {
            val center = place(userLat, userLng)
            drawCircle(AccentColor, 4.dp.toPx(), center)
            drawCircle(AccentColor, 10.dp.toPx(), center, style = Stroke(width = 2.dp.toPx()))
        }
    }
}
