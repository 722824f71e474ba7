/*
 * Captures the modifier, texts, icon resource, enabled flag and click callback of a
 * DenominationCard call, and repeats that call when invoked with a Composer. The incoming flags
 * are discarded. The stored changed value, with its lowest bit set, goes through
 * updateChangedFlags and is followed by a trailing 0 argument.
 */
package app.redeem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RedeemRowComposable implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final int iconRes;
   public final String subtitle;
   public final String value;
   public final String hint;
   public final boolean enabled;
   public final Function0 onClick;
   public final int changed;

   public RedeemRowComposable(Modifier modifier, String title, int iconRes, String subtitle, String value, String hint, boolean enabled, Function0 onClick, int changed) {
      this.modifier = modifier;
      this.title = title;
      this.iconRes = iconRes;
      this.subtitle = subtitle;
      this.value = value;
      this.hint = hint;
      this.enabled = enabled;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      ((Integer)flags).intValue();
      // Arguments follow constructor order; the final 0 is fixed rather than captured, so every
      // repeat sends the same value.
      RedeemScreenKt.DenominationCard(this.modifier, this.title, this.iconRes, this.subtitle, this.value, this.hint, this.enabled, this.onClick, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
      return Unit.INSTANCE;
   }
}
