/*
 * Checks location end to end under Robolectric. ShanghaiGeocoder shadows Geocoder so that every
 * lookup names one city, and ShadowLocationManager takes simulated fixes and exposes the
 * registered listeners. The tests follow a fix to the Home card, the cached last location and a
 * check-in on the StandInServer, and they test LocationDispatcher's rules on permission, providers
 * and timeout. onPermissionRequest launches Home and answers its permission request through the
 * activity-result path, the way the system's permission screen would.
 */
package location

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.MainActivity
import com.drarivan.areyouok.data.api.dto.LocationDto
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.support.StandInRule
import com.drarivan.areyouok.support.await
import com.drarivan.areyouok.support.waitUntil
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Geocoder as the phone's backend answers for any place here: Shanghai. */
@Implements(Geocoder::class)
class ShanghaiGeocoder {
    /**
     * Coordinates and maxResults are ignored, so every lookup returns the same single address.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { locality = "Shanghai" })

    companion object {
        // Returning true makes callers that check isPresent go ahead and geocode. @JvmStatic makes
        // this a real static method so it can shadow the static Geocoder.isPresent.
        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShanghaiGeocoder::class])
class LocationTest {
    @get:Rule(order = 0) val standIn = StandInRule()
    @get:Rule(order = 1) val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val locationManager = context.getSystemService(LocationManager::class.java)!!
    /**
     * This is a getter, so each read returns the manager's current listeners.
     */
    private val listeners get() = shadowOf(locationManager).getLocationUpdateListeners()

    /**
     * The fix is stamped with the current wall-clock and elapsed-realtime times, so it carries the
     * present moment.
     */
    private fun fix(lat: Double, lon: Double, accuracy: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lon
        this.accuracy = accuracy
        time = System.currentTimeMillis()
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Before
    fun setUp() {
        // Both providers are enabled before every test, and one test turns them off again itself.
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locationManager).setProviderEnabled(it, true) }
    }

    private fun grant() = shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun aFixWithItsCityReachesTheHomeCardTheCacheAndACheckIn() {
        // The permission is granted and both flags are set before launch, so Home can listen for
        // location without asking.
        grant()
        await {
            SettingsPreferences(context).updateShowLocationOnHome(true)
            SettingsPreferences(context).updateAutoLocation(true)
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Waits until a listener is registered and a user exists on the server, so the fix and
            // the later check-in have somewhere to go.
            waitUntil { listeners.isNotEmpty() && standIn.server.users.isNotEmpty() }
            shadowOf(locationManager).simulateLocation(fix(31.23, 121.47, 10f))
            // Exactly one node shows the city, the one on the Home card.
            waitUntil { compose.onAllNodesWithTextCount("Shanghai") == 1 }
            // Home shows the fix first and writes the cache after it.
            waitUntil { await { SettingsPreferences(context).getLastLocation() } == LocationDto(31.23, 121.47, "Shanghai") }
            compose.onNodeWithText("I'm OK").performClick()
            waitUntil { standIn.server.checkIns.values.flatten().isNotEmpty() }
            // A delta of 0 requires the check-in to carry exactly the simulated latitude.
            assertEquals(31.23, standIn.server.checkIns.values.flatten().single().lat!!, 0.0)
        }
    }

    @Test
    fun noPermissionOrNoEnabledProviderMakesNoRequest() {
        val dispatcher = LocationDispatcher(context)
        // Without permission the result is null.
        assertNull(await { dispatcher.getCurrentLocation(1000) })
        grant()
        listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER).forEach { shadowOf(locationManager).setProviderEnabled(it, false) }
        // With permission but both providers off the result is also null, and in neither case is a
        // listener registered.
        assertNull(await { dispatcher.getCurrentLocation(1000) })
        assertTrue(listeners.isEmpty())
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun theTimeoutGivesTheMostAccurateFixSoFar() {
        grant()
        // The call runs on IO with a 2000 ms timeout, so the test thread stays free to feed it
        // fixes.
        val result = CoroutineScope(Dispatchers.IO).async { LocationDispatcher(context).getCurrentLocation(2000) }
        waitUntil { listeners.isNotEmpty() }
        // The accuracies are 200, 120 and 300 m, and each fix's longitude equals its accuracy so
        // the result shows which fix was kept. 120 is the smallest radius, and the worse fix of
        // 300 that arrives after it does not replace it.
        listOf(200f, 120f, 300f).forEach { shadowOf(locationManager).simulateLocation(fix(1.0, it.toDouble(), it)) }
        waitUntil { result.isCompleted }
        assertEquals(LocationDto(1.0, 120.0, "Shanghai"), result.getCompleted())
        // After the timeout the listener is removed again.
        assertTrue(listeners.isEmpty())
    }

    /** Answers the system's pending permission request as its screen does: a result to the activity. */
    private fun onPermissionRequest(block: (MainActivity, (Int) -> Unit) -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            // Polls until Home has requested permission, so the request and the started activity
            // exist before any answer.
            compose.waitUntil(10_000) { shadowOf(activity).lastRequestedPermission != null }
            block(activity) { result ->
                val request = shadowOf(activity).lastRequestedPermission
                // Delivers the result to the intent that the activity started for result. The
                // extras are the ones the permission result contract reads: the requested names
                // and one result code per name.
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { result }))
                // Lets the screen recompose with the answer before the block goes on.
                compose.waitForIdle()
            }
        }
    }

    @Test
    fun aDenialShowsTheRationaleOrTheDeniedDialogAndAGrantFetchesTheLocation() {
        // Only the Home location flag is set and no permission is granted, so Home asks for
        // permission.
        await { SettingsPreferences(context).updateShowLocationOnHome(true) }
        onPermissionRequest { activity, answer ->
            // Before any answer only the system's request is pending.
            waitUntil { standIn.server.users.isNotEmpty() }
            compose.onNodeWithText("Location permission needed").assertDoesNotExist()
            // With rationale true, a denial must bring up the dialog that offers to ask again.
            shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true)
            answer(PackageManager.PERMISSION_DENIED)
            compose.onNodeWithText("Ask again").performClick()
            // "Ask again" must start a new request before the second answer is sent.
            compose.waitUntil(10_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
            // With rationale false, the second denial leads to the dialog that points to the
            // system settings.
            shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false)
            answer(PackageManager.PERMISSION_DENIED)
            compose.onNodeWithText("Go to settings").assertExists()
        }
        // A new launch, now with the permission granted, must start listening for a fix.
        onPermissionRequest { _, answer ->
            grant()
            answer(PackageManager.PERMISSION_GRANTED)
            waitUntil { listeners.isNotEmpty() }
        }
    }

    /**
     * Counts matching nodes without asserting, so waitUntil can poll for an exact count.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().size
}
