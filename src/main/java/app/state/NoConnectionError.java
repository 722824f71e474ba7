/*
 * Provides a stateless ErrorDetail value shared through the INSTANCE field.
 */
package app.state;

public final class NoConnectionError implements ErrorDetail {
  public static final NoConnectionError INSTANCE = new NoConnectionError();
}
