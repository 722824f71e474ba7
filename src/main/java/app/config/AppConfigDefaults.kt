package app.config

import android.content.Context
import android.content.SharedPreferences

// The ids the splash sends with its startup calls: the device id and device token of DeviceIdentity.
object AppConfigDefaults {
    const val DEFAULT_KEY = ""

    fun deviceId(prefs: SharedPreferences, context: Context?): String = DeviceIdentity.getOrCreateDeviceId(prefs, context)

    fun installId(prefs: SharedPreferences): String = DeviceIdentity.getOrCreateDeviceToken(prefs)
}
