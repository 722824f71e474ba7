/*
 * Provides a stateless UiState value exposed as one shared INSTANCE.
 */
package app.state;

public final class UiEmpty extends UiState {
  public static final UiEmpty INSTANCE = new UiEmpty();
}
