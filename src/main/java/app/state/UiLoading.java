/*
 * Provides a stateless UiState value shared through the INSTANCE field.
 */
package app.state;

public final class UiLoading extends UiState {
  public static final UiLoading INSTANCE = new UiLoading();
}
