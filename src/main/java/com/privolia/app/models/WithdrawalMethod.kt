/*
 * Describes one payout option and sorts it into a kind (bank, UPI, crypto, direct wallet or gift
 * card) by case-insensitive substring checks over its name, id, cardStyle, currency code and field
 * labels. Each check works on its own, but isGiftCardBased calls the other four and only says yes
 * when none of them match. fromJson builds an instance from loosely shaped JSON: it tries several
 * alternate keys, ignores blank or literal "null" strings and fills defaults. resolvedIconUrl
 * picks an icon: first the stored URL, then BackendIconRegistry, then a keyword table.
 */
package com.privolia.app.models

import org.json.JSONObject
import java.util.Locale

/**
 * Every field is immutable, so the classification methods return the same answer on every call for
 * a given instance.
 */
data class WithdrawalMethod(
    val id: String,
    val name: String?,
    val minCoins: Int,
    val maxCoins: Int?,
    val coinValueInr: Double,
    val bonusCoins: Int = 0,
    val taxPercentage: Double = 0.0,
    val iconUrl: String? = null,
    val enabled: Boolean = true,
    val fields: List<String> = emptyList(),
    val denominations: List<Double> = emptyList(),
    val countries: List<String> = emptyList(),
    val cardStyle: String = "default", // bank, upi, crypto, default
    val redeemDetailsEnabled: Boolean = false,
    val codeLabel: String? = null,
    val pinLabel: String? = null,
    val instructions: String? = null,
    val redeemUrl: String? = null,
    val currencySymbol: String? = null,
    val currencyCode: String? = null
) {
    /**
     * Whether this method is available in all countries (no country restriction).
     */
    fun isAllCountries(): Boolean {
        // Both a missing restriction (empty list) and an explicit "ALL" or "*" entry mean no
        // restriction; any other entry such as "IN" alone gives false.
        if (countries.isEmpty()) return true
        return countries.any { country ->
            country.equals("ALL", ignoreCase = true) || country == "*"
        }
    }

    /** Determine if card is Bank transfer/wire transfer based card */
    fun isBankMethod(): Boolean {
        // A null name becomes an empty string, so the text is just " id cardStyle" and the keyword
        // checks never throw; lowercasing with Locale.US keeps matches stable on devices with
        // other default locales.
        val searchStr = "${name ?: ""} $id $cardStyle".lowercase(Locale.US)
        if (searchStr.contains("bank") ||
            searchStr.contains("transfer") ||
            searchStr.contains("wire") ||
            searchStr.contains("imps") ||
            searchStr.contains("neft") ||
            searchStr.contains("rtgs") ||
            searchStr.contains("iban") ||
            searchStr.contains("swift") ||
            cardStyle.equals("bank", true)) {
            return true
        }
        // Reached only when no keyword matched in name, id or style; a method then still counts as
        // bank if a field label reads like an account number, IFSC, IBAN or SWIFT code.
        return fields.any { f ->
            val lower = f.lowercase(Locale.US)
            lower.contains("bank") || lower.contains("ifsc") || lower.contains("iban") || lower.contains("swift") || 
            (lower.contains("account") && (lower.contains("no") || lower.contains("num") || lower.contains("holder")))
        }
    }

    /** Determine if card is UPI based */
    fun isUpiMethod(): Boolean {
        // Same combined text as the bank check, so a method can pass both checks; callers such as
        // isGiftCardBased only care whether any check passes.
        val searchStr = "${name ?: ""} $id $cardStyle".lowercase(Locale.US)
        if (searchStr.contains("upi") ||
            cardStyle.equals("upi", true)) {
            return true
        }
        // Only the start of each field label is checked here, unlike the substring checks on the
        // combined text.
        return fields.any { f ->
            f.startsWith("upi", ignoreCase = true) || f.startsWith("vpa", ignoreCase = true)
        }
    }

    /** Determine if card is Crypto/USDT based */
    fun isCryptoMethod(): Boolean {
        // A null currencyCode stays null, and a null value is never in the set, so the code test
        // is skipped and the keyword test decides.
        val currencyUpper = currencyCode?.trim()?.uppercase(Locale.US)
        if (currencyUpper in CURRENCY_CODES) return true
        
        val searchStr = "${name ?: ""} $id $cardStyle".lowercase(Locale.US)
        return searchStr.contains("usdt") ||
               searchStr.contains("crypto") ||
               searchStr.contains("binance") ||
               searchStr.contains("bitcoin") ||
               searchStr.contains("tether") ||
               searchStr.contains("ethereum") ||
               searchStr.contains("tron") ||
               searchStr.contains("solana")
    }

    /** Comprehensive crypto/USDT method check */
    fun isCryptoOrUsdtMethod(): Boolean {
        // This is a wider version of isCryptoMethod: it adds more keywords, the currency code to
        // the searched text, and checks field labels, so anything isCryptoMethod accepts is
        // accepted here too.
        if (isCryptoMethod()) return true
        
        val currencyUpper = currencyCode?.trim()?.uppercase(Locale.US)
        if (currencyUpper in CURRENCY_CODES) return true
        
        // The currency code is added here, so a code such as "usdt" that is not in the set can
        // still match as a keyword.
        val searchStr = "${name ?: ""} $id $cardStyle ${currencyCode ?: ""}".lowercase(Locale.US)
        val keywords = listOf(
            "usdt", "tether", "usdc", "crypto", "bitcoin", "btc", "ethereum", "eth",
            "litecoin", "ltc", "tron", "trx", "trc20", "erc20", "bep20", "solana", "sol",
            "binance", "bnb", "doge", "dogecoin", "ripple", "xrp", "toncoin", "polygon", "matic"
        )
        if (keywords.any { searchStr.contains(it) }) return true
        
        // A field counts as crypto if it names a token standard or exchange, or mentions both
        // "wallet" and "address"; "wallet" on its own is not enough.
        return fields.any { f ->
            val lower = f.lowercase(Locale.US)
            lower.contains("trc20") ||
            lower.contains("bep20") ||
            lower.contains("erc20") ||
            lower.contains("crypto") ||
            lower.contains("binance") ||
            (lower.contains("wallet") && lower.contains("address"))
        }
    }

    /** Check if the method is a direct wallet transfer method (Paytm, PhonePe, etc.) */
    fun isDirectWalletMethod(): Boolean {
        // Only the name, id and style are searched; field labels are ignored for direct wallets.
        val searchStr = "${name ?: ""} $id $cardStyle".lowercase(Locale.US)
        val walletKeywords = listOf("paytm", "phonepe", "gpay", "google pay", "paypal", "bkash", "nagad", "easypaisa", "jazzcash")
        return walletKeywords.any { searchStr.contains(it) }
    }

    /** Check if the method is gift card or voucher based (NOT direct wallet/bank/upi etc) */
    fun isGiftCardBased(): Boolean {
        // The gift-card check runs last among the kinds: if any other kind matches, it returns
        // false even when gift keywords or redeemDetailsEnabled are present.
        if (isUpiMethod() || isBankMethod() || isCryptoOrUsdtMethod() || isDirectWalletMethod()) return false
        val searchStr = "${name ?: ""} $id $cardStyle".lowercase(Locale.US)
        val keywords = listOf(
            "gift", "voucher", "code", "card", "play", "amazon", "steam", "apple", "itunes",
            "flipkart", "roblox", "xbox", "playstation", "psn", "nintendo", "valorant", "pubg",
            "freefire", "razer", "netflix", "spotify", "walmart", "target", "ebay"
        )
        // redeemDetailsEnabled makes a method count as gift card with no keyword match, but only
        // after the exclusions above.
        return keywords.any { searchStr.contains(it) } || redeemDetailsEnabled
    }

    /**
     * Resolve the correct icon URL with backwards-compatible fallback.
     */
    fun resolvedIconUrl(): String {
        // Whitespace-only values and the literal text "null" are treated as missing, matching how
        // fromJson cleans its icon keys.
        val effectiveIconUrl = iconUrl?.trim()?.ifBlank { null }?.takeIf { it != "null" }
        if (effectiveIconUrl != null) return effectiveIconUrl
        
        // Backend-provided icon registry
        val backendUrl = BackendIconRegistry.findBackendIcon(name ?: id)
        // The registry is keyed by name, or id when name is null; a non-null result wins over the
        // keyword table below.
        if (backendUrl != null) return backendUrl

        // An empty name from fromJson is not null, so the id is used here only when name is
        // actually null.
        val lowerName = (name ?: id).lowercase(Locale.US)
        
        // The branches run in order and the first match wins; for example, a name with both "play"
        // and "upi" gets the "play" icon.
        return when {
            lowerName.contains("amazon") -> "https://upload.wikimedia.org/wikipedia/commons/d/de/Amazon_icon.png"
            // "play" alone already covers the two longer phrases, so any name containing "play"
            // lands here.
            lowerName.contains("google play") || lowerName.contains("play store") || lowerName.contains("play") -> "https://cdn-icons-png.flaticon.com/512/300/300218.png"
            lowerName.contains("upi") -> "https://cdn-icons-png.flaticon.com/512/10110/10110403.png"
            lowerName.contains("paypal") -> "https://cdn-icons-png.flaticon.com/512/174/174861.png"
            lowerName.contains("paytm") -> "https://cdn-icons-png.flaticon.com/512/825/825454.png"
            lowerName.contains("crypto") || lowerName.contains("usdt") || lowerName.contains("bitcoin") || lowerName.contains("btc") -> "https://raw.githubusercontent.com/spothq/cryptocurrency-icons/master/128/color/usdt.png"
            lowerName.contains("apple") || lowerName.contains("itunes") -> "https://cdn-icons-png.flaticon.com/512/731/731985.png"
            lowerName.contains("roblox") -> "https://cdn-icons-png.flaticon.com/512/5969/5969248.png"
            lowerName.contains("steam") -> "https://cdn-icons-png.flaticon.com/512/3670/3670157.png"
            // This branch returns the same URL as the else branch, so bank names and unmatched
            // names get the same icon.
            lowerName.contains("bank") || lowerName.contains("transfer") -> "https://cdn-icons-png.flaticon.com/512/2830/2830284.png"
            else -> "https://cdn-icons-png.flaticon.com/512/2830/2830284.png"
        }
    }
    companion object {
        /**
         * Missing arrays give empty lists, and missing scalar keys fall back to alternate keys and
         * then to fixed defaults, so sparse JSON still yields an instance.
         */
        fun fromJson(json: JSONObject): WithdrawalMethod {
            val fieldsJson = json.optJSONArray("fields")
            val fields = mutableListOf<String>()
            if (fieldsJson != null) {
                for (i in 0 until fieldsJson.length()) {
                    fields.add(fieldsJson.getString(i))
                }
            }

            val denominationsJson = json.optJSONArray("denominations")
            val denominations = mutableListOf<Double>()
            if (denominationsJson != null) {
                for (i in 0 until denominationsJson.length()) {
                    // getDouble throws JSONException for an entry that cannot be read as a number,
                    // which makes the whole parse fail.
                    denominations.add(denominationsJson.getDouble(i))
                }
            }

            // An empty or missing array is replaced by six preset amounts, so denominations from
            // fromJson is never empty.
            val fallbackDenominations = if (denominations.isEmpty()) {
                listOf(10.0, 25.0, 50.0, 100.0, 200.0, 500.0)
            } else {
                denominations
            }

            val countriesJson = json.optJSONArray("countries")
            val countries = mutableListOf<String>()
            if (countriesJson != null) {
                for (i in 0 until countriesJson.length()) {
                    countries.add(countriesJson.getString(i))
                }
            }

            // The first of five icon keys that holds a real value wins; if none do, iconUrl is
            // null and resolvedIconUrl falls back to the registry and keywords.
            val resolvedIcon = json.optString("iconUrl", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("icon", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("imageUrl", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("logoUrl", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("image", "").takeIf { it.isNotBlank() && it != "null" }

            val resolvedSymbol = json.optString("currencySymbol", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("currency_symbol", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("symbol", "").takeIf { it.isNotBlank() && it != "null" }

            val resolvedCode = json.optString("currencyCode", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("currency_code", "").takeIf { it.isNotBlank() && it != "null" }
                ?: json.optString("currency", "").takeIf { it.isNotBlank() && it != "null" }

            // Each nested optString or optInt default is read only when the outer key is absent,
            // so "id" wins over "uid", which wins over "methodId".
            return WithdrawalMethod(
                id = json.optString("id", json.optString("uid", json.optString("methodId"))),
                name = json.optString("name", json.optString("displayName")),
                minCoins = json.optInt("minCoins", json.optInt("minAmount", 1000)),
                maxCoins = if (json.isNull("maxCoins") && json.isNull("maxAmount")) null else json.optInt("maxCoins", json.optInt("maxAmount", 100000)),
                coinValueInr = json.optDouble("coinValueInr", 1.0),
                bonusCoins = json.optInt("bonusCoins", 0),
                taxPercentage = json.optDouble("taxPercentage", 0.0),
                iconUrl = resolvedIcon,
                enabled = json.optBoolean("enabled", true),
                fields = fields,
                denominations = fallbackDenominations,
                countries = countries,
                cardStyle = json.optString("cardStyle", "default"),
                redeemDetailsEnabled = json.optBoolean("redeemDetailsEnabled", false),
                codeLabel = json.optString("codeLabel").takeIf { it.isNotBlank() && it != "null" },
                pinLabel = json.optString("pinLabel").takeIf { it.isNotBlank() && it != "null" },
                instructions = json.optString("instructions").takeIf { it.isNotBlank() && it != "null" },
                redeemUrl = json.optString("redeemUrl").takeIf { it.isNotBlank() && it != "null" },
                currencySymbol = resolvedSymbol,
                currencyCode = resolvedCode
            )
        }
        /**
         * Entries are uppercase because currencyCode is trimmed and uppercased before the lookup.
         */
        private val CURRENCY_CODES = setOf(
    "USDT","USDC","BTC","ETH","LTC","TRX","SOL",
    "BNB","DOGE","XRP","MATIC","TON","BUSD","DAI"
)
    }
}
