/*
 * UI event with a URL to open and an optional message; OpenOfferUrl aliases it.
 */
package app.state

internal data class OpenAffiliateUrl(
    val url: String,
    val message: String?
) : EarnUiEvent()
internal typealias OpenOfferUrl = OpenAffiliateUrl
