/*
 * Renders LifeEchoDialog on its own after registering a user through UserRepository and writing
 * three check-ins straight into standIn.server's map for that ID. The server is stopped before the
 * dialog appears, so it first shows the connection error. After a restart, pressing Retry must
 * load the history, and the test reads back its stats and the newest check-in time.
 */
package com.drarivan.areyouok.presentation.lifeecho

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.UserRepository
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LifeEchoTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createComposeRule()

    private fun hasNode(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Local time daysAgo days back at the given hour, with minutes zeroed; seconds and
     * milliseconds stay as they are.
     */
    private fun at(daysAgo: Int, hour: Int) = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_YEAR, -daysAgo)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
    }.timeInMillis

    @Test
    fun historyShowsItsStatsAndNewestCheckInAndRetriesAfterAnError() {
        val userId = await { GlobalContext.get().get<UserRepository>().registerUser("test") }!!
        // Yesterday at 9:00 and 20:00 plus today at 8:00: three check-ins across two days.
        val times = listOf(at(1, 9), at(1, 20), at(0, 8))
        // The server stores seconds, hence it / 1000.
        standIn.server.checkIns[userId] = times.map { StandInServer.CheckIn(it / 1000, 0, null, null) }.toMutableList()
        standIn.server.stop()
        compose.setContent { LifeEchoDialog(onDismiss = {}) }
        waitUntil { hasNode("网络连接失败，请检查网络设置") }
        standIn.server.start()
        compose.onNodeWithText("Retry").performClick()
        waitUntil { hasNode("Total check-ins") }
        compose.onNodeWithText("3").assertExists()
        // Two nodes read exactly "2": two distinct days and a two-day run.
        assertEquals(2, compose.onAllNodes(hasText("2", substring = false)).fetchSemanticsNodes().size) // days guarded and the streak
        // The pattern has no seconds, so the seconds left over by at() do not affect the match.
        val newest = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(times.last())
        compose.onNodeWithText("Last check-in: $newest").assertExists()
    }
}
