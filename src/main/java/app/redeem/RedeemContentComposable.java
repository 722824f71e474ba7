/*
 * Stores the full argument set of a DetailsStep call, including the view model, selected method,
 * amount and daily limit, so the call can be repeated later against a supplied Composer. The flags
 * argument of invoke is unboxed and ignored. The stored changed value, with its lowest bit set and
 * run through updateChangedFlags, is passed in its place.
 */
package app.redeem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.compose.viewmodel.RedeemViewModel;
import com.privolia.app.models.WithdrawalDailyLimit;
import com.privolia.app.models.WithdrawalMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RedeemContentComposable implements Function2 {
   public final RedeemViewModel viewModel;
   public final WithdrawalMethod method;
   /**
    * The amount is kept as a primitive double and the balance as a long, so neither can be null
    * here.
    */
   public final double amount;
   public final long balance;
   public final String currency;
   public final WithdrawalDailyLimit dailyLimit;
   public final boolean enabled;
   public final Function0 onConfirm;
   public final Function1 onAmountChanged;
   public final Function1 onMethodSelected;
   public final int changed;

   public RedeemContentComposable(RedeemViewModel viewModel, WithdrawalMethod method, double amount, long balance, String currency, WithdrawalDailyLimit dailyLimit, boolean enabled, Function0 onConfirm, Function1 onAmountChanged, Function1 onMethodSelected, int changed) {
      this.viewModel = viewModel;
      this.method = method;
      this.amount = amount;
      this.balance = balance;
      this.currency = currency;
      this.dailyLimit = dailyLimit;
      this.enabled = enabled;
      this.onConfirm = onConfirm;
      this.onAmountChanged = onAmountChanged;
      this.onMethodSelected = onMethodSelected;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      ((Integer)flags).intValue();
      // Arguments go back in constructor order, so reordering the constructor parameters needs the
      // same change here.
      RedeemScreenKt.DetailsStep(this.viewModel, this.method, this.amount, this.balance, this.currency, this.dailyLimit, this.enabled, this.onConfirm, this.onAmountChanged, this.onMethodSelected, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
