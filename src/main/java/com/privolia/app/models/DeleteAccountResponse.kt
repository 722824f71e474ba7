/*
 * Pairs a required status string with an optional message that defaults to null.
 */
package com.privolia.app.models

data class DeleteAccountResponse(val status: String, val message: String? = null)
