/*
 * Encrypts a string into the three Base64 parts of an EncryptionResult. Each call stands alone: it
 * derives the key and draws a fresh IV itself, so nothing is shared between calls.
 */
package crypto

import android.util.Base64
import com.drarivan.areyouok.data.network.AesGcmEncryption.EncryptionResult
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256-GCM for request bodies: the key is SHA-256 of the API secret, a random 12-byte IV per call,
 * a 16-byte tag; all three parts Base64 (no wrap). The server decrypts ciphertext + tag with the same key.
 */
object AesGcmCipher {
    private const val IV_BYTES = 12
    private const val TAG_BYTES = 16

    fun encrypt(plaintext: String, secret: String): EncryptionResult {
        // Both secret and plaintext become bytes as UTF-8, Kotlin's default, so the server must
        // hash and decode with the same charset.
        val key = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(secret.toByteArray()), "AES")
        val iv = ByteArray(IV_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // GCMParameterSpec takes the tag length in bits, here 16 * 8 = 128.
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(TAG_BYTES * 8, iv))
        val sealed = cipher.doFinal(plaintext.toByteArray())
        // doFinal returns the ciphertext with the tag appended. A 5-byte plaintext gives 21 bytes,
        // which are split at 5 into ciphertext 0..5 and tag 5..21.
        val split = sealed.size - TAG_BYTES
        return EncryptionResult(
            iv = encode(iv),
            ciphertext = encode(sealed.copyOfRange(0, split)),
            tag = encode(sealed.copyOfRange(split, sealed.size))
        )
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
