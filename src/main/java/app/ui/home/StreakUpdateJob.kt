/*
 * Decides on each run whether the user has just lost a daily streak, and keeps a small record in
 * the "privolia_streak_tracker" preferences to support that decision. It reads the stored last
 * claim date, last recorded streak, last loss-report date and first install date, and works out
 * whether the backend claim date falls on today. It then records today's claim, reports a loss
 * through streakState and handledState, or updates the stored baseline. All dates are compared as
 * yyyy-MM-dd strings in the device's default time zone, and writes use apply, so this run only
 * sees the values read at its start.
 */
package app.ui.home

import android.content.Context
import app.state.WalletSuccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

// Tracks the daily streak in shared preferences and flags a lost streak once per day.
class StreakUpdateJob(
        private val streak: Int?,
        private val context: Context,
        private val claimDate: String?,
        private val settings: WalletSuccess,
        private val claimed: Boolean,
        private val streakState: androidx.compose.runtime.MutableIntState,
        private val handledState: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
                    // With a null streak, nothing is read, written or reported.
                    if (streak != null) {
                        val prefs =
                                context.getSharedPreferences("privolia_streak_tracker", Context.MODE_PRIVATE)
                        // Missing keys fall back to an empty string or 0, which the later checks
                        // treat as no record.
                        val lastClaimedPref = prefs.getString("last_claimed_date", "") ?: ""
                        val lastRecordedStreakPref = prefs.getInt("last_recorded_streak", 0)
                        val lastLostStreakHandledDate =
                                prefs.getString("last_lost_streak_handled_date", "") ?: ""
                        val firstAppInstallDate = prefs.getString("first_app_install_date", "") ?: ""

                        val today =
                                SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(Date())

                        val isClaimedToday: Boolean =
                                if (!claimDate.isNullOrBlank() && !claimDate.equals("null", ignoreCase = true)) {
                                    val trimmedDate = claimDate.trim()
                                    val numeric = trimmedDate.toLongOrNull()
                                    if (numeric != null) {
                                        // Numbers below 100,000,000,000 are taken as seconds and
                                        // scaled to milliseconds, e.g. 1,700,000,000 becomes
                                        // 1,700,000,000,000; larger values are used as
                                        // milliseconds.
                                        val millis =
                                                if (numeric < 100_000_000_000L) numeric * 1000
                                                else numeric
                                        SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
                                                .format(Date(millis)) == today
                                    } else {
                                        // Patterns are tried from most to least specific.
                                        // DateFormat.parse reads from the start of the text and
                                        // may ignore trailing characters, so a short pattern
                                        // placed first would match a full timestamp and drop its
                                        // time.
                                        val formats =
                                                listOf(
                                                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                                                        "yyyy-MM-dd'T'HH:mm:ss'Z'",
                                                        "yyyy-MM-dd'T'HH:mm:ss.SSS",
                                                        "yyyy-MM-dd'T'HH:mm:ss",
                                                        "yyyy-MM-dd HH:mm:ss",
                                                        "yyyy-MM-dd",
                                                        "dd/MM/yyyy",
                                                        "dd-MM-yyyy"
                                                )

                                        var parsedDate: Date? = null
                                        for (format in formats) {
                                            try {
                                                val sdf = SimpleDateFormat(format, Locale.US)
                                                // Only the patterns ending in a literal Z are parsed
                                                // as UTC; the rest use the default zone, and the
                                                // result is reformatted in the default zone before
                                                // it is compared with today.
                                                if (format.endsWith("'Z'")) sdf.timeZone = java.util.TimeZone.getTimeZone("UTC")
                                                parsedDate = sdf.parse(trimmedDate)
                                                // A failed parse throws and is caught, so the loop
                                                // moves on to the next pattern.
                                                if (parsedDate != null) break
                                            } catch (e: Exception) {}
                                        }

                                        if (parsedDate != null) {
                                            SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                                    .format(parsedDate) == today
                                        } else {
                                            false
                                        }
                                    }
                                } else false

                        // Unlike isClaimedToday, this check counts the literal text "null" as
                        // backend history.
                        val hasClaimHistoryInBackend = !claimDate.isNullOrBlank()
                        val hasHistoryInApp = firstAppInstallDate.isNotEmpty()
                        val dbHistoryExists = hasHistoryInApp || hasClaimHistoryInBackend || settings.lastClaimedAt != 0L
                        // A fresh install today only counts when no claim history exists, either
                        // as a backend date or as a non-zero lastClaimedAt.
                        val isInstallOnToday = if (firstAppInstallDate.isEmpty()) false else {
                            firstAppInstallDate == today && !hasClaimHistoryInBackend && settings.lastClaimedAt == 0L
                        }

                        // True when a lost streak must not be reported (claimed today, no history, or fresh install).
                        val isStrictLossHandledOrInstallToday = isClaimedToday || !dbHistoryExists || isInstallOnToday

                        // The install date is written after the checks above, so on the very first
                        // run hasHistoryInApp and isInstallOnToday are both still false.
                        if (firstAppInstallDate.isEmpty()) {
                            prefs.edit().putString("first_app_install_date", today).apply()
                        }

                        // When claimed is false, today becomes the stored claim date and the
                        // current streak is saved as the baseline.
                        if (!claimed) {
                            prefs.edit()
                                    .putString("last_claimed_date", today)
                                    .putInt("last_recorded_streak", streak)
                                    .apply()
                        } else {
                            // A streak of 0 with real history is reported at most once per day.
                            // The day shown is the stored streak when it is 1 to 6 and 1
                            // otherwise, e.g. stored 4 gives 4, while stored 0 or 9 gives 1.
                            if (streak == 0 && !isStrictLossHandledOrInstallToday && lastLostStreakHandledDate != today) {
                                    val lostDayNum =
                                            if (lastRecordedStreakPref in 1..6) lastRecordedStreakPref
                                            else 1
                                    streakState.intValue = lostDayNum
                                    handledState.value = true

                                    // Writing today as the handled date stops a second report on
                                    // the same day; clearing the claim date and streak resets the
                                    // baseline.
                                    prefs.edit()
                                            .putString("last_lost_streak_handled_date", today)
                                            .putString("last_claimed_date", "")
                                            .putInt("last_recorded_streak", 0)
                                            .apply()
                            } else if (lastClaimedPref.isNotBlank()) {
                                // If parsing fails, the gap stays 0 and falls into the branch for
                                // 0 or 1 days.
                                var daysGap = 0L
                                try {
                                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                    val lastClaimedDate = sdf.parse(lastClaimedPref)
                                    val todayDate = sdf.parse(today)
                                    if (lastClaimedDate != null && todayDate != null) {
                                        // Both dates are midnights in the default zone, so across
                                        // a daylight-saving change the difference is 23 or 25
                                        // hours, and rounding still gives 1 day.
                                        val diff = todayDate.time - lastClaimedDate.time
                                        // Whole days are found by rounding the division, e.g.
                                        // 172_800_000 ms / 86_400_000 = 2.
                                        daysGap = Math.round(diff.toDouble() / (1000L * 60 * 60 * 24))
                                    }
                                } catch (e: Exception) {}

                                // A gap of two or more calendar days means at least one day was
                                // missed, which leads to the same once-per-day loss report as
                                // above.
                                if (daysGap >= 2) {
                                    if (lastLostStreakHandledDate != today) {
                                        if (!isStrictLossHandledOrInstallToday) {
                                            val lostDayNum =
                                                    if (lastRecordedStreakPref in 1..6) lastRecordedStreakPref
                                                    else 1
                                            streakState.intValue = lostDayNum
                                            handledState.value = true

                                            prefs.edit()
                                                    .putString("last_lost_streak_handled_date", today)
                                                    .putString("last_claimed_date", "")
                                                    .putInt("last_recorded_streak", 0)
                                                    .apply()
                                        }
                                    }
                                } else if (daysGap <= 1) {
                                    // Gaps of 0 or 1, and negative gaps from a stored date in the
                                    // future, only refresh the baseline, and only for streaks of 1
                                    // to 6.
                                    if (streak in 1..6) {
                                        prefs.edit().putInt("last_recorded_streak", streak).apply()
                                    }
                                }
                            } else {
                                // With no stored claim date, yesterday is filled in as a baseline
                                // so that later gap checks have a date to work from. A streak of 7
                                // or more stores 0, so any later loss report falls back to day 1.
                                if (streak in 1..6) {
                                    val yesterday =
                                            SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                                    .format(Date(System.currentTimeMillis() - 86400000L))
                                    prefs.edit()
                                            .putString("last_claimed_date", yesterday)
                                            .putInt("last_recorded_streak", streak)
                                            .apply()
                                } else if (streak >= 7) {
                                    prefs.edit().putInt("last_recorded_streak", 0).apply()
                                }
                            }
                        }
                    }
    }
}
