package app.state

/**
 * Parent of the results of a sign-in or account action.
 */
abstract class ActionResult
