/*
 * Provides a stateless TaskOutcome value, shared through its INSTANCE field.
 */
package app.state;

public final class RequestFailed implements TaskOutcome {
  public static final RequestFailed INSTANCE = new RequestFailed();
}
