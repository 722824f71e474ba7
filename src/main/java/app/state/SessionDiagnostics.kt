/*
 * Session device and flag details for diagnostics, compared by value over the five constructor
 * fields; the fixed version and environment appear only in the hash seed and in toString.
 */
package app.state

// Session details for diagnostics; app version and environment are fixed for this build
class SessionDiagnostics(
    val deviceId: String?,
    val deviceTokenPreview: String?,
    val hasCachedIdToken: Boolean,
    val vpnFlagEnabled: Boolean,
    val sslProxyFlagEnabled: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDiagnostics) return false
        // Two null device ids or two null previews count as equal.
        return deviceId == other.deviceId && deviceTokenPreview == other.deviceTokenPreview &&
            hasCachedIdToken == other.hasCachedIdToken && vpnFlagEnabled == other.vpnFlagEnabled &&
            sslProxyFlagEnabled == other.sslProxyFlagEnabled
    }

    /**
     * Each field's hash is added and then multiplied by 31, except the last, which is added after;
     * null strings hash to zero.
     */
    override fun hashCode(): Int {
        // Seed is the combined hash of the fixed app version and environment
        var result = (289552477 + deviceId.hashCode()) * 31
        result = (result + deviceTokenPreview.hashCode()) * 31
        result = (result + hasCachedIdToken.hashCode()) * 31
        result = (result + vpnFlagEnabled.hashCode()) * 31
        return sslProxyFlagEnabled.hashCode() + result
    }

    /**
     * Version and environment are literal text here, not properties.
     */
    override fun toString(): String =
        "SessionDiagnostics(appVersion=1.0.2 (2), environment=production, deviceId=$deviceId, " +
            "deviceTokenPreview=$deviceTokenPreview, hasCachedIdToken=$hasCachedIdToken, " +
            "vpnFlagEnabled=$vpnFlagEnabled, sslProxyFlagEnabled=$sslProxyFlagEnabled)"
}
