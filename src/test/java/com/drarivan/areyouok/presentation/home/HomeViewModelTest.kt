/*
 * Builds HomeViewModel by hand from Koin's dependencies to check its countdown and error mapping
 * without any UI. The repository can be swapped for another. The countdown test saves records,
 * waits until uiState carries a check-in state, and compares its status and deadline. The
 * rate-limit test points the view model at a FixedStatusServer that always answers 429. Each view
 * model's scope is cancelled at the end, so its coroutines stop before the next case.
 */
package com.drarivan.areyouok.presentation.home

import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.data.model.CheckInStatus
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.UserPreferences
import com.drarivan.areyouok.support.FixedStatusServer
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import java.util.concurrent.TimeUnit
import app.data.remote.Repository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.CheckInRepository

@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    @get:Rule val standIn = StandInRule()

    private val koin get() = GlobalContext.get()
    private val hour = TimeUnit.HOURS.toMillis(1)

    /**
     * The default is Koin's CheckInRepository; passing another Repository changes only where
     * check-ins are sent.
     */
    private fun homeViewModel(repository: Repository = koin.get<CheckInRepository>()) =
        HomeViewModel(repository, koin.get(), koin.get(), koin.get(), ApplicationProvider.getApplicationContext())

    @Test
    fun countdownFollowsTheLatestRecordAndItsThresholds() {
        val records = koin.get<CheckInPreferences>()
        val now = System.currentTimeMillis()
        val cases = listOf(
            null to CheckInStatus.SAFE, // first run: a whole period ahead
            now - 19 * hour to CheckInStatus.WARNING, // 5 h left
            now - 23 * hour to CheckInStatus.DANGER, // 1 h left
            now - 25 * hour to CheckInStatus.SAFE, // overdue shows as zero
        )
        for ((checkedInAt, status) in cases) {
            await {
                records.clearAll()
                if (checkedInAt != null) {
                    // An older record, 48 hours earlier, is saved first, so the state must come
                    // from the latest timestamp rather than the first one saved.
                    records.saveCheckInRecord(CheckInRecord(timestamp = checkedInAt - 48 * hour))
                    records.saveCheckInRecord(CheckInRecord(timestamp = checkedInAt))
                }
            }
            val viewModel = homeViewModel()
            waitUntil { viewModel.uiState.value.checkInState != null }
            val state = viewModel.uiState.value.checkInState!!
            assertEquals(status, state.getStatus())
            // Skipped on first run, where no record fixes a deadline. Otherwise the deadline is 24
            // hours after the latest check-in, for example 5 hours from now in the 19-hour case.
            if (checkedInAt != null) assertEquals(checkedInAt + 24 * hour, state.nextDeadline)
            // Stops this view model's collectors before the next case rewrites the same records.
            viewModel.viewModelScope.cancel()
        }
    }

    @Test
    fun rateLimitedCheckInShowsItsOwnMessage() {
        val busy = FixedStatusServer(429)
        koin.get<UserPreferences>().saveUserId("someone")
        val viewModel = homeViewModel(busy.repository)
        viewModel.performCheckIn()
        waitUntil { viewModel.checkInError.value != null }
        // HTTP 429 maps to its own rate-limit message, not the network-failure one, and the same
        // text appears in both checkInError and the Failed state.
        assertEquals("请求过于频繁，请稍后再试", viewModel.checkInError.value)
        assertEquals(CheckInActionState.Failed("请求过于频繁，请稍后再试"), viewModel.checkInActionState.value)
        busy.stop()
        viewModel.viewModelScope.cancel()
    }
}
