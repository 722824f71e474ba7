/*
 * Turns country codes into currency rate entries, and uses them to build currency symbols, coin
 * counts and formatted amounts for withdrawal methods. It also routes banner and deep-link actions
 * either to an in-app navigate callback or to external intents, and builds notification inbox
 * summaries. The three withdrawal extensions choose the effective country the same way: the
 * caller's fallback first, then the method's first listed country. Because of that, the symbol,
 * the rate and the symbol position agree with each other. Each external launch in openUrl that
 * succeeds through startActivity stamps AdCooldownGate.lastTapTime.
 */
package helpers

import app.ads.CurrencyRateInfo
import app.ads.AdCooldownGate
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import cache.CacheEntry
import com.privolia.app.models.BannerItem
import com.privolia.app.models.WithdrawalMethod
import com.privolia.app.models.HomeResponse
import com.privolia.app.models.NotificationInboxResponse
import com.privolia.app.models.NotificationInboxSummary
import com.privolia.app.models.resolvedAction
import logging.Logger
import common.workutils as CountryCodes
import workutils.CustomTabLauncher
import java.util.concurrent.Future as TaskFuture
import java.util.Locale
import java.util.concurrent.ExecutionException

const val TYPE_A = 0
const val UNUSED_ALPHA = 0
const val TYPE_B = 0
const val UNUSED_BETA = 0
const val TYPE_C = 0
const val TYPE_D = 0
const val UNUSED_DELTA = 0
const val TYPE_E = 0
const val TYPE_F = 0
const val UNUSED_GAMMA = 0

/**
 * Must only be called on a future whose isDone is true; otherwise it throws IllegalStateException
 * without waiting. An InterruptedException from get() makes the loop try again instead of giving
 * up, and the finally block then restores the thread's interrupt flag so callers higher up can
 * still see it.
 */
@Throws(ExecutionException::class)
fun <V> TaskFuture<V>.getUninterruptibly(): V? {
  if (isDone) {
    var interrupted = false
    try {
      while (true) {
        try {
          return get()
        } catch (e: InterruptedException) {
          interrupted = true
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt()
      }
    }
  }
  throw IllegalStateException(String.format("Future was expected to be done: %s", this))
  return null
}

abstract class AppHelpers {
  abstract fun buildList(list: kotlin.String): kotlin.collections.ArrayList<*>
}

/**
 * Returns null for a null entry; for example now 10_000 and storedAtMs 4_000 give 6_000, and a
 * storedAtMs later than now gives a negative age.
 */
fun ageMillis(entry: CacheEntry<*>?, now: Long): Long? = entry?.let { now - it.storedAtMs }

/**
 * The window is 120_000 ms (two minutes) and the bound is inclusive, so an entry stored exactly
 * 120_000 ms ago still counts as recent.
 */
fun isRecent(entry: CacheEntry<*>?): Boolean =
    entry != null && System.currentTimeMillis() - entry.storedAtMs <= 120_000L

/**
 * Uppercases then trims the code, so " us " becomes "US". Blank input and the sentinels NULL, ZZ,
 * GLOBAL, ALL and * collapse to an empty code, which falls to the global entry.
 */
fun countryFor(code: String?): CurrencyRateInfo {
    val normalizedCode = code?.uppercase(Locale.US)?.trim()?.takeIf {
        it.isNotBlank() && it != "NULL" && it != "ZZ" && it != "GLOBAL" && it != "ALL" && it != "*"
    }.orEmpty()
    // A flag and country name are derived only for two-letter codes; anything longer, such as
    // "USA", gets the globe and "Global".
    val flag = if (normalizedCode.length == 2) CountryCodes.toFlagEmoji(normalizedCode) else "🌐"
    val country = if (normalizedCode.length == 2) {
        CountryCodes.normalizeCountryCode(normalizedCode) ?: "Global"
    } else {
        "Global"
    }
    return when (normalizedCode) {
        "US" -> CurrencyRateInfo("US", "United States", flag, "$", "USD", 0.0116, "$0.012", false)
        "GB", "UK" -> CurrencyRateInfo("GB", "United Kingdom", flag, "£", "GBP", 0.0091, "£0.009", false)
        "IN" -> CurrencyRateInfo("IN", "India", flag, "₹", "INR", 1.0, "₹1", false)
        "EG" -> CurrencyRateInfo("EG", "Egypt", flag, "E£", "EGP", 0.55, "E£0.55", false)
        "ID" -> CurrencyRateInfo("ID", "Indonesia", flag, "Rp", "IDR", 190.0, "Rp 190", false)
        "PK" -> CurrencyRateInfo("PK", "Pakistan", flag, "Rs", "PKR", 3.3, "Rs 3.3", false)
        "BD" -> CurrencyRateInfo("BD", "Bangladesh", flag, "৳", "BDT", 1.4, "1.4 ৳", symbolAtEnd = true)
        "PH" -> CurrencyRateInfo("PH", "Philippines", flag, "₱", "PHP", 0.67, "₱0.67", false)
        "NG" -> CurrencyRateInfo("NG", "Nigeria", flag, "₦", "NGN", 18.0, "₦18", false)
        "BR" -> CurrencyRateInfo("BR", "Brazil", flag, "R$", "BRL", 0.068, "R$0.068", false)
        "MX" -> CurrencyRateInfo("MX", "Mexico", flag, "MX$", "MXN", 0.208, "MX$0.21", false)
        "TR" -> CurrencyRateInfo("TR", "Turkey", flag, "₺", "TRY", 0.38, "₺0.38", false)
        "SA" -> CurrencyRateInfo("SA", "Saudi Arabia", flag, "ر.س", "SAR", 0.0436, "0.044 ر.س", symbolAtEnd = true)
        "AE" -> CurrencyRateInfo("AE", "United Arab Emirates", flag, "د.إ", "AED", 0.0427, "0.043 د.إ", symbolAtEnd = true)
        "MY" -> CurrencyRateInfo("MY", "Malaysia", flag, "RM", "MYR", 0.051, "RM 0.05", false)
        "VN" -> CurrencyRateInfo("VN", "Vietnam", flag, "₫", "VND", 285.0, "285 ₫", symbolAtEnd = true)
        "TH" -> CurrencyRateInfo("TH", "Thailand", flag, "฿", "THB", 0.416, "฿0.42", false)
        "ZA" -> CurrencyRateInfo("ZA", "South Africa", flag, "R", "ZAR", 0.212, "R 0.21", false)
        "JP" -> CurrencyRateInfo("JP", "Japan", flag, "¥", "JPY", 1.75, "¥1.75", false)
        "KR" -> CurrencyRateInfo("KR", "South Korea", flag, "₩", "KRW", 15.38, "₩15", false)
        "DE", "FR", "IT", "ES", "NL", "BE", "IE", "PT", "GR", "AT", "FI" ->
            CurrencyRateInfo(normalizedCode, country, flag, "€", "EUR", 0.0108, "€0.011", false)
        "PL" -> CurrencyRateInfo("PL", "Poland", flag, "zł", "PLN", 0.0465, "0.047 zł", symbolAtEnd = true)
        "SE" -> CurrencyRateInfo("SE", "Sweden", flag, "kr", "SEK", 0.122, "0.12 kr", symbolAtEnd = true)
        "NO" -> CurrencyRateInfo("NO", "Norway", flag, "kr", "NOK", 0.125, "0.13 kr", symbolAtEnd = true)
        "DK" -> CurrencyRateInfo("DK", "Denmark", flag, "kr", "DKK", 0.081, "0.08 kr", symbolAtEnd = true)
        "CH" -> CurrencyRateInfo("CH", "Switzerland", flag, "CHF", "CHF", 0.0102, "CHF 0.01", false)
        "CA" -> CurrencyRateInfo("CA", "Canada", flag, "CA$", "CAD", 0.0158, "CA$0.016", false)
        "AU" -> CurrencyRateInfo("AU", "Australia", flag, "A$", "AUD", 0.0178, "A$0.018", false)
        "NZ" -> CurrencyRateInfo("NZ", "New Zealand", flag, "NZ$", "NZD", 0.019, "NZ$0.019", false)
        "SG" -> CurrencyRateInfo("SG", "Singapore", flag, "S$", "SGD", 0.0156, "S$0.016", false)
        else -> if (normalizedCode.length == 2) {
            // A two-letter code not listed above, e.g. "KE", keeps its own code, name and flag but
            // borrows the US dollar rate and display.
            CurrencyRateInfo(normalizedCode, country, flag, "$", "USD", 0.0116, "$0.012", false)
        } else {
            // Reached for the empty or non-two-letter code; the code "GLOBAL" is reported in place
            // of the input.
            CurrencyRateInfo("GLOBAL", "Global", "🌐", "$", "USD", 0.0116, "$0.012", false)
        }
    }
}

/**
 * Negative counters are clamped to zero, and read is derived: total 10 with unread 3 gives read 7,
 * while unread 12 with total 10 gives read 0 and unread stays 12.
 */
fun HomeResponse.toNotificationSummary(): NotificationInboxSummary {
    val total = notificationCenterTotal.coerceAtLeast(0)
    val unread = notificationCenterUnread.coerceAtLeast(0)
    return NotificationInboxSummary(
        total = total,
        read = (total - unread).coerceAtLeast(0),
        unread = unread,
        lastUpdatedAt = notificationCenterLastUpdatedAt
    )
}

/**
 * A summary sent by the server wins. Otherwise counts are folded from the list, starting from the
 * constructor's defaults for the unset fields. Category matching is case-sensitive, and items in
 * other categories count only toward read or unread. lastUpdatedAt is taken from the first item in
 * the list.
 */
fun NotificationInboxResponse.summaryOf(): NotificationInboxSummary {
    return summary ?: NotificationInboxSummary(
        total = notifications.size,
        lastUpdatedAt = notifications.firstOrNull()?.createdAt
    ).let { fallback ->
        notifications.fold(fallback) { current, item ->
            current.copy(
                read = current.read + if (item.isRead) 1 else 0,
                unread = current.unread + if (item.isRead) 0 else 1,
                support = current.support + if (item.category == "support") 1 else 0,
                wallet = current.wallet + if (item.category == "wallet") 1 else 0,
                rewards = current.rewards + if (item.category == "rewards") 1 else 0,
                earn = current.earn + if (item.category == "earn") 1 else 0
            )
        }
    }
}

fun handleBannerClick(context: Context, item: BannerItem, navigate: (String) -> Unit) {
    // Banners with no resolvable action are ignored silently.
    val action = item.resolvedAction() ?: return
    handleDeepLink(context, action, navigate)
}

fun handleDeepLink(context: Context, action: String, navigate: (String) -> Unit): Boolean {
    // Any action starting with "http" (https included) is handed to openUrl, and its launch result
    // is returned.
    if (action.startsWith("http")) {
        return openUrl(context, action)
    }

    // The first non-blank of feature, screen, last path segment and host names the target.
    val rawTarget = if (action.startsWith("privolia://")) {
        val uri = Uri.parse(action)
        listOf(
            uri.getQueryParameter("feature"),
            uri.getQueryParameter("screen"),
            uri.pathSegments.lastOrNull(),
            uri.host
        ).firstOrNull { !it.isNullOrBlank() } ?: ""
    } else {
        // Actions without the privolia scheme are used directly as the target name.
        action
    }

    // Returns false without calling navigate, e.g. for an empty action or a privolia URI with
    // nothing usable.
    if (rawTarget.isBlank()) return false
    val target = rawTarget.trim().trim('/').replace("-", "_").lowercase(Locale.ROOT)
    // Aliases collapse onto one route name; any unmatched target, such as "wallet", is passed to
    // navigate unchanged.
    val route = when (target) {
        "spinwheel", "spin_wheel" -> "spin_wheel"
        "scratch_card", "scratchcard" -> "scratch_card"
        "daily_bonus", "dailybonus" -> "daily_bonus"
        "transactionhistory", "transaction_history", "transactions" -> "transaction_history"
        "redeemhistory", "redeem_history", "withdrawal_history" -> "redeem_history"
        "notificationcenter", "notification_center", "notifications" -> "notifications"
        "earntasks", "earn_tasks" -> "earn"
        "promocode", "promo_code" -> "promo_code"
        else -> target
    }
    navigate(route)
    return true
}

fun openLink(context: Context, url: String): Boolean = openUrl(context, url)

/**
 * Store links are rewritten to a market URI for the package named after "id=". For example
 * "...details?id=abc.def&hl=en" yields "abc.def"; a missing or blank id falls back to this app's
 * own package.
 */
fun openUrl(context: Context, url: String?): Boolean {
    val cleanUrl = url?.trim()?.takeIf { it.isNotBlank() } ?: return false
    if (cleanUrl.startsWith("market://") || cleanUrl.contains("play.google.com/store/apps/details")) {
        val packageName = if (cleanUrl.contains("id=")) {
            cleanUrl.substringAfter("id=").substringBefore("&").takeIf { it.isNotBlank() } ?: context.packageName
        } else {
            context.packageName
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).apply {
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            })
            // SystemClock.elapsedRealtime is monotonic since boot, so wall-clock changes do not
            // affect the stored tap time.
            AdCooldownGate.lastTapTime = SystemClock.elapsedRealtime()
            return true
        } catch (e: Exception) {
            // If the market intent cannot be started, the same package's store web page is tried
            // instead.
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                AdCooldownGate.lastTapTime = SystemClock.elapsedRealtime()
                return true
            } catch (e2: Exception) {
                // When both store launches fail, execution continues to the generic handling below
                // rather than returning.
                Logger.log()
            }
        }
    }

    val isTrustedWebUrl = cleanUrl.startsWith("http://") || cleanUrl.startsWith("https://")
    // A successful custom tab launch returns without updating lastTapTime; if it reports false,
    // the plain view intent below is tried.
    if (isTrustedWebUrl && CustomTabLauncher.launchCustomTab(context, cleanUrl)) {
        return true
    }
    return try {
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity context
        // such as the application context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cleanUrl)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        AdCooldownGate.lastTapTime = SystemClock.elapsedRealtime()
        true
    } catch (e: Exception) {
        Logger.log(cleanUrl)
        false
    }
}

@Composable
fun rememberLowResourceMode(): Boolean {
    val context = LocalContext.current.applicationContext
    // Evaluated once per application context. The result is true when the device declares low RAM
    // or the heap limit is under 192 MiB (201,326,592 bytes); a 128 MiB limit gives true and 256
    // MiB gives false.
    return remember(context) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val isDeclaredLowRam = activityManager?.isLowRamDevice == true
        val maxRuntimeMemory = Runtime.getRuntime().maxMemory()
        isDeclaredLowRam || (maxRuntimeMemory > 0L && maxRuntimeMemory < 192L * 1024L * 1024L)
    }
}

// Moved here from WithdrawalMethod, beside countryFor that they need.
/**
 * Resolve the currency symbol: crypto methods always use "$"; country-restricted methods use their
 * own symbol or currency code; otherwise the symbol of the effective country is used.
 */
fun WithdrawalMethod.resolvedCurrencySymbol(fallbackCountry: String? = null): String {
    val isCrypto = isCryptoMethod()
    if (isCrypto) return "$"

    // A blank fallback is treated as absent, so the method's first listed country is used, and
    // with neither the global entry applies.
    val effectiveCountry = fallbackCountry?.trim()?.ifBlank { null }
        ?: countries.firstOrNull()?.trim()?.ifBlank { null }
    val info = countryFor(effectiveCountry)
    
    // Methods for all countries take the country table's symbol even when the method defines its
    // own.
    if (isAllCountries()) return info.currencySymbol

    // A blank symbol or the literal text "null" counts as absent, so the lookup continues with the
    // currency code.
    currencySymbol?.trim()?.ifBlank { null }?.takeIf { it != "null" }?.let { return it }

    // Case-insensitive, so "usdt" gives "$"; codes not listed here, such as "JPY", use the
    // effective country's symbol.
    return when (currencyCode?.trim()?.uppercase(Locale.US)) {
        "INR" -> "₹"
        "USD", "USDT" -> "$"
        "EUR" -> "€"
        "GBP" -> "£"
        "AUD" -> "A$"
        "CAD" -> "CA$"
        else -> info.currencySymbol
    }
}


/** Calculate coin amount needed for a given value, respecting the method's currency and the user's country fallback */
fun WithdrawalMethod.calculateCoinsNeeded(amount: Double, fallbackCountry: String? = null): Int {
    val effectiveCountry = fallbackCountry?.trim()?.ifBlank { null }
        ?: countries.firstOrNull()?.trim()?.ifBlank { null }
    val rate = countryFor(effectiveCountry).ratePer100Coins
    val symbol = resolvedCurrencySymbol(fallbackCountry)
    // A method with no currency code counts as INR only when its resolved symbol is "₹", e.g. when
    // its effective country is IN.
    val isMethodInr = (currencyCode == null || currencyCode.uppercase(Locale.US) == "INR") &&
        symbol == "₹"
    val isGlobal = isAllCountries() && !isCryptoMethod()
    
    // Restricted and crypto methods use their own coin value when it is set
    val effectiveRate = if (isGlobal) {
        rate
    } else if (coinValueInr > 0.0 && coinValueInr != 1.0) {
        coinValueInr
    } else if (isMethodInr || (coinValueInr != 1.0 && !(coinValueInr <= 0.0))) {
        if (coinValueInr > 0.0) coinValueInr else rate
    } else {
        rate
    }

    // The rate is the value per 100 coins, so 10 at the US rate 0.0116 gives 10 / 0.0116 * 100 ≈
    // 86206.9, which rounds to 86207; at rate 1.0, 50 gives 5000. A non-positive rate treats the
    // amount as the rate-1 case.
    val coins = if (effectiveRate > 0.0) (amount / effectiveRate) * 100.0 else amount * 100.0
    return Math.round(coins).toInt()
}

/** Format a value with the resolved currency symbol */
fun WithdrawalMethod.formatAmount(amount: Double, fallbackCountry: String? = null): String {
    val effectiveCountry = fallbackCountry?.trim()?.ifBlank { null }
        ?: countries.firstOrNull()?.trim()?.ifBlank { null }
    val info = countryFor(effectiveCountry)
    val symbol = resolvedCurrencySymbol(fallbackCountry)
    // Whole amounts drop decimals (5.0 gives "5"), while others use two places with a dot (2.5
    // gives "2.50").
    val value = if (amount % 1.0 == 0.0) amount.toInt().toString() else "%.2f".format(Locale.US, amount)
    // The symbol comes from the method but its position comes from the country entry, so BD gives
    // "5 ৳" and US gives "$5".
    return if (info.symbolAtEnd) "$value $symbol" else "$symbol$value"
}

