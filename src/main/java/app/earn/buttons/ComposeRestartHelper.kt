package app.earn.buttons

import java.util.Locale

/**
 * Which dialog a milestone's reward opens on its click (TaskClickAction kind 0): a spin reward
 * ("spin_wheel", "spin") the spin wheel, a scratch reward ("scratch_card", "scratch") the scratch
 * card. The types are the transaction types the history knows for these rewards.
 */
object ComposeRestartHelper {
    fun showsPrimaryDialog(rewardType: String): Boolean = rewardType.lowercase(Locale.ROOT).contains("spin")

    fun showsSecondaryDialog(rewardType: String): Boolean = rewardType.lowercase(Locale.ROOT).contains("scratch")
}
