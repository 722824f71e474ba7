/*
 * Immutable snapshot of two untyped offer lists with loading and empty-state flags.
 */
package app.state

data class PromoCodeDiscoveryState(
    val primaryOffers: List<Any?>,
    val secondaryOffers: List<Any?>,
    val isLoading: Boolean,
    val showEmpty: Boolean
)
