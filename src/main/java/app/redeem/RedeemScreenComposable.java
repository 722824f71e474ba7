/*
 * Holds the full argument list of a MethodsStep call, covering amounts, limits, daily limit,
 * enabled flag and three callbacks, and repeats that call when invoked with a Composer. Its own
 * flags argument is unboxed and dropped. The stored changed value, with the lowest bit set, goes
 * through updateChangedFlags instead.
 */
package app.redeem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.WithdrawalDailyLimit;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RedeemScreenComposable implements Function2 {
   public final long color;
   /**
    * Raw Lists with no element type; MethodsStep alone decides how amounts and limits are read.
    */
   public final List amounts;
   public final List limits;
   public final String currency;
   public final WithdrawalDailyLimit dailyLimit;
   public final boolean enabled;
   public final Function1 onAmountChanged;
   public final Function0 onConfirm;
   public final Function1 onSelect;
   public final int changed;

   public RedeemScreenComposable(long color, List amounts, List limits, String currency, WithdrawalDailyLimit dailyLimit, boolean enabled, Function1 onAmountChanged, Function0 onConfirm, Function1 onSelect, int changed) {
      this.color = color;
      this.amounts = amounts;
      this.limits = limits;
      this.currency = currency;
      this.dailyLimit = dailyLimit;
      this.enabled = enabled;
      this.onAmountChanged = onAmountChanged;
      this.onConfirm = onConfirm;
      this.onSelect = onSelect;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      ((Integer)flags).intValue();
      // onAmountChanged, onConfirm and onSelect keep constructor order here, so swapping two
      // same-typed callbacks would still compile.
      RedeemScreenKt.MethodsStep(this.color, this.amounts, this.limits, this.currency, this.dailyLimit, this.enabled, this.onAmountChanged, this.onConfirm, this.onSelect, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
