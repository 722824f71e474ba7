/*
 * Stores every argument of a DenominationsStep call so the same call can be made again later with
 * whatever Composer is supplied. The flags handed to invoke are unboxed and discarded, and the
 * captured changed value is used instead.
 */
package app.redeem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.WithdrawalMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MethodSelectionComposable implements Function2 {
   public final WithdrawalMethod method;
   public final long color;
   public final String currency;
   public final Function0 onClose;
   public final Function1 onSelect;
   /**
    * Flags from the original call; each replay sets their lowest bit and passes them through
    * updateChangedFlags.
    */
   public final int changed;

   public MethodSelectionComposable(WithdrawalMethod method, long color, String currency, Function0 onClose, Function1 onSelect, int changed) {
      this.method = method;
      this.color = color;
      this.currency = currency;
      this.onClose = onClose;
      this.onSelect = onSelect;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      ((Integer)flags).intValue();
      RedeemScreenKt.DenominationsStep(this.method, this.color, this.currency, this.onClose, this.onSelect, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
