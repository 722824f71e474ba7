package app.ui.home

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.ui.graphics.Color

// Names the daily bonus and home files share.

val easeOutExpo = CubicBezierEasing(0.19f, 1f, 0.22f, 1f)

val GlowColor = Color(0xFFF59E0B)
val CardGlowColor = Color(0xFFFDE68A)
val ScreenBackgroundColor = Color(0xFF0A0A0E)

enum class CardState { CURRENT, COMPLETED, FUTURE, LOCKED }

enum class BonusStatus { COMPLETED, CURRENT, LOCKED, MISSED, UNCLAIMED }

enum class AnimationPhase { SLIDING, FLIPPED, FALLING, RETURNING, PRE_RESET, RESET }

enum class ClaimPhase { IDLE }

enum class HintState { IDLE }

enum class AlphaState { IDLE }

/** The user's run of consecutive claimed days, as the dashboard reports it. */
data class BonusStreak(val days: Int)

/** What a day's card shows: diamonds and coins. */
data class DailyBonusDayReward(val diamonds: Int, val coins: Int)

/** Shown for a day with no reward entry (the dashboard sends none). */
val dailyFallbackReward = DailyBonusDayReward(diamonds = 0, coins = 0)
