/*
 * Offer lookup result: status is required, while offer and message default to null.
 */
package com.privolia.app.models

data class OfferDetailsResponse(val status: String, val offer: Offer?=null, val message:String?=null)
