/*
 * Only status is required; message, data, legacy config, maintenance and update default to null.
 */
package com.privolia.app.models

data class SystemConfigResponse(
    val status: String,
    val message: String? = null, 
    val data: SystemConfigData? = null,
    val config: LegacySystemConfig? = null,
    val maintenance: Boolean? = null,
    val update: SystemUpdateInfo? = null
)
