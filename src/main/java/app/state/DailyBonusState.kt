package app.state

/**
 * Daily bonus progress shown on the card: whether the streak is active and the days counted.
 */
data class DailyBonusState(val active: Boolean, val count: Int)
