/*
 * Groups four nullable URL strings; only rateUsUrl may be omitted, defaulting to null.
 */
package com.privolia.app.models

data class LegacySystemConfig(
    val privacyPolicyUrl: String?,
    val termsOfServiceUrl: String?,
    val aboutAppUrl: String?,
    val rateUsUrl: String? = null
)
