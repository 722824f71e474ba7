/*
 * Groups support contact and help links, each held in a wrapper type.
 */
package com.privolia.app.models

/**
 * All six fields default to null, so any subset may be present.
 */
data class SystemSupportConfig(
    val statusPageUrl: ConfigValue? = null,

    val supportEmail: ConfigValue? = null,

    val supportUrl: ConfigValue? = null,

    val telegramBotUrl: ConfigValue? = null,

    val telegramBotUsername: ConfigValue? = null,

    val faqUrl: ConfigValue? = null
)
