/*
 * Holds a status, an optional message and a task list that defaults to empty.
 */
package com.privolia.app.models

data class OneStepTasksResponse(
    val status: String,
    val message: String? = null,
    val tasks: List<OneStepTask> = emptyList()
)
