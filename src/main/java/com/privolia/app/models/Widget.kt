/*
 * A widget entry with a type, an integer order and a visibility flag, and no defaults.
 */
package com.privolia.app.models

data class Widget(
    val type: String,
    val order: Int,
    val visible: Boolean
)
