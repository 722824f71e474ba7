/*
 * Draws the redeem header for the current step: only step 1 shows RedeemHeroHeader, and any other
 * step emits an empty group. The step is read from a shared MutableIntState on each composition,
 * so changing it elsewhere switches what appears. The loading flag and the daily limit both come
 * from the optional UI state.
 */
package app.redeem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;

import com.privolia.app.models.WithdrawalDailyLimit;

import app.state.WithdrawalSuccessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RedeemStepComposable implements Function2 {
   public final WithdrawalSuccessState uiState;
   public final long color;
   public final String currency;
   public final Function0 onRedeem;
   public final float spacing;
   public final MutableIntState step;

   public RedeemStepComposable(WithdrawalSuccessState uiState, long color, String currency, Function0 onRedeem, float spacing, MutableIntState step) {
      this.uiState = uiState;
      this.color = color;
      this.currency = currency;
      this.onRedeem = onRedeem;
      this.spacing = spacing;
      this.step = step;
   }

   @Override
   public final Object invoke(Object composerArg, Object flags) {
      Composer composer = (Composer)composerArg;
      int changed = (Integer)flags;
      // Skips the body when the low two flag bits equal 2 and the Composer allows skipping; for
      // example, flags 6 give 6 & 3 = 2 and may skip, while flags 3 give 3 and never skip.
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1881808062, changed, -1, "com.privolia.app.compose.screens.redeem.RedeemScreen.<anonymous> (RedeemScreen.kt:255)");
         }

         switch (this.step.getIntValue()) {
            case 1:
               composer.startReplaceGroup(-1264088587);
               // Show loading until the first load has finished
               boolean isLoading = uiState == null || (uiState.isLoading() && !uiState.getHasLoadedOnce());
               WithdrawalDailyLimit dailyLimit = uiState != null ? uiState.getDailyLimit() : null;
               RedeemScreenKt.RedeemHeroHeader(this.color, this.currency, dailyLimit, isLoading, this.onRedeem, this.spacing, composer, 0);
               composer.endReplaceGroup();
               break;
            default:
               composer.startReplaceGroup(-1263612892);
               composer.endReplaceGroup();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      return Unit.INSTANCE;
   }
}
