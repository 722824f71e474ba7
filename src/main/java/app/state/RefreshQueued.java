/*
 * Provides a stateless UiState value reachable through the INSTANCE field.
 */
package app.state;

public final class RefreshQueued extends UiState {
  public static final RefreshQueued INSTANCE = new RefreshQueued();
}
