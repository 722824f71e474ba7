package app.state

/**
 * State of a milestone claim: in progress, failed or granted.
 */
interface ErrorDetail

typealias ClaimState = ErrorDetail

typealias ClaimAction = ErrorDetail

object ClaimStateIdle : ErrorDetail
