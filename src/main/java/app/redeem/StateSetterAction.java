/*
 * Handles a pick in one redeem step: it stores the picked value in a target state and advances the
 * shared step counter. Mode 0 expects a WithdrawalMethod and moves to step 2. Any other mode
 * expects a Double amount and moves to step 3.
 */
package app.redeem;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.privolia.app.models.WithdrawalMethod;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetterAction implements Function1 {
   public final int switching_field;
   public final MutableState targetState;
   public final MutableIntState stepState;

   public StateSetterAction(MutableState targetState, MutableIntState stepState, int switching_field) {
      this.switching_field = switching_field;
      this.targetState = targetState;
      this.stepState = stepState;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.switching_field) {
         case 0: {
            WithdrawalMethod method = (WithdrawalMethod)value;
            // A null value throws NullPointerException here, before either state is written.
            method.getClass();
            this.targetState.setValue(method);
            this.stepState.setIntValue(2);
            return Unit.INSTANCE;
         }
         default: {
            Double amount = (Double)value;
            amount.getClass();
            this.targetState.setValue(amount);
            this.stepState.setIntValue(3);
            return Unit.INSTANCE;
         }
      }
   }
}
