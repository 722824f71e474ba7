/*
 * Result marking a sign-in or account action as still running.
 */
package app.state

object ActionInProgress : ActionResult()
