package app.state

/**
 * Parent of the referral screen states.
 */
abstract class ReferralUiState
