/*
 * Replays one of two header composables, chosen by the id its constructor fixes: id 0 calls
 * RedeemHeroHeader with a daily limit, and id 1 calls RedeemTopBar with a Modifier. Both share the
 * color, currency, loading, click and spacing values. The one Object field carries whichever extra
 * value the chosen header needs. The passed flags are ignored in favour of the stored changed
 * value.
 */
package app.redeem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.models.WithdrawalDailyLimit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RedeemHeaderComposable implements Function2 {
   public final int id;
   public final long color;
   public final String currency;
   // Daily limit for the hero header, modifier for the top bar
   public final Object dailyLimitOrModifier;
   public final boolean loading;
   public final Function0 onClick;
   public final float spacing;
   public final int changed;

   /**
    * Hero header form: it sets id 0, so invoke casts the shared field back to a
    * WithdrawalDailyLimit.
    */
   public RedeemHeaderComposable(long color, String currency, WithdrawalDailyLimit dailyLimit, boolean loading, Function0 onClick, float spacing, int changed) {
      this.id = 0;
      this.color = color;
      this.currency = currency;
      this.dailyLimitOrModifier = dailyLimit;
      this.loading = loading;
      this.onClick = onClick;
      this.spacing = spacing;
      this.changed = changed;
   }

   /**
    * Top bar form, told apart from the other constructor by parameter order; it sets id 1, so
    * invoke casts the shared field to a Modifier.
    */
   public RedeemHeaderComposable(long color, String currency, boolean loading, float spacing, Function0 onClick, Modifier modifier, int changed) {
      this.id = 1;
      this.color = color;
      this.currency = currency;
      this.loading = loading;
      this.spacing = spacing;
      this.onClick = onClick;
      this.dailyLimitOrModifier = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      int updateChangedFlags;
      switch (this.id) {
         case 0:
            ((Integer)flags).intValue();
            RedeemScreenKt.RedeemHeroHeader(this.color, this.currency, (WithdrawalDailyLimit)this.dailyLimitOrModifier, this.loading, this.onClick, this.spacing, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         // Any id other than 0 lands here; the constructors set only 0 or 1.
         default:
            ((Integer)flags).intValue();
            updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            RedeemScreenKt.RedeemTopBar(this.color, this.currency, this.loading, this.spacing, this.onClick, (Modifier)this.dailyLimitOrModifier, (Composer)composer, updateChangedFlags);
            return Unit.INSTANCE;
      }
   }
}
