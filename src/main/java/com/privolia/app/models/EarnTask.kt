/*
 * Describes a reward-paying task in which only id and title lack defaults; reward is read through
 * FlexibleIntTypeAdapter and defaults to 0, and completed starts false.
 */
package com.privolia.app.models

/**
 * Description, duration, category and actionUrl default to empty strings, while icon, color, url
 * and verificationType default to null.
 */
data class EarnTask(
    val id: String, 
    val title: String?, 
    val description: String? = "", 
    @com.google.gson.annotations.JsonAdapter(FlexibleIntTypeAdapter::class) 
    val reward: Int = 0, 
    val duration: String? = "",
    val category: String? = "",
    val completed: Boolean = false,
    
    val icon: String? = null,
    val color: String? = null,
    val url: String? = null,
    val actionUrl: String? = "",
    val verificationType: String? = null
)
