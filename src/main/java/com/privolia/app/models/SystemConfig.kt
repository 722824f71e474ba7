/*
 * Groups four nullable URL strings, and only rateUsUrl can be left out when constructing one.
 */
package com.privolia.app.models

data class SystemConfig(
    val privacyPolicyUrl: String?,
    val termsOfServiceUrl: String?,
    val aboutAppUrl: String?,
    val rateUsUrl: String? = null
)
