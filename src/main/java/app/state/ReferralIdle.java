/*
 * Provides a stateless ReferralUiState value exposed as one shared INSTANCE.
 */
package app.state;

public final class ReferralIdle extends ReferralUiState {
  public static final ReferralIdle INSTANCE = new ReferralIdle();
}
