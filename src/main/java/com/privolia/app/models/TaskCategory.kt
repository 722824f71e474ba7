/*
 * Describes one task category through five strings (id, name, icon, color, description), none of
 * them nullable.
 */
package com.privolia.app.models

data class TaskCategory(
    val id: String,
    val name: String,
    val icon: String,
    val color: String,
    val description: String
)
