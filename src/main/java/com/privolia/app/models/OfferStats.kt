/*
 * Offer counts and potential earnings; all four fields are required, with no defaults.
 */
package com.privolia.app.models

data class OfferStats(val totalOffers:Int, val availableOffers:Int, val completedOffers:Int, val potentialEarnings:Int)
