package app.ads

/** A reward amount as the daily bonus cards show it, digits grouped. */
fun Int.rewardText(): String = AdPolicy.formatCount(toLong(), null)

/** An amount with its digits grouped as in the given country (null: the default grouping). */
fun amountText(value: Int, countryCode: String?): String = AdPolicy.formatCount(value.toLong(), countryCode)
