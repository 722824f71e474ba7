/*
 * Provides a further stateless UiState value exposed as a single INSTANCE.
 */
package app.state;

public final class UiRefreshing extends UiState {
  public static final UiRefreshing INSTANCE = new UiRefreshing();
}
