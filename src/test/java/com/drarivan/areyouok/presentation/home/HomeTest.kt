/*
 * Launches MainActivity with standIn.server running and checks the home screen's check-in paths
 * end to end. registeredUser waits for the app to register itself and returns the ID held in
 * UserPreferences, which must also be a user the server knows. homeViewModel fetches the
 * activity's view model so the tests can wait on checkInActionState. The tests cover a tap on the
 * check-in button, a failure with the server stopped, and a check-in triggered through
 * CheckInEventBus.
 */
package com.drarivan.areyouok.presentation.home

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.drarivan.areyouok.MainActivity
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.UserPreferences
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import event.CheckInEvent
import event.CheckInEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createAndroidComposeRule<MainActivity>()

    private val koin get() = GlobalContext.get()

    private fun registeredUser(): String {
        waitUntil { standIn.server.users.isNotEmpty() }
        return koin.get<UserPreferences>().getUserId()!!.also { assertTrue(it in standIn.server.users) }
    }

    private fun homeViewModel() = compose.activity.getViewModel<HomeViewModel>()

    @Test
    fun startRegistersAndCheckInFromHomeReachesServerAndResetsCountdown() {
        val userId = registeredUser()
        compose.onNodeWithText("I'm OK").performClick()
        // The request is asynchronous, so the test waits for Success before reading the server.
        waitUntil { homeViewModel().checkInActionState.value == CheckInActionState.Success }
        assertEquals(1, standIn.server.checkIns.getValue(userId).size)
        // After a check-in, the countdown restarts at a full 24:00.
        compose.onNodeWithText("24:00").assertExists()
        assertEquals(1, await { koin.get<CheckInPreferences>().getCheckInRecordsSync() }.size)
    }

    @Test
    fun failedCheckInShowsItsError() {
        registeredUser()
        // With the server stopped the request cannot connect, and the home screen shows the
        // connection-failure text.
        standIn.server.stop()
        compose.onNodeWithText("I'm OK").performClick()
        waitUntil { homeViewModel().checkInActionState.value is CheckInActionState.Failed }
        compose.onNodeWithText("网络连接失败，请检查网络设置").assertExists()
    }

    @Test
    fun triggeredEventChecksIn() {
        val userId = registeredUser()
        // tryEmit returns false when the event cannot be taken without suspending, so the
        // assertion proves it was accepted.
        assertTrue(CheckInEventBus.events.tryEmit(CheckInEvent.Triggered))
        waitUntil { standIn.server.checkIns[userId]?.size == 1 }
    }
}
