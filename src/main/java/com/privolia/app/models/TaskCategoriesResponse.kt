/*
 * Bundles a status string and a list of task categories, with a message that defaults to null when
 * omitted.
 */
package com.privolia.app.models

data class TaskCategoriesResponse(
    val status: String,
    val message: String? = null,
    val categories: List<TaskCategory>
)
