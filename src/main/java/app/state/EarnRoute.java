/*
 * Provides a stateless TabRoute value exposed as one shared INSTANCE.
 */
package app.state;

public final class EarnRoute extends TabRoute {
  public static final EarnRoute INSTANCE = new EarnRoute();
}
