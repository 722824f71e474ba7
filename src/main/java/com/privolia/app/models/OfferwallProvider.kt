/*
 * Describes one offerwall provider with several optional image fields and a free-form type string.
 * One method picks a usable image URL from those fields in a fixed priority, and a computed
 * property classifies the provider by substrings of its type and id.
 */
package com.privolia.app.models

data class OfferwallProvider(
    val id: String,
    val name: String,
    val nameColor: String? = null,
    val slug: String? = null,
    val logoUrl: String = "",
    val integrationId: String = "",
    val type: String = "web",
    val description: String? = null,
    val status: String = "active",
    val networkPreset: String? = null,
    val callbackPath: String? = null,
    val icon: String? = null,
    val iconUrl: String? = null,
    val imageUrl: String? = null,
    val targetCountries: String = "ALL"
) {
    // First non-blank http(s) image source, falling back to logoUrl
    fun getResolvedLogoUrl(): String {
        if (!logoUrl.isBlank() && logoUrl.startsWith("http")) return logoUrl
        if (!imageUrl.isNullOrBlank() && imageUrl.startsWith("http")) return imageUrl
        if (!iconUrl.isNullOrBlank() && iconUrl.startsWith("http")) return iconUrl
        if (!icon.isNullOrBlank() && icon.startsWith("http")) return icon
        if (!integrationId.isBlank() && integrationId.startsWith("http")) return integrationId
        // Reached when no field starts with "http", so the result may be blank or a non-URL value.
        return logoUrl
    }

    val isRealOfferwall: Boolean
        get() {
            // Case-sensitive substring checks: type "web" with id "p1" gives true, while type
            // "ad_network" gives false.
            return !type.contains("network") && 
                   !type.contains("affiliate") && 
                   !id.contains("vcomm")
        }
}
