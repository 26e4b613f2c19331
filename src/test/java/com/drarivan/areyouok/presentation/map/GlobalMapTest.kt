package com.drarivan.areyouok.presentation.map

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.drarivan.areyouok.GlobalMapActivity
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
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
            waitUntil { hasNode("3") }
            assertEquals(2, viewModel.uiState.value.points.size)
            checkIn(39.9, 116.4)
            compose.onNodeWithContentDescription("Refresh").performClick()
            waitUntil { hasNode("4") }
            standIn.server.stop()
            compose.onNodeWithContentDescription("Refresh").performClick()
            waitUntil { hasNode("网络连接失败，请检查网络设置") }
        }
    }
}
