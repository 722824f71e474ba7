package device

import android.content.Context
import android.content.SharedPreferences
import app.config.DeviceIdentity
import java.util.UUID

// The ids the sign-in sends: the device id of DeviceIdentity, and a session id made once and kept
// in the same preferences.
object DeviceIds {
    private const val KEY_SESSION_ID = "sessionId"

    fun getOrCreateDeviceId(prefs: SharedPreferences, context: Context?): String =
        DeviceIdentity.getOrCreateDeviceId(prefs, context)

    fun getOrCreateSessionId(prefs: SharedPreferences): String {
        prefs.getString(KEY_SESSION_ID, null)?.takeIf { it.isNotBlank() }?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY_SESSION_ID, id).apply()
        return id
    }
}
