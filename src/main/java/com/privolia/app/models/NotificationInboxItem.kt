/*
 * Describes one inbox notification and picks the image to show for it. resolvedImageUrl first
 * returns the item's own imageUrl when it looks like a URL or path. Otherwise it joins every
 * non-null text field into one lowercased string. That string goes first to BackendIconRegistry,
 * whose non-null result is used as is, and then to an ordered keyword table that ends in a default
 * icon.
 */
package com.privolia.app.models

import java.util.Locale

/**
 * isRead defaults to false and every other optional field to null, so a payload carrying only id,
 * title and body still builds an item.
 */
data class NotificationInboxItem(
    val id: String,
    val title: String,
    val body: String,
    val category: String? = null,
    val feature: String? = null,
    val deliveryStatus: String? = null,
    val providerError: String? = null,
    val isRead: Boolean = false,
    val createdAt: String? = null,
    val readAt: String? = null,
    val imageUrl: String? = null,
    val clickAction: String? = null,
    val androidAction: String? = null,
    val webAction: String? = null,
    val deepLink: String? = null
) {
    /**
     * Computes afresh on each call and stores nothing, so the result always follows the item's
     * current fields.
     */
    fun resolvedImageUrl(): String {
        // Trimming lets padded values pass the checks below; a null imageUrl stays null and fails
        // the blank test.
        val provided = imageUrl?.trim()
        // Accepts anything starting with "http" or containing a slash, so "  /img/a.png " comes
        // back as "/img/a.png", while "icon.png" or the literal text "null" fall through to icon
        // selection.
        if (!provided.isNullOrBlank() && provided != "null" && (provided.startsWith("http") || provided.contains("/"))) {
            return provided
        }

        // No usable image: pick an icon from keywords in the notification's text
        val defaultText = listOfNotNull(
            title, body, feature, category, deepLink, clickAction, androidAction, webAction
        ).joinToString(" ").lowercase(Locale.getDefault())

        // A non-null registry match overrides the whole built-in table below, even when one of its
        // keywords would also match.
        val dynamicIcon = BackendIconRegistry.findBackendIcon(defaultText)
        if (dynamicIcon != null) return dynamicIcon

        // Branches are tried top to bottom and the first substring hit wins; the keywords are
        // lowercase to match the lowercased text. Example: title "Spin reward" with body "50 coins
        // credited" contains both "spin" and "coin", and the spin branch returns first.
        return when {
            defaultText.contains("amazon") ->
                "https://upload.wikimedia.org/wikipedia/commons/d/de/Amazon_icon.png"
            defaultText.contains("google play") || defaultText.contains("play store") || defaultText.contains("googleplay") || defaultText.contains("play card") ->
                "https://cdn-icons-png.flaticon.com/512/300/300218.png"
            defaultText.contains("upi") ->
                "https://cdn-icons-png.flaticon.com/512/10110/10110403.png"
            defaultText.contains("paypal") ->
                "https://cdn-icons-png.flaticon.com/512/174/174861.png"
            defaultText.contains("paytm") ->
                "https://cdn-icons-png.flaticon.com/512/825/825454.png"
            defaultText.contains("crypto") || defaultText.contains("usdt") || defaultText.contains("bitcoin") || defaultText.contains("binance") || defaultText.contains("btc") ->
                "https://raw.githubusercontent.com/spothq/cryptocurrency-icons/master/128/color/usdt.png"
            defaultText.contains("apple") || defaultText.contains("itunes") ->
                "https://cdn-icons-png.flaticon.com/512/731/731985.png"
            defaultText.contains("roblox") ->
                "https://cdn-icons-png.flaticon.com/512/5969/5969248.png"
            defaultText.contains("steam") ->
                "https://cdn-icons-png.flaticon.com/512/3670/3670157.png"
            defaultText.contains("spin") ->
                "https://cdn-icons-png.flaticon.com/512/8636/8636044.png"
            defaultText.contains("scratch") ->
                "https://cdn-icons-png.flaticon.com/512/2822/2822683.png"
            defaultText.contains("promo") || defaultText.contains("voucher") || defaultText.contains("coupon") || defaultText.contains("code") ->
                "https://cdn-icons-png.flaticon.com/512/879/879757.png"
            defaultText.contains("streak") || defaultText.contains("daily_bonus") || defaultText.contains("daily bonus") || defaultText.contains("fire") ->
                "https://cdn-icons-png.flaticon.com/512/785/785116.png"
            defaultText.contains("referral") || defaultText.contains("invite") || defaultText.contains("friend") ->
                "https://cdn-icons-png.flaticon.com/512/1534/1534938.png"
            defaultText.contains("task") || defaultText.contains("offer") || defaultText.contains("survey") || defaultText.contains("earn") ->
                "https://cdn-icons-png.flaticon.com/512/4300/4300059.png"
            defaultText.contains("support") || defaultText.contains("ticket") || defaultText.contains("help") ->
                "https://cdn-icons-png.flaticon.com/512/4961/4961759.png"
            defaultText.contains("milestone") || defaultText.contains("tier") || defaultText.contains("level") || defaultText.contains("trophy") ->
                "https://cdn-icons-png.flaticon.com/512/3112/3112946.png"
            // Payout words are checked before wallet words, so "withdraw your balance" gets this
            // branch's icon rather than the next one.
            defaultText.contains("bank") || defaultText.contains("transfer") || defaultText.contains("withdraw") || defaultText.contains("payout") || defaultText.contains("redeem") ->
                "https://cdn-icons-png.flaticon.com/512/2830/2830284.png"
            defaultText.contains("coin") || defaultText.contains("wallet") || defaultText.contains("balance") || defaultText.contains("credited") || defaultText.contains("earned") ->
                "https://cdn-icons-png.flaticon.com/512/9028/9028031.png"
            else ->
                "https://cdn-icons-png.flaticon.com/512/3602/3602145.png"
        }
    }
}
