/*
 * Provides another stateless HomeEvent value, reachable through its INSTANCE field.
 */
package app.state;

public final class OfferwallSettling extends HomeEvent {
  public static final OfferwallSettling INSTANCE = new OfferwallSettling();
}
