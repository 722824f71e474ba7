/*
 * Pairs a list of EarnTask items with one TaskStats summary, plus a status and a message that
 * defaults to null.
 */
package com.privolia.app.models

data class TasksResponse(
    val status: String,
    val message: String? = null,
    val tasks: List<EarnTask>,
    val stats: TaskStats
)
