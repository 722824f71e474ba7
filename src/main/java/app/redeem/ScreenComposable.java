/*
 * Replays one of three message-based composables with a stored message: id 0 shows the redeem
 * error state, id 1 the referral error state, and any other id the wallet history empty state. The
 * flags argument is ignored. Each branch passes the stored changed value, with the lowest bit set,
 * through updateChangedFlags.
 */
package app.redeem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.referral.ui.ReferralScreenKt;
import app.compose.wallet.TransactionHistoryScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
   public final int id;
   public final String message;
   public final int changed;

   /**
    * The id comes last and is not checked, so any value other than 0 or 1 falls through to the
    * wallet empty state.
    */
   public ScreenComposable(String message, int changed, int id) {
      this.id = id;
      this.message = message;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      int updateChangedFlags;
      switch (this.id) {
         case 0:
            ((Integer)flags).intValue();
            updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            RedeemScreenKt.redeemErrorState(this.message, (Composer)composer, updateChangedFlags);
            return Unit.INSTANCE;
         case 1:
            ((Integer)flags).intValue();
            updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            ReferralScreenKt.ReferralErrorState(this.message, (Composer)composer, updateChangedFlags);
            return Unit.INSTANCE;
         default:
            ((Integer)flags).intValue();
            updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            TransactionHistoryScreenKt.walletHistoryEmptyState(this.message, (Composer)composer, updateChangedFlags);
            return Unit.INSTANCE;
      }
   }
}
