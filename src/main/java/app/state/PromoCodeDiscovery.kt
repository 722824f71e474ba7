package app.state

/**
 * Two discovery lists with independent loading and error flags.
 */
data class PromoCodeDiscovery(
    val stickers: List<PromoDiscoveryItem>,
    val channels: List<PromoDiscoveryItem>,
    val isLoading: Boolean,
    val isError: Boolean
)
