/*
 * WithdrawalState and BaseMarker are one type under two names.
 */
package app.state

typealias WithdrawalState = BaseMarker
