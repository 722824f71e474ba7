/*
 * Produces device identifiers, saves them in SharedPreferences and also keeps them in memory. The
 * device ID is a SHA-256 hash of the Widevine ID, the Android ID and build properties; it is
 * computed once and then read back from preferences. The device token is random bytes created once
 * and then reused. Both getters check memory first, then preferences, and only then create and
 * save a new value, so clearCache forces a reread but not a new value. The identity token is
 * stored and read back as given.
 */
package app.config

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.media.MediaDrm
import android.os.Build
import android.provider.Settings
import android.util.Base64
import com.privolia.app.privoliaApplication
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Locale
import java.util.UUID

object DeviceIdentity {
    private const val KEY_DEVICE_ID = "deviceID"
    private const val KEY_IDENTITY_TOKEN = "idToken"
    private const val KEY_DEVICE_TOKEN = "deviceToken"
    private const val KEY_HARDWARE_FINGERPRINT = "hardwareFingerprintId"
    private const val DEVICE_ID_PREFIX = "ZR_DEV_"
    private const val LEGACY_DEVICE_TOKEN_LEN = 32

    // The key the device ID is sent under.
    const val headerName = KEY_DEVICE_ID

    // Cached values to avoid recomputing on every call
    @Volatile
    private var cachedDeviceId: String? = null

    @Volatile
    private var cachedDeviceToken: String? = null
    /**
     * Scheme UUID passed to MediaDrm when getDrmId reads the device-unique property.
     */
    private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)

    // Widevine device unique ID as a hex string
    @SuppressLint("HardwareIds")
    private fun getDrmId(): String? {
        // Any failure, such as the scheme being unsupported on the device, yields null instead of
        // an exception.
        return runCatching {
            val mediaDrm = MediaDrm(WIDEVINE_UUID)
            val rawId = try {
                mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            } finally {
                // Release runs in finally, so the session is freed even when reading the property
                // throws; a failing release is swallowed.
                runCatching {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        @Suppress("DEPRECATION")
                        mediaDrm.release()
                    } else {
                        @Suppress("DEPRECATION")
                        mediaDrm.release()
                    }
                }
            }
            // Masking with 0xff turns each signed byte into two lowercase hex digits, e.g. -1
            // becomes "ff" and 10 becomes "0a".
            val hexId = rawId.joinToString(separator = "") { byte -> "%02x".format(byte.toInt() and 0xff) }
            hexId.takeIf { it.isNotBlank() }
        }.getOrNull()
    }

    @SuppressLint("HardwareIds")
    private fun getAndroidId(context: Context?): String? {
        // Falls back to the application instance when no context is passed; with neither available
        // there is no Android ID.
        val ctx = context ?: runCatching { privoliaApplication.instance }.getOrNull() ?: return null
        return runCatching {
            // Blank values, values containing "unknown" and one fixed value are rejected, so the
            // caller gets null for them.
            Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)?.trim()
                ?.takeIf { it.isNotBlank() && it != "9774d56d682e549c" && !it.contains("unknown") }
        }.getOrNull()
    }

    // Hardware based fingerprint from the Widevine ID, the Android ID and build properties
    @SuppressLint("HardwareIds")
    private fun computeHardwareFingerprintId(context: Context?): String {
        // Build properties joined with "|"; below API 31 the SoC manufacturer slot is the literal
        // "unknown".
        val signals = listOf(
            Build.BOARD,
            Build.BRAND,
            Build.DEVICE,
            Build.HARDWARE,
            Build.MANUFACTURER,
            Build.MODEL,
            Build.PRODUCT,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) Build.SOC_MANUFACTURER else "unknown",
            Build.SUPPORTED_ABIS.joinToString()
        ).joinToString("|")
        
        val widevineId = getDrmId()

        val ssaid = getAndroidId(context)
        
        // Each ID part is added only when it could be read, so the same device hashes differently
        // depending on whether Widevine or the Android ID was available.
        val combined = buildString {
            if (!widevineId.isNullOrBlank()) append("WIDEVINE:").append(widevineId).append(";")
            if (!ssaid.isNullOrBlank()) append("ANDROID_ID:").append(ssaid).append(";")
            append("HW:").append(signals)
        }

        // The 32-byte digest gives 64 hex characters; the first 24 are kept and uppercased.
        val digest = MessageDigest.getInstance("SHA-256").digest(combined.toByteArray(Charsets.UTF_8))
        return digest.joinToString(separator = "") { byte -> "%02x".format(byte.toInt() and 0xff) }
            .take(24)
            .uppercase(Locale.US)
    }

    // Compute Device Fingerprint
    fun getOrCreateDeviceId(prefs: SharedPreferences, context: Context?): String {
        // A blank cached value is ignored and the lookup continues.
        cachedDeviceId?.let { if (it.isNotBlank()) return it }
        val existing = prefs.getString(KEY_DEVICE_ID, "")?.trim().orEmpty()
        // A stored ID is accepted only with the prefix and at least 24 characters; newly built IDs
        // are 7 + 24 = 31 characters, so they pass, and anything else is replaced.
        if (existing.isNotBlank() && existing.startsWith(DEVICE_ID_PREFIX) && existing.length >= 24) {
            cachedDeviceId = existing
            return existing
        }
        val deviceID = computeHardwareFingerprintId(context)
        val canonical = "$DEVICE_ID_PREFIX${deviceID}"
        // Saved under both keys; apply writes asynchronously, while the cache below makes the
        // value visible at once.
        prefs.edit()
            .putString(KEY_DEVICE_ID, canonical)
            .putString(KEY_HARDWARE_FINGERPRINT, canonical)
            .apply()
        cachedDeviceId = canonical
        return canonical
    }

    // Drops the values kept in memory, so the next call reads them from the preferences again.
    fun clearCache() {
        // Preferences are left as they are, so the same IDs come back on the next call.
        cachedDeviceId = null
        cachedDeviceToken = null
    }

    // Get the stored Identity Token
    fun getIdToken(prefs: SharedPreferences): String {
        // Returns an empty string when no token was stored.
        return prefs.getString(KEY_IDENTITY_TOKEN, "").orEmpty()
    }

    // Store the Identity Token
    fun saveIdToken(prefs: SharedPreferences, token: String) {
        // A blank token leaves any stored token in place.
        if (token.isBlank()) return
        prefs.edit()
            .putString(KEY_IDENTITY_TOKEN, token)
            .apply()
    }

    // Get the stored Device Token or create a random one
    fun getOrCreateDeviceToken(prefs: SharedPreferences): String {
        cachedDeviceToken?.let { if (it.isNotBlank()) return it }
        val legacy = prefs.getString(KEY_DEVICE_TOKEN, "")?.trim().orEmpty()
        // Any non-empty stored token is reused as is, with no format check.
        if (legacy.isNotEmpty()) {
            cachedDeviceToken = legacy
            return legacy
        }
        // 32 random bytes encode to 44 Base64 characters ending in one "="; after the URL-safe
        // swaps and dropping padding, 43 remain, so take(48) cuts nothing.
        val bytes = ByteArray(LEGACY_DEVICE_TOKEN_LEN)
        SecureRandom().nextBytes(bytes)
        val token = Base64.encodeToString(bytes, Base64.NO_WRAP)
            .replace("+", "-")
            .replace("/", "_")
            .replace("=", "")
            .take(48)
        prefs.edit().putString(KEY_DEVICE_TOKEN, token).apply()
        cachedDeviceToken = token
        return token
    }
}
