/*
 * Describes one admin-configured feature tile: its text, colors, optional icon, image or Lottie
 * source, reward, layout hints and click action, with every field except id, title and the two
 * background colors defaulted.
 */
package com.privolia.app.models

import org.json.JSONObject

/**
 * Because config is a mutable JSONObject, copy() shares the same instance rather than duplicating
 * it.
 */
data class AdminFeatureItem(
    val id: String,
    val title: String,
    val icon: Int? = null,
    val imageUrl: String = "",
    val isVisible: Boolean = true,
    val bgColorStart: String,
    val bgColorEnd: String,
    val clickAction: String = "",
    val lottieUrl: String = "",
    val subtitle: String? = null,
    val rewardText: String? = null,
    val reward: Int = 0,
    val viewType: String = "card_small",
    val config: JSONObject? = null,
    val width: Int? = null,
    val height: Int? = null,
    val borderRadius: Int? = null,
    val isGlass: Boolean = false,
    val iconSize: Int? = null,
    val contentScale: String? = "fit",
    val orientation: String? = "vertical"
)
