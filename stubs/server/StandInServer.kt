/*
 * Every request runs under a lock on the server object, so the in-memory maps are touched by one
 * handler at a time. The body is parsed only for POST and decrypted only when the X-Encrypted
 * header is 1, and the user id is taken from the body before the query string. A user id that was
 * not registered first gets 401 on every call but a POST to register. Calls with no user id fall
 * through to the routes that need none, or to 404.
 */
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.roundToLong

/**
 * Stand-in for the app's server, for runs and tests on this machine only: it listens on 127.0.0.1, decrypts the
 * AES-GCM request bodies (SHA-256 of the shared secret as the key, as the app's AesGcmCipher sends them), keeps
 * users, check-ins with their deadlines and locations, contacts and last words, and echoes in memory, and answers
 * history, map stats and echoes from what earlier calls stored. Times are epoch seconds.
 * Run alone: `java -cp <test class path> server.StandInServerKt [port] [secret]`.
 */
class StandInServer(private val port: Int, private val secret: String) {
    class CheckIn(val time: Long, val deadline: Long, val lat: Double?, val lon: Double?)
    class Echo(val message: String, val timestamp: Long)

    val users = mutableSetOf<String>()
    val checkIns = mutableMapOf<String, MutableList<CheckIn>>()
    val contacts = mutableMapOf<String, List<Map<String, Any?>>>()
    val lastWords = mutableMapOf<String, String?>()
    val echoes = mutableListOf<Echo>()
    private var http: HttpServer? = null

    fun start(): StandInServer {
        http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange -> synchronized(this@StandInServer) { handle(exchange) } }
            start()
        }
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val post = exchange.requestMethod == "POST"
        val body = if (post) readBody(exchange) else emptyMap()
        val userId = body["userId"] as String? ?: query(exchange)["userId"]
        val (code, answer) = when {
            post && path == "/api/register" && userId != null -> {
                users += userId
                200 to mapOf("userId" to userId)
            }
            userId != null && userId !in users -> 401 to mapOf("error" to "unknown user")
            post && path == "/api/checkin" && userId != null -> {
                val location = body["location"] as Map<*, *>?
                checkIns.getOrPut(userId) { mutableListOf() } += CheckIn(
                    System.currentTimeMillis() / 1000, (body["nextCheckInDeadline"] as Double).toLong(),
                    location?.get("lat") as Double?, location?.get("lon") as Double?
                )
                200 to mapOf("success" to true)
            }
            path == "/api/checkin/history" && userId != null ->
                200 to mapOf("history" to checkIns[userId].orEmpty().sortedByDescending { it.time }
                    .map { mapOf("checkin_time" to it.time) })
            post && path == "/api/contacts/sync" && userId != null -> {
                @Suppress("UNCHECKED_CAST")
                contacts[userId] = body["contacts"] as List<Map<String, Any?>>? ?: emptyList()
                lastWords[userId] = body["legacyMessage"] as String?
                200 to mapOf("success" to true)
            }
            path == "/api/map/stats" -> 200 to mapOf("points" to mapPoints())
            post && path == "/api/echoes" && userId != null -> {
                echoes += Echo(body["content"] as String, System.currentTimeMillis() / 1000)
                200 to mapOf("success" to true)
            }
            path == "/api/echoes" ->
                200 to mapOf("echoes" to echoes.reversed().map { mapOf("message" to it.message, "timestamp" to it.timestamp) })
            else -> 404 to mapOf("error" to "not found")
        }
        val bytes = json.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Check-in locations gathered into points two decimal places wide, each with its count. */
    private fun mapPoints() = checkIns.values.flatten().filter { it.lat != null && it.lon != null }
        .groupBy { round2(it.lat!!) to round2(it.lon!!) }
        .map { (place, list) -> mapOf("lat" to place.first, "lon" to place.second, "count" to list.size) }

    private fun round2(value: Double) = (value * 100).roundToLong() / 100.0

    @Suppress("UNCHECKED_CAST")
    private fun readBody(exchange: HttpExchange): Map<String, Any?> {
        val text = exchange.requestBody.readBytes().decodeToString()
        val plain = if (exchange.requestHeaders.getFirst("X-Encrypted") == "1") decrypt(text, secret) else text
        return json.fromJson(plain) as Map<String, Any?>
    }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    companion object {
        private val json = Moshi.Builder().build().adapter(Any::class.java)

        /** Opens a body of the form {"iv","ciphertext","tag"}, each Base64, sealed with SHA-256(secret). */
        @JvmStatic
        fun decrypt(body: String, secret: String): String {
            val parts = json.fromJson(body) as Map<*, *>
            fun part(name: String) = Base64.getDecoder().decode(parts[name] as String)
            val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()), "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, part("iv")))
            return cipher.doFinal(part("ciphertext") + part("tag")).decodeToString()
        }
    }
}

fun main(args: Array<String>) {
    StandInServer(args.getOrNull(0)?.toInt() ?: 8765, args.getOrNull(1) ?: "areyouok-local-secret").start()
    println("stand-in server listening on 127.0.0.1")
}
