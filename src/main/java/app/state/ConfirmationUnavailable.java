/*
 * Provides a stateless RewardConfirmation value shared through its INSTANCE field.
 */
package app.state;

public final class ConfirmationUnavailable extends RewardConfirmation {
  public static final ConfirmationUnavailable INSTANCE = new ConfirmationUnavailable();
}
