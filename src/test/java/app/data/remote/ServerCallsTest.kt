/*
 * Robolectric tests that take CheckInRepository, UserRepository, UserPreferences and EchoViewModel
 * from the Koin graph set up by StandInRule, call them, and check both the returned Results and
 * what standIn.server recorded. Most tests call register first, because the repository calls need
 * a saved user ID. failuresMapToTheirExceptions starts unregistered and then turns to a
 * FixedStatusServer whose status code is set before each call.
 */
package app.data.remote

import com.drarivan.areyouok.data.api.dto.ContactDto
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.data.preferences.UserPreferences
import com.drarivan.areyouok.presentation.echo.EchoViewModel
import com.drarivan.areyouok.presentation.echo.PostEchoStatus
import com.drarivan.areyouok.support.FixedStatusServer
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import repository.CheckInRepository
import repository.UserRepository

@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {
    @get:Rule val standIn = StandInRule()

    private val koin get() = GlobalContext.get()
    /**
     * Both are getters, so Koin is read when a test runs, after the rule has set up the graph. A
     * plain initialised property would resolve during construction, before the rule runs.
     */
    private val repository: Repository get() = koin.get<CheckInRepository>()

    /**
     * !! fails the test at once if registration returns null.
     */
    private fun register(): String = runBlocking { koin.get<UserRepository>().registerUser("test")!! }

    @Test
    fun registeredUserChecksInAndSeesItInHistory() = runBlocking {
        val userId = register()
        assertEquals(userId, koin.get<UserPreferences>().getUserId())
        assertTrue(repository.checkIn(1_000L, null).isSuccess)
        assertEquals(1, repository.getCheckInHistory().getOrThrow().size)
        // getValue throws when the server holds no entry for userId, so a missing check-in fails
        // the test rather than passing.
        assertEquals(1_000L, standIn.server.checkIns.getValue(userId).single().deadline)
    }

    @Test
    fun contactsAndLastWordsAreSynced() = runBlocking {
        val userId = register()
        assertTrue(repository.syncContacts(listOf(ContactDto("Email", "a@b.co")), "take care").isSuccess)
        assertEquals("take care", standIn.server.lastWords[userId])
        assertEquals("a@b.co", standIn.server.contacts.getValue(userId).single()["value"])
    }

    @Test
    fun mapStatsCountCheckInsByPlace() = runBlocking {
        register()
        repository.checkIn(1L, LocationDto(31.23, 121.47, "Shanghai"))
        repository.checkIn(2L, LocationDto(31.23, 121.47, "Shanghai"))
        repository.checkIn(3L, LocationDto(39.9, 116.4, "Beijing"))
        // The map is keyed by coordinate pair, so the two check-ins at the same point must come
        // back as one point with count 2.
        val points = repository.getMapStats().getOrThrow().points.associate { (it.lat to it.lon) to it.count }
        assertEquals(mapOf((31.23 to 121.47) to 2, (39.9 to 116.4) to 1), points)
    }

    @Test
    fun echoIsPostedThenListedAndBadEchoesAreRefused() {
        register()
        val viewModel = EchoViewModel(repository)
        viewModel.postEcho(" ")
        // postEcho works asynchronously, so each step polls postStatus. The expected strings must
        // match the view model's messages exactly.
        waitUntil { viewModel.postStatus.value == PostEchoStatus.Error("内容不能为空") }
        // 501 characters is one past the 500 limit named in the message.
        viewModel.postEcho("x".repeat(501))
        waitUntil { viewModel.postStatus.value == PostEchoStatus.Error("内容过长（最大500字符）") }
        viewModel.postEcho("hello")
        waitUntil { viewModel.postStatus.value is PostEchoStatus.Success }
        viewModel.loadEchoes()
        waitUntil { viewModel.echoes.value.map { it.message } == listOf("hello") }
    }

    @Test
    fun failuresMapToTheirExceptions() = runBlocking {
        assertEquals("未知错误: User not registered", repository.checkIn(1L).exceptionOrNull()!!.message)
        koin.get<UserPreferences>().saveUserId("never-registered")
        // A saved ID that the server never registered gives UnauthorizedException rather than the
        // unknown error above.
        assertTrue(repository.checkIn(1L).exceptionOrNull() is UnauthorizedException)

        val fixed = FixedStatusServer(0)
        val other = fixed.repository
        val expected = mapOf(403 to ForbiddenException::class, 429 to RateLimitException::class,
            503 to ServerException::class, 404 to UnknownException::class)
        // mapOf keeps insertion order, so the code is 404 when the loop ends, and the getMapStats
        // check below relies on that.
        for ((status, type) in expected) {
            fixed.code = status
            // The classes are compared exactly, so a subclass of the expected exception would
            // fail.
            assertEquals(type, other.checkIn(1L).exceptionOrNull()!!::class)
        }
        assertEquals("请求失败: 404", other.getMapStats().exceptionOrNull()!!.message)
        fixed.stop()
        // With the server stopped no reply arrives, and that must surface as NetworkException.
        assertTrue(other.checkIn(1L).exceptionOrNull() is NetworkException)
    }
}
