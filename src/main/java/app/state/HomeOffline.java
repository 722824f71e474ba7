/*
 * Provides a stateless HomeUiState value; HomeStateCollector sets it when connectivity drops.
 */
package app.state;

public final class HomeOffline extends HomeUiState {
  public static final HomeOffline INSTANCE = new HomeOffline();
}
