/*
 * Provides another stateless UiState value, reachable through its INSTANCE field.
 */
package app.state;

public final class UiIdle extends UiState {
  public static final UiIdle INSTANCE = new UiIdle();
}
