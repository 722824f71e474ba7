/*
 * Holds server-driven maintenance and app-version requirements, with optional update and status
 * page links.
 */
package app.state

data class RuntimePolicyDiagnostics(
    val maintenanceMode: Boolean,
    val maintenanceMessage: String,
    val forceUpgrade: Boolean,
    val minimumSupportedVersionCode: Int?,
    val minimumSupportedVersionName: String?,
    val latestVersionCode: Int?,
    val latestVersionName: String?,
    val updateUrl: String?,
    val statusPageUrl: String?
)
