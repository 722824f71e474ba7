/*
 * A data-less milestones UI event, plus aliases TaskCompleted and TaskError.
 */
package app.state

object ShowInterstitialAdEvent : MilestonesUiEvent

typealias TaskCompleted = ShowReward

internal typealias TaskError = ShowErrorState
