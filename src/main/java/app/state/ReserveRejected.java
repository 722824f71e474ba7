/*
 * Provides another stateless ActionResult value, shared through its INSTANCE field.
 */
package app.state;

public final class ReserveRejected extends ActionResult {
  public static final ReserveRejected INSTANCE = new ReserveRejected();
}
