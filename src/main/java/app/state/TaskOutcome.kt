package app.state

/**
 * Outcome of completing a task.
 */
interface TaskOutcome
