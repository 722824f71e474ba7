/*
 * Holds the tag, display names, flag country and region for one language option.
 */
package app.config

data class AppLocale(
    val tag: String,
    val englishName: String,
    val nativeName: String,
    val flagCountryCode: String,
    val region: String,
)
