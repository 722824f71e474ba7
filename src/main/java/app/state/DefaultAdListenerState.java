/*
 * Provides a stateless AdListenerState value, reachable as the INSTANCE singleton field.
 */
package app.state;

public final class DefaultAdListenerState extends AdListenerState {
  public static final DefaultAdListenerState INSTANCE = new DefaultAdListenerState();
}
