/*
 * Shows a world map image that can be panned and pinch-zoomed, with one amber marker per point
 * drawn at that point's projected position. Three remembered values hold the user zoom and pan:
 * the gesture handler writes them and the graphics layer reads them, on top of a fit scale and
 * centering offset taken from the container size. Each point's latitude and longitude go through
 * latLonToWinkelTripel into the map's pixel space, so the image and the dots share one coordinate
 * system and move together.
 */
package com.drarivan.areyouok.presentation.map.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.api.dto.MapPoint
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min

@Composable
fun InteractiveMap(
    points: List<MapPoint>,
    modifier: Modifier = Modifier,
    overlay: (@Composable () -> Unit)? = null
) {
    // The map is treated as a fixed 1024 by 1024 pixel square; the fit scale, the drawn size and
    // the projection all use these two values.
    val mapPixelWidth = 1024f
    val mapPixelHeight = 1024f
    val density = LocalDensity.current
    // User zoom is applied on top of fitScale, and the two offsets are user pan in container
    // pixels added to the base offsets; remember keeps them across recompositions.
    var scale by remember { mutableStateOf(1f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }

    Box(modifier = modifier.fillMaxSize()) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            val containerWidth = constraints.maxWidth.toFloat()
            val containerHeight = constraints.maxHeight.toFloat()
            // Scale that fits the whole map into the container, centered
            val fitScale = min(containerWidth / mapPixelWidth, containerHeight / mapPixelHeight)
            val fittedWidth = mapPixelWidth * fitScale
            val fittedHeight = mapPixelHeight * fitScale
            // For a 1080 by 2000 container, fitScale is min(1.0547, 1.953) = 1.0547, so the map is
            // 1080 by 1080 with baseOffsetX 0 and baseOffsetY 460.
            val baseOffsetX = (containerWidth - fittedWidth) / 2f
            val baseOffsetY = (containerHeight - fittedHeight) / 2f

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()
                    .graphicsLayer {
                        // Scaled from the top left corner, where the base offsets are measured from.
                        transformOrigin = TransformOrigin(0f, 0f)
                        // Both axes use the same product, so the map keeps its square aspect; user
                        // zoom 2 on a fitScale of 1.0547 gives about 2.109.
                        scaleX = scale * fitScale
                        scaleY = scale * fitScale
                        translationX = offsetX + baseOffsetX
                        translationY = offsetY + baseOffsetY
                    }
                    .pointerInput(Unit) {
                        detectTransformGestures { _, pan, zoom, _ ->
                            val newScale = (scale * zoom).coerceIn(0.5f, 3.0f)
                            scale = newScale
                            // Pan limits are half of how far the zoomed map exceeds the container,
                            // and zero when it does not: 1080 wide at zoom 2 gives (2160 − 1080) /
                            // 2 = 540, while at zoom 1 or below panning on that axis is locked.
                            val maxPanX = max(0f, (fittedWidth * newScale - containerWidth) / 2f)
                            val maxPanY = max(0f, (fittedHeight * newScale - containerHeight) / 2f)
                            offsetX = (pan.x + offsetX).coerceIn(-maxPanX, maxPanX)
                            offsetY = (pan.y + offsetY).coerceIn(-maxPanY, maxPanY)
                        }
                    }
            ) {
                // The map is sized in pixels, the unit of the fit scale and the dot coordinates.
                val mapSize = with(density) { Modifier.size(mapPixelWidth.toDp(), mapPixelHeight.toDp()) }
                // FillBounds stretches the drawable to exactly the 1024 pixel square, so its
                // pixels line up with the projected dot coordinates.
                Image(
                    painter = painterResource(id = R.drawable.world_map_satellite),
                    contentDescription = null,
                    modifier = mapSize,
                    contentScale = ContentScale.FillBounds
                )
                Canvas(
                    modifier = mapSize
                ) {
                    points.forEach { point ->
                        val coords = latLonToWinkelTripel(point.lat, point.lon, mapPixelWidth, mapPixelHeight)
                        val minRadiusPx = 4.dp.toPx()
                        val radiusRange = 20.dp.toPx() - minRadiusPx
                        // Radius grows linearly with count and saturates at 10: count 0 gives 4dp,
                        // count 5 gives 4 + 0.5 × 16 = 12dp, and 10 or more gives 20dp.
                        val clampedCount = min(point.count / 10f, 1f)
                        val dotSizePx = clampedCount * radiusRange + minRadiusPx
                        val dotColor = Color(0xFFF5A623)
                        // Later circles draw over earlier ones: a faint halo at 1.5 times the
                        // radius, the solid dot, then a white highlight at half the radius.
                        drawCircle(
                            color = dotColor.copy(alpha = 0.3f),
                            radius = dotSizePx * 1.5f,
                            center = coords
                        )
                        drawCircle(
                            color = dotColor,
                            radius = dotSizePx,
                            center = coords
                        )
                        drawCircle(
                            color = Color.White.copy(alpha = 0.5f),
                            radius = dotSizePx * 0.5f,
                            center = coords
                        )
                    }
                }
            }
        }
    }
}

// Projects geographic coordinates onto the map image, clamped to its bounds.
private fun latLonToWinkelTripel(lat: Double, lon: Double, mapWidth: Float, mapHeight: Float): Offset {
    // Degrees to radians for latitude.
    val φ = lat * Math.PI / 180.0
    val twoφ = φ * 2.0
    // The argument grows with latitude to ±1 at the poles; it is clamped so asin never returns NaN.
    val alpha = asin((twoφ / Math.PI).coerceIn(-1.0, 1.0))
    val c = cos(alpha)
    val λ = lon * Math.PI / 180.0

    // Longitude 0 maps to 0.5; at the equator c is 1, so longitude 180 gives ((2/π + 1) / 2 + 1) /
    // 2 ≈ 0.909, about pixel 931, and longitude −180 gives about 0.091.
    val x = ((cos(φ) * 2.0 / Math.PI + c) * λ / (2.0 * Math.PI) + 1.0) / 2.0
    // The constant is π/2, so alpha becomes −1 to 1: latitude 90 gives y = 0 at the top, 0 gives
    // 0.5, and 45 gives alpha π/6 and y = 1/3, about pixel 341.
    val y = 1.0 - (alpha / 1.5707963267948966 + 1.0) / 2.0

    return Offset(
        x = (x * mapWidth).toFloat().coerceIn(0f, mapWidth),
        y = (y * mapHeight).toFloat().coerceIn(0f, mapHeight)
    )
}
