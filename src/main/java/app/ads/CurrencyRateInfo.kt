/*
 * Turns a coin count into a price string using a rate per 100 coins, with the symbol placed before
 * or after the number. The amount is rounded to hundredths once, and that value picks one of three
 * formats.
 */
package app.ads

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

data class CurrencyRateInfo(
    val countryCode     : String,
    val countryName     : String,
    val flagEmoji       : String,
    val currencySymbol  : String,
    val currencyCode    : String,
    val ratePer100Coins : Double,
    val rateText        : String,
    val symbolAtEnd     : Boolean
) {
    val countryCodeValue: String get() = countryCode

    fun formatPrice(coins: Long): String {
        // Zero or negative coins return a plain zero.
        if (coins <= 0L) return if (symbolAtEnd) "0 $currencySymbol" else "${currencySymbol}0"
        val rawValue  = (coins / 100.0) * ratePer100Coins
        val isIndian  = countryCode == "IN" || currencyCode == "INR" || currencySymbol == "₹"
        // For example, 250 coins at a rate of 1.99 gives 4.975, which rounds to 498 hundredths.
        val roundedPaise = Math.round(rawValue * 100)

        // Amounts too small to show with two decimals
        if (roundedPaise == 0L && rawValue > 0) {
            val fmt = DecimalFormat("0.####", DecimalFormatSymbols(Locale.US)).format(rawValue)
            return if (symbolAtEnd) "$fmt $currencySymbol" else "$currencySymbol$fmt"
        }

        // Large amounts are shown without decimals
        if (roundedPaise >= 10_000L) {
            val roundedWhole = Math.round(rawValue)
            // Indian amounts use AdPolicy.formatCount with "IN"; other amounts use US comma
            // grouping.
            val fmtWhole = if (isIndian) AdPolicy.formatCount(roundedWhole, "IN")
            else String.format(Locale.US, "%,d", roundedWhole)
            return if (symbolAtEnd) "$fmtWhole $currencySymbol" else "$currencySymbol$fmtWhole"
        }

        val whole = roundedPaise / 100
        val paise = roundedPaise % 100
        val fmtWhole = if (isIndian) AdPolicy.formatCount(whole, "IN")
        else String.format(Locale.US, "%,d", whole)
        // 498 splits into 4 and 98 and prints "4.98"; 500 prints "5" with no fraction.
        val fmx = if (paise == 0L) fmtWhole else fmtWhole + "." + String.format(Locale.US, "%02d", paise)
        return if (symbolAtEnd) "$fmx $currencySymbol" else "$currencySymbol$fmx"
    }
}
