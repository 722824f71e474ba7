package network

import app.config.DeviceIdentity

/**
 * The name MyFirebaseService gives the API client. The client keeps the device identity it sends
 * in memory; refresh drops it, so the next request reads the stored values again.
 */
object ApiClient {
    fun refresh() = DeviceIdentity.clearCache()
}
