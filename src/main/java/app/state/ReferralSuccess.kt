/*
 * Holds referral statistics and a refresh flag as the successful referral UI state.
 */
package app.state

import com.privolia.app.models.ReferralStats

data class ReferralSuccess(val referralStats: ReferralStats, val isRefreshing: Boolean) : ReferralUiState() {
    // Reported under the name Success
    override fun toString(): String {
        return "Success(referralStats=$referralStats, isRefreshing=$isRefreshing)"
    }
}
