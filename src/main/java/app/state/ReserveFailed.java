/*
 * Provides a stateless ActionResult value exposed as a single INSTANCE.
 */
package app.state;

public final class ReserveFailed extends ActionResult {
  public static final ReserveFailed INSTANCE = new ReserveFailed();
}
