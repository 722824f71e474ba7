/*
 * Provides a third stateless ActionResult value, reachable as the INSTANCE singleton.
 */
package app.state;

public final class Reserved extends ActionResult {
  public static final Reserved INSTANCE = new Reserved();
}
