package app.state

/**
 * Status of the promo code redemption.
 */
sealed class PromoCodeStatus {
    object Idle : PromoCodeStatus()
}
