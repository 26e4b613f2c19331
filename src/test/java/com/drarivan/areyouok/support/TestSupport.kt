/*
 * StandInRule resets app state for each test and runs a StandInServer. waitUntil and await let a
 * test block on app work while Robolectric's main looper keeps running its tasks and delays.
 * FixedStatusServer builds an ApiRepository aimed at a local server that always answers with one
 * status. await is built on waitUntil, so both share its 10-second limit.
 */
package com.drarivan.areyouok.support

import android.os.Looper
import app.data.api.ApiService
import app.data.remote.ApiRepository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.koin.core.context.GlobalContext
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.R
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import kotlinx.coroutines.runBlocking
import keystore.AndroidKeyStoreStandIn
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Per test: empty settings and check-in records, the keystore stand-in, the server stand-in on the port and secret of the app's settings, and
 * Koin stopped afterwards (each test's Application starts it again).
 */
class StandInRule : ExternalResource() {
    lateinit var server: StandInServer

    public override fun before() {
        // This runs first so that anything built below that asks for an AndroidKeyStore key finds
        // the provider. install adds the provider at most once per process.
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The port is whatever follows the last colon in the base URL, with any trailing slash
        // removed; for example ":8080/" gives 8080. A URL with no port makes toInt throw.
        val port = context.getString(R.string.api_base_url).substringAfterLast(':').trimEnd('/').toInt()
        server = StandInServer(port, context.getString(R.string.api_secret)).start()
        // The DataStores live as long as the process, so each test starts from empty ones.
        runBlocking {
            SettingsPreferences(context).clearAll()
            CheckInPreferences(context).clearAll()
        }
    }

    public override fun after() {
        // The server is stopped before Koin, so nothing started by the app can reach a server left
        // over from a previous test.
        server.stop()
        stopKoin()
    }
}

/**
 * Runs the main looper, moving its clock on, until the condition holds (the app's coroutines resume and
 * delay there), for at most 10 s of real time.
 */
fun waitUntil(condition: () -> Boolean) {
    // The limit is in wall-clock milliseconds, independent of how far the looper's clock moves.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // check throws IllegalStateException, which fails the test.
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        // Each round moves the looper clock 50 ms and runs whatever falls due, then sleeps 20 ms
        // of real time so work on other threads can progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** Runs a suspending block off the main thread while the main looper keeps running, and returns its result. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> await(block: suspend CoroutineScope.() -> T): T {
    // The block runs on IO rather than the main thread, so any work it posts to the main looper is
    // run by waitUntil instead of waiting on a blocked thread.
    val result = CoroutineScope(Dispatchers.IO).async(block = block)
    waitUntil { result.isCompleted }
    // getCompleted returns the block's result or rethrows the exception it failed with.
    return result.getCompleted()
}

/** A server on this machine that answers every call with the status in [code], and the app's repository on it. */
class FixedStatusServer(var code: Int) {
    /**
     * Port 0 lets the system pick a free port. A backlog of 0 leaves the queue size to the system.
     */
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The request body is read to the end before the reply, and -1 sends the status with no
        // body.
        createContext("/") { it.requestBody.readBytes(); it.sendResponseHeaders(code, -1); it.close() }
        start()
    }

    /**
     * This builds from Koin's objects, so the app must already have started Koin when a
     * FixedStatusServer is constructed.
     */
    val repository: ApiRepository = GlobalContext.get().let { koin ->
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${http.address.port}/").client(koin.get())
            .addConverterFactory(MoshiConverterFactory.create(koin.get())).build().create(ApiService::class.java)
        ApiRepository(api, koin.get())
    }

    /**
     * A delay of 0 stops the server without waiting for open exchanges.
     */
    fun stop() = http.stop(0)
}
