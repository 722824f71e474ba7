/*
 * Provides a stateless RedeemEvent value exposed as one shared INSTANCE.
 */
package app.state;

public final class ResetForm implements RedeemEvent {
  public static final ResetForm INSTANCE = new ResetForm();
}
