/*
 * RedeemUiState is BaseMarker under another name, not a separate type.
 */
package app.state

typealias RedeemUiState = BaseMarker
