package app.state

/** Whether an offer start may go to the backend (startOffer acts only when it is OfferStartReady). */
sealed interface OfferStartState

/** The offer may be started. */
object OfferStartReady : OfferStartState
