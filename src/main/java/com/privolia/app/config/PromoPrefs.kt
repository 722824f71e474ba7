package com.privolia.app.config

import android.content.Context
import android.content.SharedPreferences

/** Promo values kept in preferences: the last claimed code and the user's referral code. */
object PromoPrefs {
    fun lastPromoCodeName(prefs: SharedPreferences, context: Context): String =
        prefs.getString("lastClaimedPromoCode", "")?.trim().orEmpty()

    fun refCode(prefs: SharedPreferences): String = prefs.getString("referralCode", "").orEmpty()
}
