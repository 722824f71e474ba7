/*
 * Bundles the backend's runtime switches for the client: maintenance mode with its message and
 * admin bypass, latest and minimum version data with forced-upgrade text, and support and help
 * links, where nullable fields may be absent.
 */
package app.config

data class ClientRuntimePolicy(
    val maintenanceMode: Boolean,
    val maintenanceMessage: String,
    val allowAdminBypass: Boolean,
    val statusPageUrl: String?,
    val latestVersion: String?,
    val latestVersionCode: Int?,
    val latestVersionName: String?,
    val forceUpgrade: Boolean,
    val upgradeTitle: String,
    val upgradeUrl: String?,
    val upgradeMessage: String,
    val minimumSupportedVersionCode: Int?,
    val minimumSupportedVersionName: String?,
    val supportEmail: String?,
    val supportUrl: String?,
    val telegramBotUrl: String?,
    val telegramBotUsername: String?,
    val faqUrl: String?
)
