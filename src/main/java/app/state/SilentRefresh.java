/*
 * Provides a stateless MilestonesUiEvent value shared through the INSTANCE field.
 */
package app.state;

public final class SilentRefresh implements MilestonesUiEvent {
  public static final SilentRefresh INSTANCE = new SilentRefresh();
}
