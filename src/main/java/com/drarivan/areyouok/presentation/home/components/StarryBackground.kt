/*
 * Paints an animated starry-sky backdrop on a full-size Canvas: a vertical gradient, three
 * drifting nebula glows, a faint fixed noise layer and 60 twinkling stars. The random star, nebula
 * and noise data are built once in remember blocks. One infinite transition drives the breathing
 * scale, five star-group alpha loops and one drift loop per nebula. The draw code reads these
 * animated values, so each frame repaints with the current positions and alphas. Every layer
 * except the gradient is multiplied by an entrance alpha that fades in from 0 to 1 over two
 * seconds after the first composition.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.random.Random
import theme.GlassMorphismTokens

@Composable
fun StarryBackground(
    modifier: Modifier = Modifier,
    breathingScale: Float = 1.0f
) {
    // 入场动画状态
    var isFirstLoad by remember { mutableStateOf(true) }
    // Starts at 0 because isFirstLoad is true; once the effect below flips the flag, it eases to 1
    // over 2000 ms.
    val entranceAlpha = animateFloatAsState(
        targetValue = if (isFirstLoad) 0f else 1f,
        animationSpec = tween(2000, easing = CubicBezierEasing(0.25f, 0.1f, 0.25f, 1f)),
        label = "entrance"
    )
    
    // Runs once after the first composition, and this flag change is what starts the fade-in;
    // without it, everything but the gradient would stay invisible.
    LaunchedEffect(Unit) { isFirstLoad = false }
    
    // 星星数据
    val stars = remember { mutableListOf<Star>().apply {
        // Each star gets x and y as fractions of the canvas (0..1), a radius of 1..3 px, a base
        // alpha of 0.2..0.5 and one of five twinkle groups, 0..4.
        repeat(60) {
            add(
                Star(
                    x = Random.nextFloat(),
                    y = Random.nextFloat(),
                    size = 1f + Random.nextFloat() * 2f,
                    initialAlpha = 0.2f + Random.nextFloat() * 0.3f,
                    groupIndex = Random.nextInt(5)
                )
            )
        }
    }}
    
    // 星云粒子 - 命令式构建随机属性
    val nebulas = remember { 
        // Centers fall in the middle 0.2..0.8 band of each axis and radii fall in 80..150 px;
        // nebula 0 uses nebulaColor1 and nebulas 1 and 2 use nebulaColor2.
        List(3) {
            Nebula(
                x = 0.2f + Random.nextFloat() * 0.6f,
                y = 0.2f + Random.nextFloat() * 0.6f,
                radius = 80f + Random.nextFloat() * 70f,
                color = if (it == 0) 
                    GlassMorphismTokens.BackgroundGradient.nebulaColor1
                else 
                    GlassMorphismTokens.BackgroundGradient.nebulaColor2,
                driftSpeed = Random.nextFloat() * 0.5f,
                pulseOffset = 0.1f + Random.nextFloat() * 0.3f
            )
        }
    }
    
    // 噪点云 - 命令式构建随机属性
    val noisePoints = remember {
        buildList {
            // The fixed seed makes the noise pattern the same on every run, unlike the stars and
            // nebulas, which use the default unseeded generator.
            val random = Random(42)
            // The inclusive ranges give a 501 by 501 grid spaced 4 units apart, so coordinates run
            // 0..2000; keeping only values above 0.7 retains about 30% of cells, roughly 75,000
            // points.
            for (x in 0..500) {
                for (y in 0..500) {
                    val value = random.nextFloat()
                    if (value > 0.7f) {
                        add(
                            NoisePoint(
                                x = x * 4f,
                                y = y * 4f,
                                value = value
                            )
                        )
                    }
                }
            }
        }
    }
    
    // 呼吸动画
    val breathingTransition = rememberInfiniteTransition(label = "starry")
    // The internal breathing animation runs only when the caller leaves the default 1f; any other
    // value is used as a fixed scale for the nebula radii.
    val actualBreathingScale = if (breathingScale == 1f) {
        // Swings between 1.0 and 1.03 and back every 4 s, so the nebulas swell by up to 3%.
        val animScale = breathingTransition.animateFloat(
            initialValue = 1f,
            targetValue = 1.03f,
            animationSpec = infiniteRepeatable(
                animation = tween(4000, easing = EaseInOut),
                repeatMode = RepeatMode.Reverse
            ),
            label = "breathing"
        )
        animScale.value
    } else {
        breathingScale
    }
    
    // 星星组透明度动画（空组使用默认透明度）
    val groupAlphas = remember(stars) { 
        // Each group's starting alpha is the mean base alpha of its stars; a group that received
        // no stars falls back to 0.35.
        List(5) { groupIndex ->
            val group = stars.filter { it.groupIndex == groupIndex }
            if (group.isNotEmpty()) {
                group.map { it.initialAlpha }
                    .average()
                    .toFloat()
            } else {
                0.35f
            }
        }
    }
    
    // 每组星星的闪烁动画
    val groupAlphaAnims = (0 until 5).map { groupIndex ->
        breathingTransition.animateFloat(
            initialValue = groupAlphas[groupIndex],
            targetValue = groupAlphas[groupIndex] + 0.3f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    4000 + groupIndex * 800,
                    easing = EaseInOut
                ),
                repeatMode = RepeatMode.Reverse
            ),
            label = "star_group_alpha_$groupIndex"
        )
    }
    
    // 星云漂移动画
    val nebulaDriftAnims = nebulas.mapIndexed { index, nebula ->
        breathingTransition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    (60000 / nebula.driftSpeed).toInt(),
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Restart
            ),
            label = "nebula_drift_$index"
        )
    }
    
    Canvas(modifier = modifier.fillMaxSize()) {
        val w = size.width
        val h = size.height
        val entrance = entranceAlpha.value
        
        // 1. 深空渐变背景
        drawRect(
            brush = Brush.verticalGradient(
                colors = listOf(
                    GlassMorphismTokens.BackgroundGradient.deepSpace,
                    GlassMorphismTokens.BackgroundGradient.radialEdge
                ),
                startY = 0f,
                endY = h
            )
        )
        
        // 2. 星云粒子效果
        nebulas.forEachIndexed { index, nebula ->
            // 角度转弧度
            val driftAngle = nebulaDriftAnims[index].value * 0.017453292f
            // The drift angle sweeps a full circle in 60000 / driftSpeed ms, for example 240 s at
            // a driftSpeed of 0.25. The center traces a circle of radius driftSpeed * 50 px, at
            // most 25 px, around its base position.
            val driftX = kotlin.math.cos(driftAngle) * nebula.driftSpeed * 50f
            val driftY = kotlin.math.sin(driftAngle) * nebula.driftSpeed * 50f
            
            val nebulaCenterX = nebula.x * w + driftX
            val nebulaCenterY = nebula.y * h + driftY
            
            // 绘制多层星云
            for (layer in 0..3) {
                // Layers 0 to 3 grow to 1.0, 1.3, 1.6 and 1.9 times the breathing radius while
                // alpha drops through 0.15, 0.12, 0.09 and 0.06, so the overlapping circles build
                // a brighter core.
                drawCircle(
                    color = nebula.color.copy(
                        alpha = (0.15f - layer * 0.03f) * entrance
                    ),
                    radius = nebula.radius * actualBreathingScale * (1f + layer * 0.3f),
                    center = Offset(nebulaCenterX, nebulaCenterY)
                )
            }
        }
        
        // 3. 噪点云覆盖层
        val noiseOpacity = 0.03f * entrance
        // Skips the whole noise pass while entrance is still 0 at the start of the fade.
        if (noiseOpacity > 0f) {
            // Dividing by 2000 maps the grid's 0..2000 span onto the canvas; for example, on a
            // 1000 px wide canvas a point at 1200 lands at 600.
            val scaleX = w / 2000f // 噪点云是500x500，屏幕适配
            val scaleY = h / 2000f
            
            noisePoints.forEach { point ->
                val screenX = point.x * scaleX
                val screenY = point.y * scaleY
                
                if (screenX <= w && screenY <= h) {
                    drawCircle(
                        color = Color.White.copy(alpha = point.value * noiseOpacity),
                        radius = 0.5f,
                        center = Offset(screenX, screenY)
                    )
                }
            }
        }
        
        // 4. 静态星空 (分组闪烁动画)
        stars.forEach { star ->
            val starAlpha = groupAlphaAnims[star.groupIndex].value
            
            // Each group's alpha loops from the group mean to 0.3 above it, over 4 s for group 0
            // up to 7.2 s for group 4, and is clamped here to 1. The star then moves halfway from
            // its own base alpha toward that value; for example, a base of 0.3 and a group value
            // of 0.65 give 0.475. Stars in one group therefore pulse together while keeping their
            // individual brightness.
            val targetAlpha = (starAlpha.coerceIn(0f, 1f))
            val baseAlpha = star.initialAlpha
            val twinkleAlpha = baseAlpha + (targetAlpha - baseAlpha) * 0.5f
            
            drawCircle(
                color = Color.White.copy(alpha = twinkleAlpha * entrance),
                radius = star.size,
                center = Offset(star.x * w, star.y * h)
            )
        }
    }
}
