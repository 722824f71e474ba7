/*
 * Provides a stateless ProfileState value shared through the INSTANCE field.
 */
package app.state;

public final class ProfileLoading extends ProfileState {
  public static final ProfileLoading INSTANCE = new ProfileLoading();
}
