/*
 * Bundles a user profile with lists of feature items and banner items, all required.
 */
package com.privolia.app.models

data class DashboardResponse(val user: UserProfile, val features: List<AdminFeatureItem>, val banners: List<BannerItem>)
