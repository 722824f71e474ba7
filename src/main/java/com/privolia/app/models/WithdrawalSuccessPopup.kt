/*
 * Holds an optional title and message; both default to null.
 */
package com.privolia.app.models

data class WithdrawalSuccessPopup(
    val title: String? = null,
    val message: String? = null,
)
