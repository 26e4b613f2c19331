/*
 * Shows a fixed list of short quotes one at a time. The only state is a remembered index. A
 * coroutine started once increments that index on a timer. AnimatedContent is keyed on the index,
 * so each change crossfades from the old quote to the new one, using the spec built by the private
 * extension at the bottom.
 */
package com.drarivan.areyouok.presentation.home.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drarivan.areyouok.presentation.theme.accent
import kotlinx.coroutines.delay

/**
 * Lightweight quote carousel.
 * Shows a single quote with AnimatedContent fade transition,
 * auto-advances every 8 seconds.
 */
@Composable
internal fun QuoteCarousel(modifier: Modifier = Modifier) {
    // remember builds the list once per composition instance, so recompositions reuse it and the
    // size stays at 24.
    val quotes = remember {
        listOf(
            "Everything is calm.",
            "Stay present, stay alive.",
            "The sun will rise again tomorrow.",
            "Your existence matters more than you know.",
            "One day at a time. One breath at a time.",
            "The stars are watching over you tonight.",
            "Breathe in the future, breathe out the past.",
            "You are the author of your own story.",
            "Be kind to your mind.",
            "Silence is not empty, it's full of answers.",
            "You've survived 100% of your worst days.",
            "Softly, let the world go by.",
            "There is peace in simply being.",
            "Keep going. You're doing great.",
            "Find beauty in the small things today.",
            "The universe has a rhythm. So do you.",
            "You are stronger than the waves.",
            "A quiet mind is a sanctuary.",
            "Today is a gift. That's why it's a present.",
            "Light follows the darkest night.",
            "You are enough. Just as you are.",
            "Hold on to hope. It's a quiet strength.",
            "Peace begins with a single smile.",
            "Life is a collection of moments. Make this one count.",
        )
    }

    // The index starts at the first quote and stays in 0 until quotes.size because of the modulo
    // below.
    var index by remember { mutableIntStateOf(0) }

    // Keying on Unit starts the loop once when the carousel enters composition and cancels it when
    // the carousel leaves; recompositions do not restart it or reset the timer.
    LaunchedEffect(Unit) {
        while (true) {
            delay(8000)
            // The modulo wraps the index back to the start; for example, with 24 quotes, index 23
            // becomes (23 + 1) % 24 = 0.
            index = (index + 1) % quotes.size
        }
    }

    Box(
        modifier = modifier.fillMaxWidth().padding(horizontal = 32.dp),
        contentAlignment = Alignment.Center,
    ) {
        // During a transition, both the outgoing and the incoming content are composed, so the
        // lambda must read its own i rather than the current index.
        AnimatedContent(
            targetState = index,
            transitionSpec = { animatedContentTransform() },
            label = "quote_transition",
        ) { i ->
            Text(
                text = quotes[i],
                modifier = Modifier.fillMaxWidth(),
                color = accent,
                fontSize = 16.sp,
                fontStyle = FontStyle.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
            )
        }
    }
}

/**
 * The 1000 ms fade-in and fade-out run at the same time, so each crossfade takes one second after
 * every 8-second wait.
 */
private fun AnimatedContentTransitionScope<Int>.animatedContentTransform(): ContentTransform =
    fadeIn(animationSpec = tween(1000)) togetherWith
        fadeOut(animationSpec = tween(1000))
