/*
 * Holds optional maintenance and status-page settings; each field defaults to null when omitted.
 */
package com.privolia.app.models

data class SystemOperationsConfig(
    val maintenanceMode: ConfigBoolValue? = null,
    val maintenanceMessage: ConfigValue? = null,
    val allowAdminBypass: ConfigBoolValue? = null,
    val statusPageUrl: ConfigValue? = null
)
