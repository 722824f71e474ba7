/*
 * Result set once the Google sign-in's backend sync succeeds.
 */
package app.state

object LoginSuccess : ActionResult()
