/*
 * Back handler for the redeem steps that forwards its confirm callback and the enabled, step,
 * amount and method states to handleRedeemBack. Modes 0 and 1 always forward. Any other mode first
 * checks AdCooldownGate and forwards only when no interstitial is loading and no cooldown is
 * running. RedeemScreenContent builds it with modes 0 and 1.
 */
package app.redeem;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.ads.AdCooldownGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepResetAction implements Function0 {
   /**
    * Picks the branch taken in invoke; it is fixed at construction.
    */
   public final int switching_field;
   public final Function0 onConfirm;
   public final MutableState isEnabledState;
   public final MutableIntState stepState;
   public final MutableState selectedAmountState;
   public final MutableState selectedMethodState;

   public StepResetAction(Function0 onConfirm, MutableState isEnabledState, MutableIntState stepState, MutableState selectedAmountState, MutableState selectedMethodState, int switching_field) {
      this.switching_field = switching_field;
      this.onConfirm = onConfirm;
      this.isEnabledState = isEnabledState;
      this.stepState = stepState;
      this.selectedAmountState = selectedAmountState;
      this.selectedMethodState = selectedMethodState;
   }

   @Override
   public final Object invoke() {
      switch (this.switching_field) {
         case 0:
            RedeemScreenKt.handleRedeemBack(this.onConfirm, this.isEnabledState, this.stepState, this.selectedAmountState, this.selectedMethodState);
            break;
         case 1:
            RedeemScreenKt.handleRedeemBack(this.onConfirm, this.isEnabledState, this.stepState, this.selectedAmountState, this.selectedMethodState);
            break;
         default:
            // While an interstitial is loading or the gate is cooling down, the press is dropped
            // and no state changes.
            if (!AdCooldownGate.INSTANCE.isInterstitialLoading() && !AdCooldownGate.INSTANCE.isCoolingDown()) {
               RedeemScreenKt.handleRedeemBack(this.onConfirm, this.isEnabledState, this.stepState, this.selectedAmountState, this.selectedMethodState);
            }
      }

      return Unit.INSTANCE;
   }
}
