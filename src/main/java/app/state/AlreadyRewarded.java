/*
 * Provides a stateless TaskOutcome value, shared through the INSTANCE field.
 */
package app.state;

public final class AlreadyRewarded implements TaskOutcome {
  public static final AlreadyRewarded INSTANCE = new AlreadyRewarded();
}
