/*
 * Provides a stateless StreakCardScopeUpdate value shared through the INSTANCE field.
 */
package app.state;

public final class VisibleScope extends StreakCardScopeUpdate {
  public static final VisibleScope INSTANCE = new VisibleScope();
}
