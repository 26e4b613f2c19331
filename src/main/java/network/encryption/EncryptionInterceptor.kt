/*
 * Encrypts the bodies of outgoing POST, PUT and PATCH requests before OkHttp sends them, and
 * passes every other request through unchanged. The original body is read fully into memory as
 * text and handed with the shared secret to AesGcmCipher.encrypt. The result is turned into JSON
 * by a Moshi adapter that is built once for each interceptor. A rebuilt request carries that JSON
 * as its body, along with an X-Encrypted header and a JSON Content-Type, and keeps the original
 * method and URL. Each phase is timed and logged under a debug tag.
 */
package network.encryption

import android.util.Log
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.drarivan.areyouok.data.network.AesGcmEncryption.EncryptionResult
import crypto.AesGcmCipher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * OkHttp 拦截器：对请求体使用 AES-GCM 加密
 *
 * 工作流程：
 * 1. 拦截带请求体的 POST/PUT/PATCH 请求
 * 2. 使用 API Secret 作为密钥，对请求体进行 AES-GCM 加密
 * 3. 将加密结果序列化为 JSON，作为新的请求体发送
 */
class EncryptionInterceptor(private val apiSecret: String) : Interceptor {

    /**
     * Built once for each interceptor and reused for every request; KotlinJsonAdapterFactory lets
     * Moshi serialize the Kotlin class through reflection.
     */
    private val jsonAdapter = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
        .adapter(EncryptionResult::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.currentTimeMillis()
        val request = chain.request()
        val originalUrl = request.url

        // 获取并检查请求体
        val method = request.method
        val originalBody = request.body

        Log.d(TAG, "========== 拦截器开始 ==========")
        Log.d(TAG, "URL: $originalUrl")
        Log.d(TAG, "Method: $method")

        // The method check is an exact, case-sensitive match on uppercase names, so a POST with no
        // body, or a DELETE with a body, is forwarded as it is.
        if (originalBody == null || !listOf("POST", "PUT", "PATCH").contains(method)) {
            // 其他方法或无body，直接通过
            Log.d(TAG, "请求不需要加密，直接通过")
            val requestStart = System.currentTimeMillis()
            val response = chain.proceed(request)
            val requestTime = System.currentTimeMillis() - requestStart
            Log.d(TAG, "[耗时] 网络请求(无加密): ${requestTime}ms")
            return response
        }

        try {
            // 读取请求体
            val readStart = System.currentTimeMillis()
            val buffer = okio.Buffer()
            originalBody.writeTo(buffer)
            // The body is decoded as UTF-8 whatever charset its media type declares.
            val originalText = buffer.readUtf8()
            val readTime = System.currentTimeMillis() - readStart
            Log.d(TAG, "[耗时] 读取请求体: ${readTime}ms (${originalText.length} 字符)")

            // 加密请求体
            val encryptStart = System.currentTimeMillis()
            val encryptionResult = AesGcmCipher.encrypt(originalText, apiSecret)
            val encryptTime = System.currentTimeMillis() - encryptStart
            Log.d(TAG, "[耗时] AES-GCM 加密: ${encryptTime}ms")

            // 转换为 JSON
            val jsonStart = System.currentTimeMillis()
            val encryptedJson = jsonAdapter.toJson(encryptionResult)
            val jsonTime = System.currentTimeMillis() - jsonStart
            Log.d(TAG, "[耗时] JSON 序列化: ${jsonTime}ms (${encryptedJson.length} 字符)")

            // 创建加密后的 RequestBody
            val bodyStart = System.currentTimeMillis()
            val mediaType = "application/json".toMediaType()
            // The new body does not keep the original media type, and the header step below also
            // drops any Content-Type already set on the request.
            val encryptedBody = encryptedJson.toRequestBody(mediaType)

            // 构建加密后的请求（先删除所有现有的Content-Type，再添加新的）
            val newRequestBuilder = request.newBuilder()
                .removeHeader("Content-Type")
                .header("X-Encrypted", "1")
                .header("Content-Type", "application/json")
                .method(method, encryptedBody)

            val newRequest = newRequestBuilder.build()
            val bodyTime = System.currentTimeMillis() - bodyStart
            Log.d(TAG, "[耗时] 构建请求: ${bodyTime}ms")

            val clientTime = System.currentTimeMillis() - startTime
            Log.d(TAG, "[耗时] 客户端准备总计: ${clientTime}ms")

            // 发起请求
            val requestStart = System.currentTimeMillis()
            // Because this call sits inside the try, failures from later interceptors or from the
            // network are also caught below.
            val response = chain.proceed(newRequest)
            val requestTime = System.currentTimeMillis() - requestStart
            Log.d(TAG, "[耗时] 网络请求(含服务器处理): ${requestTime}ms")
            Log.d(TAG, "响应状态码: ${response.code}")

            val totalTime = System.currentTimeMillis() - startTime
            Log.d(TAG, "========== 拦截器结束 总耗时: ${totalTime}ms ==========")
            return response
        } catch (e: Exception) {
            val totalTime = System.currentTimeMillis() - startTime
            Log.e(TAG, "========== 加密失败 总耗时: ${totalTime}ms ==========", e)
            // The exception is rethrown unchanged after logging, so callers still see the original
            // failure.
            throw e
        }
    }

    companion object {
        private const val TAG = "EncryptionInterceptor"
    }
}
