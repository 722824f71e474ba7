package app.state

/**
 * One-off events of the milestones screen.
 */
interface MilestonesUiEvent
