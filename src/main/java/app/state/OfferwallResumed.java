/*
 * Provides a stateless HomeEvent value exposed as a single INSTANCE.
 */
package app.state;

public final class OfferwallResumed extends HomeEvent {
  public static final OfferwallResumed INSTANCE = new OfferwallResumed();
}
