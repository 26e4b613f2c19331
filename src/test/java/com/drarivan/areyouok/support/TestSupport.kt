package com.drarivan.areyouok.support

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.R
import keystore.AndroidKeyStoreStandIn
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf
import server.StandInServer

/**
 * Per test: the keystore stand-in, the server stand-in on the port and secret of the app's settings, and
 * Koin stopped afterwards (each test's Application starts it again).
 */
class StandInRule : ExternalResource() {
    lateinit var server: StandInServer

    public override fun before() {
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val port = context.getString(R.string.api_base_url).substringAfterLast(':').trimEnd('/').toInt()
        server = StandInServer(port, context.getString(R.string.api_secret)).start()
    }

    public override fun after() {
        server.stop()
        stopKoin()
    }
}

/** Runs the main looper until the condition holds (the app's coroutines resume there), for at most 10 s. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met in time" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
