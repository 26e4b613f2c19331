/*
 * Checks the data layer against Robolectric's application context. Settings and check-in records
 * written through the preference classes must be read back correctly, and the stored user ID must
 * not show as plain text in its SharedPreferences file. EncryptionInterceptor must turn a JSON
 * request body into text that StandInServer.decrypt restores exactly. Each test builds its own
 * objects, so the tests share nothing held in memory.
 */
package com.drarivan.areyouok.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.drarivan.areyouok.data.model.AppLanguage
import com.drarivan.areyouok.data.model.CheckInRecord
import com.drarivan.areyouok.data.model.Contact
import com.drarivan.areyouok.data.model.ContactType
import com.drarivan.areyouok.data.preferences.CheckInPreferences
import com.drarivan.areyouok.data.preferences.SettingsPreferences
import com.drarivan.areyouok.data.preferences.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.encryption.EncryptionInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import com.drarivan.areyouok.support.StandInRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StandInServer

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule val standIn = StandInRule()

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun settingsAreWrittenAndReadBack() = runBlocking {
        val prefs = SettingsPreferences(context)
        val contact = Contact(type = ContactType.EMAIL, value = "a@b.co")
        prefs.saveContacts(listOf(contact))
        prefs.updateCheckInPeriod(3)
        prefs.updateLanguage(AppLanguage.ENGLISH)
        prefs.saveLegacyMessage("take care")
        // A fresh SettingsPreferences reads the values back, so the assertions test what was
        // persisted rather than what the writing instance holds.
        val settings = SettingsPreferences(context).settingsFlow.first()
        assertEquals(listOf(contact), settings.contacts)
        assertEquals(3, settings.checkInPeriodDays)
        assertEquals(AppLanguage.ENGLISH, settings.language)
        assertEquals("take care", settings.legacyMessage)
    }

    @Test
    fun checkInRecordsAreKeptNewestFirst() = runBlocking {
        val prefs = CheckInPreferences(context)
        prefs.saveCheckInRecord(CheckInRecord(timestamp = 1_000L))
        prefs.saveCheckInRecord(CheckInRecord(timestamp = 3_000L))
        prefs.saveCheckInRecord(CheckInRecord(timestamp = 2_000L))
        // The records are saved as 1000, 3000, 2000, so the expected 3000, 2000, 1000 needs a sort
        // by timestamp. Keeping insertion order would give 1000, 3000, 2000, and prepending each
        // new record would give 2000, 3000, 1000.
        assertEquals(listOf(3_000L, 2_000L, 1_000L), prefs.getCheckInRecordsSync().map { it.timestamp })
    }

    @Test
    fun userIdIsKeptEncrypted() {
        // Empty storage yields null rather than an empty ID.
        assertNull(UserPreferences(context).getUserId())
        UserPreferences(context).saveUserId("user-1")
        assertEquals("user-1", UserPreferences(context).getUserId())
        // Joins every stored value of "user_prefs" into one string. Whatever UserPreferences
        // writes there must not contain the ID in plain text.
        val raw = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).all.values.joinToString()
        assertEquals(false, raw.contains("user-1"))
    }

    @Test
    fun requestBodyIsEncryptedAndDecryptsBack() {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(EncryptionInterceptor("secret"))
            .addInterceptor { chain ->
                sent = chain.request()
                okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200)
                    .message("OK").body("{}".toResponseBody()).build()
            }.build()
        val json = """{"userId":"u","content":"hello"}"""
        client.newCall(Request.Builder().url("http://127.0.0.1/x")
            .post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
        // Writes the captured body into an okio Buffer to get the exact text that would go on the
        // wire.
        val body = okio.Buffer().also { sent!!.body!!.writeTo(it) }.readUtf8()
        assertEquals("1", sent!!.header("X-Encrypted"))
        assertEquals(false, body.contains("hello"))
        // Decrypting with the same key must give back the JSON byte for byte.
        assertEquals(json, StandInServer.decrypt(body, "secret"))
    }
}
