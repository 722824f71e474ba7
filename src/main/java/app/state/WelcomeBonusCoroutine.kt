/*
 * Shows the signup bonus celebration after a 350 ms delay by setting the view model's pending
 * message.
 */
package app.state

import com.privolia.app.compose.viewmodel.HomeViewModel
import kotlinx.coroutines.delay

suspend fun HomeViewModel.showWelcomeBonus(bonusPoints: Int) {
    delay(350)
    pendingMessage.value = RewardCelebrationState(
        amount = bonusPoints,
        message = "Welcome to Examplia! Here is your Signup Bonus.",
    )
}
