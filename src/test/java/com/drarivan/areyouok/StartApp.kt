/*
 * Launches MainActivity under Robolectric once StandInRule's server is up, and waits until the app
 * has registered a user with that server. It then stops the Compose clock from running on its own
 * and steps it forward one second by hand, so the screen settles before the snapshot. The decor
 * view is drawn into an ARGB bitmap and saved as a PNG, and every text node of the unmerged
 * semantics tree is printed.
 */
package com.drarivan.areyouok

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.waitUntil
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start: the server stand-in, then the launcher activity through AreYouOKApplication in
 * Robolectric; writes target/start/home.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
class StartApp {
    /**
     * Order 0 makes this the outer rule, so the server is running before the order-1 rule launches
     * MainActivity, and it is torn down only after the activity.
     */
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun start() {
        waitUntil { standIn.server.users.isNotEmpty() }
        // With autoAdvance off, the clock moves only when advanced here, so the screen drawn below
        // reflects exactly one second of animations and timers.
        compose.mainClock.autoAdvance = false
        compose.mainClock.advanceTimeBy(1000)
        // The path is relative to the working directory, and mkdirs creates target/start when it
        // is missing.
        val file = File("target/start/home.png").apply { parentFile.mkdirs() }
        val view = compose.activity.window.decorView
        // The bitmap takes the decor view's laid-out size; a 400x800 dp screen at xhdpi (density
        // 2) gives roughly 800 by 1600 pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // With useUnmergedTree, texts inside merged nodes such as buttons are listed one by one.
        // Text holds a list of AnnotatedString, hence the flatMap.
        val texts = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
        println("Screen texts: " + texts.joinToString(" | "))
        println("Screenshot: " + file.absolutePath)
    }
}
