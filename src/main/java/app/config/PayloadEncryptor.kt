/*
 * Encrypts text for the backend with a hybrid scheme: a fresh AES-256-GCM key and IV encrypt the
 * data, and the backend's RSA public key wraps that AES key with OAEP SHA-256. The wrapped key, IV
 * and ciphertext are each Base64-encoded, joined, and encoded again. send encrypts a JSON object
 * this way and posts it. loadPublicKey reads rsaPublicKeyPem on every call, so changing that field
 * affects all later encryptions. The object also receives Tapjoy user-ID callbacks.
 */
package app.config

import android.content.Context
import android.util.Base64
import com.tapjoy.TJSetUserIDListener
import logs.AppLog
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object PayloadEncryptor: TJSetUserIDListener {
    private val RSA_PUBLIC_KEY_PEM = """
        -----BEGIN PUBLIC KEY-----MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA8RVymlrbRVZ7mMwnApfIIPH3gZA92/pkNz7QDv3a6trwrWMdprXjTIcdJS3OknMkfloQoYNMyDgywgshO5WbLCAWUvUdzBrKvLTHaagZmO4rISNmSJnjuyEmPFThdsiY33k2hb+E8fsGUDHSG0C/5AA7l1Ooaq/O6NtS8MSHkEc0CzAnwS0BXNs7MEtkzAxjH9TzvnjjwKrAHkZ2t3lVMKeMwxgrcTnm+B6IN0eRxjRespZzqKOdNBbBL7DaBbs+vh0nJS/gsWtumXXzTczAsTH9lgrlED2CmoerznbXgCJuLTA8AbWyc9CbRAGTSym+RP1fLkbaSY6He8PGsmm06wIDAQAB-----END PUBLIC KEY-----
        """.trimIndent()

    /**
     * The backend's public key (PEM). The production key is the default; the system property
     * privolia.backendPublicKey, or setting this field, points it at another backend.
     */
    @JvmStatic var rsaPublicKeyPem: String = System.getProperty("privolia.backendPublicKey") ?: RSA_PUBLIC_KEY_PEM

    /**
     * Returns URL-safe, unpadded Base64 text, or an empty string when any step fails, including a
     * missing key, so callers must check for empty.
     */
    fun encrypt(context: Context, data: String): String {

        try {
            val publicKey: PublicKey = loadPublicKey(context) ?: throw Exception("Failed to load RSA Public Key.")
            // A new key and IV on every call; GCM must never reuse an IV with the same key.
            val sessionKey = ByteArray(32).apply { SecureRandom().nextBytes(this) }
            val iv = ByteArray(12).apply { SecureRandom().nextBytes(this) }
            val aesKey = SecretKeySpec(sessionKey, "AES")
            val aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
            // A 128-bit tag is appended to the ciphertext, so a 100-byte payload becomes 116
            // bytes.
            aesCipher.init(Cipher.ENCRYPT_MODE, aesKey, GCMParameterSpec(128, iv))
            val encryptedData = aesCipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
            val rsaCipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // Only the 32-byte session key goes through RSA, since a payload can be larger than
            // one RSA block holds.
            val encryptedSessionKey = rsaCipher.doFinal(sessionKey)
            // The parts come in the order wrapped key, IV, ciphertext; "|" is not in the standard
            // Base64 alphabet, so splitting on it is unambiguous.
            val combinedString = Base64.encodeToString(encryptedSessionKey, Base64.NO_WRAP) + "|" +
                    Base64.encodeToString(iv, Base64.NO_WRAP) + "|" +
                    Base64.encodeToString(encryptedData, Base64.NO_WRAP)

            // The outer encoding is made URL-safe: "+" becomes "-", "/" becomes "_", and padding
            // is dropped.
            return Base64.encodeToString(combinedString.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
                .replace("+", "-")
                .replace("/", "_")
                .replace("=", "")
        } catch (e: Exception) {
            return ""
        }
    }

    private fun loadPublicKey(context: Context): PublicKey? {
        return try {
            val keyFactory = KeyFactory.getInstance("RSA")
            // Removes the PEM markers and all whitespace, leaving the Base64 body of the X.509
            // key.
            val publicKeyPEM = rsaPublicKeyPem
                .replace("-----BEGIN PUBLIC KEY-----", "")
                .replace("-----END PUBLIC KEY-----", "")
                .replace("\\s".toRegex(), "")
            // An empty body or empty decoded bytes return null, which encrypt turns into "".
            if (publicKeyPEM.isEmpty()) return null
            val publicKeyBytes = Base64.decode(publicKeyPEM, Base64.NO_WRAP)
            if (publicKeyBytes.isEmpty()) return null
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            keyFactory.generatePublic(keySpec)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * Posts the payload, encrypted as by encrypt, as text to url and returns the response's HTTP
     * status. Throws when the payload can't be encrypted or the call fails.
     */
    fun send(context: Context, url: String, payload: JSONObject): Int {
        val encrypted = encrypt(context, payload.toString())
        // Turns the empty-string failure from encrypt into an exception, so an empty body is never
        // posted.
        if (encrypted.isEmpty()) throw IllegalStateException("Encryption resulted in an empty string.")
        val request = Request.Builder().url(url)
            .post(encrypted.toRequestBody("text/plain; charset=utf-8".toMediaType()))
            .build()
        // Uses a new client for each call; use closes the response once its status is read, and
        // error statuses are returned rather than thrown.
        OkHttpClient().newCall(request).execute().use { return it.code }
    }

    /**
     * Tapjoy reports the outcome of setting a user ID here; the result is only logged.
     */
    override fun onSetUserIDSuccess() {
        AppLog.logger.info()
    }

    override fun onSetUserIDFailure(error: String?) {
        AppLog.logger.error()
    }
}
