/*
 * Tests the global map in two ways. The first test registers a user, sends three check-ins at two
 * coordinates through CheckInRepository, and opens GlobalMapActivity. It then checks the total,
 * the grouped points, a manual refresh after a fourth check-in, and the error shown once the
 * server stops. The second test renders InteractiveMap alone in a bare ComponentActivity with
 * native graphics and draws the window into a bitmap. It finds the map and the points by exact
 * pixel colours to check the map's size and where the points sit.
 */
package com.drarivan.areyouok.presentation.map

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.drarivan.areyouok.GlobalMapActivity
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.data.api.dto.MapPoint
import com.drarivan.areyouok.presentation.map.components.InteractiveMap
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import repository.CheckInRepository
import repository.UserRepository

@RunWith(RobolectricTestRunner::class)
class GlobalMapTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val koin get() = GlobalContext.get()
    private fun hasNode(text: String) = compose.onAllNodes(hasText(text, substring = false)).fetchSemanticsNodes().isNotEmpty()
    private fun checkIn(lat: Double, lon: Double) = await { koin.get<CheckInRepository>().checkIn(0L, LocationDto(lat, lon)) }

    @Test
    fun mapShowsTheSparksOfCheckInsRefreshesAndShowsErrors() {
        await { koin.get<UserRepository>().registerUser("test") }
        checkIn(31.23, 121.47)
        checkIn(31.23, 121.47)
        checkIn(39.9, 116.4)
        ActivityScenario.launch(GlobalMapActivity::class.java).use { scenario ->
            lateinit var viewModel: GlobalMapViewModel
            scenario.onActivity { viewModel = it.getViewModel() }
            // The exact text "3" is the total of the three check-ins.
            waitUntil { hasNode("3") }
            // The two check-ins at 31.23, 121.47 share one point, so three check-ins give two
            // points.
            assertEquals(2, viewModel.uiState.value.points.size)
            checkIn(39.9, 116.4)
            compose.onNodeWithContentDescription("Refresh").performClick()
            // The fourth check-in repeats an existing coordinate; after the refresh the total
            // reads 4.
            waitUntil { hasNode("4") }
            standIn.server.stop()
            compose.onNodeWithContentDescription("Refresh").performClick()
            waitUntil { hasNode("网络连接失败，请检查网络设置") }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "+xxhdpi")
    fun theMapFitsCentredInPixelsAndAFarNorthPointSitsHighAboveTheEquator() {
        ActivityScenario.launch(ComponentActivity::class.java).use { scenario ->
            scenario.onActivity { it.setContent { InteractiveMap(listOf(MapPoint(80.0, -90.0, 0), MapPoint(0.0, 90.0, 0))) } }
            // Waits for composition and layout to finish before the window is drawn.
            compose.waitForIdle()
            lateinit var image: Bitmap
            scenario.onActivity {
                val view = it.window.decorView
                image = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { bitmap -> view.draw(Canvas(bitmap)) }
            }
            // getPixels fills the array row by row, so pixel (x, y) sits at y * width + x.
            val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
            // Returns the y of every row where some pixel in xs exactly matches the colour. toInt
            // turns the ARGB Long into the signed Int that getPixels yields.
            fun rows(color: Long, xs: IntRange) = (0 until image.height).filter { y -> xs.any { x -> pixels[y * image.width + x] == color.toInt() } }
            // The map fits the screen's width, so it is no taller than that.
            val map = rows(0xFF1F3A5F, 0 until image.width)
            assertTrue(map.last() - map.first() < image.width)
            // The second colour locates the points: the left half holds the far-north point and
            // the right half the equator one, each averaged over its rows.
            val north = rows(0xFFF5A623, 0 until image.width / 2).average()
            val equator = rows(0xFFF5A623, image.width / 2 until image.width).average()
            // The fitted map is centred, so the equator runs across the middle of the screen.
            assertEquals(image.height / 2.0, equator, image.width / 20.0)
            // The far-north point must sit more than a quarter of the screen's width above the
            // equator.
            assertTrue(equator - north > image.width / 4)
        }
    }
}
