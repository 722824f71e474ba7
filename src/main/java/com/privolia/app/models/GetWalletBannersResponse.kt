package com.privolia.app.models

/** The getWalletBanners reply: banners already filtered and sorted for showing. */
data class GetWalletBannersResponse(
    val status: String,
    val message: String? = null,
    val banners: List<BannerItem> = emptyList()
)
