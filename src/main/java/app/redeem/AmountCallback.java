/*
 * Binds a fixed amount to a one-argument callback, yielding a no-argument action that passes that
 * amount, boxed as a Double, every time it runs.
 */
package app.redeem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AmountCallback implements Function0 {
   public final Function1 callback;
   public final double amount;

   public AmountCallback(Function1 callback, double amount) {
      this.callback = callback;
      this.amount = amount;
   }

   @Override
   public final Object invoke() {
      Double value = this.amount;
      this.callback.invoke(value);
      return Unit.INSTANCE;
   }
}
