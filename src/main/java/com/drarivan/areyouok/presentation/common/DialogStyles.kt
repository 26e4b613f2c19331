/*
 * Shared dialog building blocks for the app's dark style. StandardDialog opens a window-filling
 * dialog with a breathing scrim behind an animated card, then fills the card's column with
 * DragHandle followed by the caller's content, where DialogTitleBar and DialogCard are meant to be
 * placed. The colour getters at the end return fixed AppColor values, so every piece draws from
 * one palette whatever the system theme. The entry animation runs once each time the dialog enters
 * composition, while the scrim and handle loops run for as long as they stay composed.
 */
package com.drarivan.areyouok.presentation.common

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.drarivan.areyouok.R

import theme.AppColor

/**
 * Dialog styles design system - Centralized "SUPER SENSORY" dialog styling.
 */

// ============ Scaffold: SUPER SENSORY Dialog Container ============

/**
 * SUPER SENSORY Dialog Container.
 * Full-screen breathing scrim + floating entry animation + glow shadow.
 */
@Composable
fun StandardDialog(
    modifier: Modifier = Modifier,
    maxHeight: Float = DialogSizes.MAX_HEIGHT_MEDIUM,
    heightFraction: Float = maxHeight,
    widthFraction: Float = DialogSizes.WIDTH,
    maxWidthFraction: Float = widthFraction,
    onDismissRequest: () -> Unit = {},
    onDismiss: () -> Unit = onDismissRequest,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The card height comes from heightFraction, which defaults to maxHeight, and the card width
    // from maxWidthFraction, which defaults to widthFraction. The back press, the outside tap and
    // the scrim tap all call onDismiss, which defaults to onDismissRequest, whose own default does
    // nothing; with neither callback passed, those actions leave the dialog in place, since the
    // caller decides whether it stays composed.
    val surfaceBg = getDialogBackgroundColor()
    // Both colours are fixed AppColor values, so the card and its 0.5 dp border look the same in
    // any system theme.
    val borderColor = getDialogBorderColor()

    // ---- Entry animation: float up + scale in ----
    var animationStarted by remember { mutableStateOf(false) }
    // The flag flips only after the first composition. That frame therefore renders the start
    // values (offset 80, scale 0.88, alpha 0), and the three animations then run to their targets.
    // If the flag started as true, the card would appear without any entry motion.
    LaunchedEffect(Unit) { animationStarted = true }

    // Entry animation easing
    val dialogEaseOut = CubicBezierEasing(0.33f, 1f, 0.68f, 1f)

    // One shared spec keeps offset, scale and fade in step, so all three finish together after 400
    // ms.
    val animSpec = tween<Float>(
        durationMillis = 400,
        easing = dialogEaseOut,
    )

    // Because remember starts fresh each time the dialog enters composition, hiding and showing it
    // again replays the entry motion. A positive translationY moves the card down, so going from
    // 80 to 0 makes it rise into place.
    val offsetY by animateFloatAsState(
        targetValue = if (animationStarted) 0f else 80f,
        animationSpec = animSpec,
        label = "dialogOffsetY",
    )
    // Scaling from 0.88 means a card 500 px tall starts 440 px tall, 30 px short at both top and
    // bottom, since the layer scales about its centre by default.
    val scale by animateFloatAsState(
        targetValue = if (animationStarted) 1f else 0.88f,
        animationSpec = animSpec,
        label = "dialogScale",
    )
    // The easing's first control point, (0.33, 1), makes the curve climb steeply, so most of the
    // lift, growth and fade happen early in the 400 ms and the last part only settles.
    val alpha by animateFloatAsState(
        targetValue = if (animationStarted) 1f else 0f,
        animationSpec = animSpec,
        label = "dialogAlpha",
    )

    // ---- Full-screen scrim overlay with breathing effect ----
    val scrimBreathing = rememberInfiniteTransition(label = "scrimBreathing")
    // The scrim alpha swings from 0.7 to 0.8 over 3000 ms, then reverses, giving a 6 s full cycle
    // for as long as the dialog is shown.
    val scrimBreathingAlpha by scrimBreathing.animateFloat(
        initialValue = 0.7f,
        targetValue = 0.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 3000,
                easing = FastOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "scrimBreathing",
    )

    // ---- Full-screen dialog window ----
    androidx.compose.ui.window.Dialog(
        onDismissRequest = onDismiss,
        properties = androidx.compose.ui.window.DialogProperties(
            usePlatformDefaultWidth = false,
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
        ),
    ) {
        // With the platform default width off, this box spans the whole window. The scrim is drawn
        // first so it sits behind the card. The card takes the width fraction (88% unless given) and the height
        // fraction of the height, so that fraction must stay within 0..1. The layer transform
        // comes before the border and shadow, so both move, scale and fade with the card.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // ---- Full-screen breathing scrim ----
            // The box fills the window, so a tap outside the card lands on the scrim, which dismisses.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColor.scrimLight.copy(alpha = scrimBreathingAlpha))
                    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
            )

            // ---- Dialog card with float-up animation ----
            Surface(
                modifier = modifier
                    .then(
                        // Entry animation: float up + scale + fade, then border and glow shadow
                        Modifier
                            .fillMaxWidth(maxWidthFraction)
                            .fillMaxHeight(heightFraction)
                            .graphicsLayer {
                                // These values are read inside the layer block, so each animation
                                // frame updates the layer instead of recomposing the whole dialog.
                                // Translation is in pixels, so the 80f start offset covers a
                                // different physical distance on each screen density.
                                this.translationY = offsetY
                                // One factor for both axes keeps the card's proportions while it
                                // grows. The border and shadow come after the layer, so they scale
                                // too: the 0.5 dp border starts at 0.5 × 0.88 = 0.44 dp.
                                this.scaleX = scale
                                this.scaleY = scale
                                // The explicit receiver is needed because the local animated
                                // `alpha` shadows the layer's own property; the bare `alpha` on
                                // the right resolves to the local value.
                                this.alpha = alpha
                            }
                            .border(
                                width = 0.5.dp,
                                brush = SolidColor(borderColor),
                                shape = RoundedCornerShape(DialogSizes.CORNER_RADIUS),
                            )
                            .shadow(
                                elevation = 24.dp,
                                shape = RoundedCornerShape(DialogSizes.CORNER_RADIUS),
                                spotColor = AppColor.accentLight.copy(alpha = 0.3f),
                            ),
                    ),
                shape = RoundedCornerShape(DialogSizes.CORNER_RADIUS),
                color = surfaceBg,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
            ) {
                // The drag handle is always the first child, above any caller content.
                Column(
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // ---- Drag handle with breathing ----
                    DragHandle()

                    // ---- Content ----
                    content()
                }
            }
        }
    }
}

// ============ Unified Scaffold Components ============

/**
 * Dialog-internal title bar: optional leading slot, centered title with a soft
 * shadow copy, trailing slot or close button, and a gradient divider below.
 */
@Composable
fun DialogTitleBar(
    title: String,
    onClose: () -> Unit = {},
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onBack: () -> Unit = onClose,
    navIcon: (@Composable () -> Unit)? = leading,
    onDismiss: () -> Unit = onBack,
) {
    // DialogTitleBar emits two siblings, the Row and the divider Box, with no wrapping container,
    // so it relies on a column-style parent such as StandardDialog's content column to stack them;
    // inside a Box they would overlap. The left slot shows navIcon, which defaults to leading, so
    // passing either fills it and navIcon wins when both are given.
    val textPrimary = getDialogTextPrimaryColor()
    // The divider below the bar has four evenly spaced gradient stops, transparent, divider,
    // divider, transparent, so the middle third of its width is at full divider colour and each
    // outer third fades out; on a 360 dp wide bar that is 120 dp solid.
    val textSecondary = getDialogTextSecondaryColor()

    // The leading slot falls back to a 56 dp spacer so that, under SpaceBetween, the title is not
    // pushed to the left edge when no leading content is given.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DialogSizes.TITLE_BAR_PADDING_HORIZONTAL, vertical = DialogSizes.TITLE_BAR_PADDING_VERTICAL),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // ---- Left slot ----
        navIcon?.invoke() ?: Spacer(modifier = Modifier.width(56.dp))

        // ---- Center content: shadow copy under the title ----
        Box(contentAlignment = Alignment.Center) {
            // This copy is drawn first, 1 dp lower and 15% black, so it reads as a shadow. Its
            // text, size and weight must match the title below, or the two will not line up.
            Text(
                text = title,
                modifier = Modifier.offset(x = 0.dp, y = 1.dp),
                color = Color.Black.copy(alpha = 0.15f),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            // Under SpaceBetween the title sits midway between the two side slots, so it is
            // exactly centred in the bar only when the left and right slots are equally wide.
            Text(
                text = title,
                color = textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // ---- Right slot ----
        if (trailing != null) {
            // A supplied trailing slot replaces the close button entirely, so `onClose` is not
            // invoked from this bar in that case.
            trailing.invoke()
        } else {
            // onDismiss defaults to onBack, which defaults to onClose, so a caller passing only
            // onClose has it run here, while an explicit onBack or onDismiss takes its place.
            TextButton(
                onClick = onDismiss,
            ) {
                // The label is looked up through the composition's context, so it follows the
                // locale that withSavedLanguage put on the activity.
                Text(
                    text = stringResource(R.string.close),
                    fontSize = 16.sp,
                    color = textSecondary,
                )
            }
        }
    }

    // ---- Separator line ----
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(
                Brush.horizontalGradient(
                    colors = listOf(
                        Color.Transparent,
                        getDialogDividerColor(),
                        getDialogDividerColor(),
                        Color.Transparent,
                    ),
                ),
            ),
    )
}

/**
 * SUPER SENSORY Card container.
 * Used when a dialog needs a card-like content area.
 * Features a gradient background, thin border, and top/bottom accent lines.
 */
@Composable
fun DialogCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The box gradient fades the accent from 5% at the card's top to transparent at its bottom,
    // and this 10% column tint lies over it, so the top of the card reads slightly brighter than
    // the bottom.
    val cardBackgroundColor = getDialogCardBackgroundColor()

    // Padding is applied outside the card, so it spaces the card from its neighbours rather than
    // insetting its content.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = DialogSizes.CARD_PADDING_HORIZONTAL, vertical = DialogSizes.CARD_PADDING_VERTICAL),
    ) {
        // The transparent Surface clips the gradient, column background and accent lines to the
        // rounded card shape.
        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(DialogSizes.CARD_CORNER_RADIUS),
            color = androidx.compose.ui.graphics.Color.Transparent,
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
        ) {
            // Children stack in this box, and the column sets its size. The top line overlays the
            // column's top edge, and the bottom line is pinned over its bottom edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                AppColor.accentLight.copy(alpha = 0.05f),
                                Color.Transparent,
                            ),
                        ),
                    )
                    .border(
                        width = 0.5.dp,
                        brush = SolidColor(AppColor.accentLight.copy(alpha = 0.1f)),
                        shape = RoundedCornerShape(DialogSizes.CARD_CORNER_RADIUS),
                    ),
            ) {
                // Top highlight line
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(
                            color = AppColor.highlight,
                            shape = RoundedCornerShape(
                                topStart = DialogSizes.CARD_CORNER_RADIUS,
                                topEnd = DialogSizes.CARD_CORNER_RADIUS,
                            ),
                        ),
                )

                // The column's translucent accent is layered over the box's vertical gradient, so
                // the two tints add up.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(cardBackgroundColor),
                ) {
                    // The column wraps its content and the boxes wrap the column, so the card has
                    // no height of its own: with empty content it shrinks to the 1 dp of its
                    // accent lines, with the top and bottom lines overlapping.
                    content()
                }

                // Bottom shade line
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .align(Alignment.BottomCenter)
                        .background(
                            color = Color.Black.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(
                                bottomStart = DialogSizes.CARD_CORNER_RADIUS,
                                bottomEnd = DialogSizes.CARD_CORNER_RADIUS,
                            ),
                        ),
                )
            }
        }
    }
}

/**
 * SUPER SENSORY enhanced Drag Handle.
 * Features a visible pill with gradient accent and subtle breathing animation.
 */
@Composable
fun DragHandle(modifier: Modifier = Modifier) {
    // The value drives opacity, not size. It swings from 0.25 to 0.4 over 2000 ms and back, a 4 s
    // cycle. It multiplies the gradient's own alphas, so the pill's centre peaks at about 0.4 ×
    // 0.4 = 0.16 opacity.
    val breathingScale by rememberInfiniteTransition(label = "handleBreathing").animateFloat(
        initialValue = 0.25f,
        targetValue = 0.4f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 2000,
                easing = FastOutSlowInEasing,
            ),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "handleBreathing",
    )

    // The outer row spans the full width only to centre the fixed-size pill.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = DialogSizes.DRAG_HANDLE_TOP_PADDING),
        contentAlignment = Alignment.Center,
    ) {
        // The gradient's three evenly spaced stops put the secondary accent at the pill's midpoint
        // and the plain accent at both ends, so the pill is symmetrical; its size comes from
        // DialogSizes alone.
        Box(
            modifier = Modifier
                .width(DialogSizes.DRAG_HANDLE_WIDTH)
                .height(DialogSizes.DRAG_HANDLE_HEIGHT)
                .alpha(breathingScale)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            AppColor.accent.copy(alpha = 0.3f),
                            AppColor.secondaryAccent.copy(alpha = 0.4f),
                            AppColor.accent.copy(alpha = 0.3f),
                        ),
                    ),
                    shape = RoundedCornerShape(2.dp),
                ),
        )
    }
}

/**
 * Get dialog background color.
 */
@Composable
fun getDialogBackgroundColor(forceDark: Boolean = false): Color = AppColor.surfaceDeep

/**
 * Get dialog border color.
 */
@Composable
fun getDialogBorderColor(forceDark: Boolean = false): Color = AppColor.divider

/**
 * Get dialog card background color - translucent accent.
 */
@Composable
fun getDialogCardBackgroundColor(forceDark: Boolean = false): Color = AppColor.accentLight.copy(alpha = 0.10f)

/**
 * Get dialog divider color.
 */
@Composable
fun getDialogDividerColor(forceDark: Boolean = false): Color = AppColor.accent.copy(alpha = 0.2f)

/**
 * Get dialog text primary color.
 */
@Composable
fun getDialogTextPrimaryColor(forceDark: Boolean = false): Color = AppColor.textPrimary

/**
 * Get dialog text secondary color.
 */
@Composable
fun getDialogTextSecondaryColor(forceDark: Boolean = false): Color =
    AppColor.textSecondary
