/*
 * Has the same four URL fields as SystemConfig, but each holds a nullable ConfigValue instead of a
 * string.
 */
package com.privolia.app.models

data class SystemConfigBranding(val privacyPolicyUrl: ConfigValue?, val termsOfServiceUrl: ConfigValue?, val aboutAppUrl: ConfigValue?, val rateUsUrl: ConfigValue? = null)
