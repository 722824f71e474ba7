/*
 * Turns country codes into flag emoji or display names, and reads a country from the SIM or the
 * default locale. Maps a nullable remote configuration response onto the app's config type,
 * filling in defaults field by field. Runs suspending initializers inside a DataUpdater and then
 * their clean-ups. Builds a bundle of sign-in options and picks Compose paddings from the screen
 * width. The helpers share no state. Each is a static companion member, alongside two abstract
 * lookups that subclasses supply.
 */
package common

import android.os.Bundle
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import app.config.ClientRuntimePolicy as AppConfig
import com.privolia.app.models.SystemConfigResponse
import storage.DataUpdater
import store.Entry
import java.util.Locale

/**
 * Shared helpers for country codes, remote configuration, Google sign-in and responsive Compose layout.
 */
abstract class workutils {

    abstract fun entry(name: String): Entry

    abstract fun lookup(name: String): Lookup

  companion object {

    @JvmStatic
    fun toFlagEmoji(countryCode: String?): String {
        if (countryCode.isNullOrBlank()) return "🌐"
        // Locale.US keeps the uppercasing independent of the device locale, so lowercase letters
        // map to A to Z under a Turkish locale too.
        val code = countryCode.trim().uppercase(Locale.US)

        // Map ZZ or unknown to Internet emoji
        if (code == "ZZ" || code == "XX" || code.length != 2 || code == "T1" || code == "EU" || code == "ALL") {
            return "🌐"
        }

        val first = code[0]
        val last = code[1]
        // Rejects two-character codes that are not both Latin letters, such as "1A" or "É1".
        if (first !in 'A'..'Z' || last !in 'A'..'Z') return "🌐"

        // Adding the offset moves A to Z into the Unicode regional indicator letters. For "us",
        // 'U' is 85 + 127397 = 127482 and 'S' is 83 + 127397 = 127480, and the two code points
        // together render as a flag.
        val flagOffset = 127397
        val firstChar = first.code + flagOffset
        val lastChar = last.code + flagOffset
        
        // The letter check already keeps both code points valid for Character.toChars, so the
        // catch acts only as a fallback.
        return try {
            String(Character.toChars(firstChar)) + String(Character.toChars(lastChar))
        } catch (e: Exception) {
            "🌐"
        }
    }

        @JvmStatic
        fun detectCountry(context: android.content.Context): String? {
                // runCatching turns a missing service or an exception from TelephonyManager into
                // null. A blank SIM value is also treated as absent, and the default locale is
                // tried next.
                val simCountry = runCatching {
                        val tm = context.getSystemService(android.content.Context.TELEPHONY_SERVICE) as? android.telephony.TelephonyManager
                        tm?.simCountryIso?.takeIf { it.isNotBlank() }
                }.getOrNull()
                if (simCountry != null) {
                        return simCountry.uppercase(Locale.US)
                }

                val locale = Locale.getDefault()
                val country: String? = locale.country
                if (!country.isNullOrBlank()) {
                        return country.uppercase(Locale.US)
                }

                return null
        }

        /**
         * Null or blank input gives null. XX, ZZ and ALL give "Global". Codes that are not two
         * characters long, such as "eur", come back trimmed and uppercased as "EUR".
         */
        @JvmStatic
        fun normalizeCountryCode(countryCode: String?): String? {
                if (countryCode.isNullOrBlank()) return null
                val code = countryCode.trim().uppercase(Locale.US)

                if (code == "XX" || code == "ZZ" || code == "ALL") {
                        return "Global"
                }

                if (code.length != 2) {
                        return code
                }

                val countryName = runCatching {
                        // The name is given in the default locale, for example "de" becomes
                        // "Germany" under English. An ill-formed region makes the builder throw,
                        // and the uppercased code is returned instead.
                        Locale.Builder().setRegion(code).build().displayCountry
                }.getOrNull()

                return if (!countryName.isNullOrBlank()) countryName else code
        }

        @JvmStatic
        fun parseVersionNumbers(version: String): List<Int> {
                // For "v1.2.10-beta3", splitting on runs of non-digits gives "", "1", "2", "10"
                // and "3", and filtering blanks gives [1, 2, 10, 3]. Parts too large for an Int
                // are dropped by toIntOrNull. Input with no digits yields [0].
                val parts = version.split(Regex("[^0-9]+")).filter { it.isNotBlank() }
                val nums = parts.mapNotNull { it.toIntOrNull() }
                return if (nums.isEmpty()) listOf(0) else nums
        }

        @JvmStatic
        suspend fun runInitializers(
                initializers: List<suspend (MutableList<suspend () -> Unit>) -> Unit>,
                updater: DataUpdater
        ) {
                // Initializers run in list order and share this one list, so each can register
                // clean-ups. The clean-ups run in registration order, and only after update
                // returns normally.
                val cleanUps = mutableListOf<suspend () -> Unit>()

                updater.update {
                        initializers.forEach { initializer -> initializer(cleanUps) }
                }

                // Every clean-up runs; the first failure is thrown with the later ones suppressed.
                var failure: Throwable? = null
                cleanUps.forEach { cleanUp ->
                        try {
                                cleanUp()
                        } catch (e: Throwable) {
                                if (failure == null) {
                                        failure = e
                                } else {
                                        failure!!.addSuppressed(e)
                                }
                        }
                }
                failure?.let { throw it }
        }

        @JvmStatic
        @Composable
        fun rememberSmoothFlingBehavior(): FlingBehavior {
                return ScrollableDefaults.flingBehavior()
        }

        /**
         * Each field falls back to a default when its value is missing or blank: maintenance off,
         * admin bypass allowed, no forced upgrade, and fixed maintenance and upgrade texts.
         */
        @JvmStatic
        fun SystemConfigResponse.toAppConfig(): AppConfig {
                val config = data?.config
                val operations = config?.operations
                val release = config?.release
                val support = config?.support

                // The operations status page is preferred, and the support one is used only when
                // the first is absent or blank.
                val statusPageUrl = operations?.statusPageUrl?.value?.takeIf { it.isNotBlank() }
                        ?: support?.statusPageUrl?.value?.takeIf { it.isNotBlank() }

                val latestVersion = release?.latestVersion?.value?.takeIf { it.isNotBlank() }
                        ?: release?.latestVersionName?.value?.takeIf { it.isNotBlank() }
                // A purely numeric latest version such as "42" also becomes the version code 42. A
                // value like "1.4.2" does not parse, so the configured latestVersionCode is used.
                // The same string is stored as both latestVersion and latestVersionName.
                val latestVersionCode = latestVersion?.toIntOrNull()
                        ?: release?.latestVersionCode?.value

                return AppConfig(
                        maintenanceMode = operations?.maintenanceMode?.value ?: false,
                        maintenanceMessage = operations?.maintenanceMessage?.value?.takeIf { it.isNotBlank() }
                                ?: "Lumora is temporarily under maintenance. Please try again shortly.",
                        allowAdminBypass = operations?.allowAdminBypass?.value ?: true,
                        statusPageUrl = statusPageUrl,
                        latestVersion = latestVersion,
                        latestVersionCode = latestVersionCode,
                        latestVersionName = latestVersion,
                        forceUpgrade = release?.forceUpgrade?.value ?: false,
                        upgradeTitle = release?.upgradeTitle?.value?.takeIf { it.isNotBlank() }
                                ?: "Update Required",
                        upgradeUrl = release?.upgradeUrl?.value?.takeIf { it.isNotBlank() },
                        upgradeMessage = release?.upgradeMessage?.value?.takeIf { it.isNotBlank() }
                                ?: "A newer version of Lumora is required to continue.",
                        minimumSupportedVersionCode = release?.minimumSupportedVersionCode?.value,
                        minimumSupportedVersionName = release?.minimumSupportedVersionName?.value,
                        supportEmail = support?.supportEmail?.value?.takeIf { it.isNotBlank() },
                        supportUrl = support?.supportUrl?.value?.takeIf { it.isNotBlank() },
                        telegramBotUrl = support?.telegramBotUrl?.value?.takeIf { it.isNotBlank() },
                        telegramBotUsername = support?.telegramBotUsername?.value?.takeIf { it.isNotBlank() },
                        faqUrl = support?.faqUrl?.value?.takeIf { it.isNotBlank() }
                )
        }

        @JvmStatic
        fun buildGoogleSignInBundle(webClientId: String?): Bundle {
                // The keys are those read by the Google ID library's sign-in option. Nonce and
                // hosted-domain filter are stored as null, auto-select is on, and a null
                // webClientId is stored as is.
                return Bundle().apply {
                        putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID", webClientId)
                        putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", null)
                        putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
                        putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
                        putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE", "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL")
                }
        }

        @JvmStatic
        @Composable
        fun responsivePadding(basePadding: Dp): Dp {
                // Reading LocalConfiguration makes the caller recompose when the screen width
                // changes.
                val configuration = LocalConfiguration.current
                return when {
                        // With a base of 16.dp, a 320dp-wide screen gives 14.4dp and a 720dp
                        // screen gives 17.6dp. Exactly 600dp keeps the base, even though isTablet
                        // already returns true at that width.
                        configuration.screenWidthDp < 360 -> basePadding * 0.9f
                        configuration.screenWidthDp > 600 -> basePadding * 1.1f
                        else -> basePadding
                }
        }

        @JvmStatic
        @Composable
        fun isTablet(): Boolean {
                val configuration = LocalConfiguration.current
                return configuration.screenWidthDp >= 600
        }

        /**
         * These are compile-time constants inlined at each Kotlin use site, so changing one
         * requires recompiling its callers.
         */
        const val DEFAULT_FLAGS = 0

        const val DEFAULT_INDEX = 0

        const val DEFAULT_OFFSET = 0

        const val DEFAULT_COUNT = 0

        const val DEFAULT_MODE = 0

        const val DEFAULT_STATE = 0

        const val DEFAULT_LEVEL = 0

        const val DEFAULT_SIZE = 0

        const val DEFAULT_VERSION = 0

        const val DEFAULT_POSITION = 0

    }

}
