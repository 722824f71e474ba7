/*
 * Renders the body of one redeem step inside an animated content transition: first choosing a
 * withdrawal method, then an amount, then a details form. All steps share the state holders given
 * to the constructor. A method picked in step 1 is stored in selectedMethodState and moves
 * stepState to 2, and an amount picked in step 2 is stored in selectedAmountState and moves
 * stepState to 3. Callbacks are kept in the Composer's remembered values, so recomposition reuses
 * them unless the inputs they capture change.
 */
package app.redeem;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import com.privolia.app.compose.viewmodel.RedeemViewModel;
import com.privolia.app.models.WithdrawalDailyLimit;
import com.privolia.app.models.WithdrawalMethod;

import home.WithdrawalSubmitAction;
import input.InputChangeAction;
import app.state.WithdrawalSuccessState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class RedeemScreenContent implements Function4 {
   public final long color;
   public final String currency;
   public final WithdrawalSuccessState uiState;
   public final boolean canRedeem;
   public final Function1 onAmountChanged;
   public final Function0 onClose;
   public final RedeemViewModel viewModel;
   public final Function0 onConfirm;
   /**
    * Lists shown in step 1, read on each composition, so writing new lists to these holders
    * redraws that step.
    */
   public final MutableState amountsState;
   public final MutableState optionsState;
   /**
    * Holds the chosen WithdrawalMethod, or null before a choice; steps 2 and 3 draw nothing while
    * it is null.
    */
   public final MutableState selectedMethodState;
   public final MutableIntState stepState;
   public final MutableState isEnabledState;
   /**
    * Chosen amount as a Double, null until step 2 picks one; step 3 requires it.
    */
   public final MutableState selectedAmountState;
   public final MutableState inputTextState;
   public final MutableState inputErrorState;

   public RedeemScreenContent(long color, String currency, WithdrawalSuccessState uiState, boolean canRedeem, Function1 onAmountChanged, Function0 onClose, RedeemViewModel viewModel, Function0 onConfirm, MutableState amountsState, MutableState optionsState, MutableState selectedMethodState, MutableIntState stepState, MutableState isEnabledState, MutableState selectedAmountState, MutableState inputTextState, MutableState inputErrorState) {
      this.color = color;
      this.currency = currency;
      this.uiState = uiState;
      this.canRedeem = canRedeem;
      this.onAmountChanged = onAmountChanged;
      this.onClose = onClose;
      this.viewModel = viewModel;
      this.onConfirm = onConfirm;
      this.amountsState = amountsState;
      this.optionsState = optionsState;
      this.selectedMethodState = selectedMethodState;
      this.stepState = stepState;
      this.isEnabledState = isEnabledState;
      this.selectedAmountState = selectedAmountState;
      this.inputTextState = inputTextState;
      this.inputErrorState = inputErrorState;
   }

   @Override
   public final Object invoke(Object scope, Object step, Object composer, Object changed) {
      // Unboxing the step and flags throws NullPointerException if either arrives null.
      this.showStep((AnimatedContentScope)scope, (Integer)step, (Composer)composer, (Integer)changed);
      return Unit.INSTANCE;
   }

   // Step 1 lists the methods, step 2 picks an amount, step 3 shows the redeem form
   private void showStep(AnimatedContentScope scope, int step, Composer composer, int changed) {
      // Throws NullPointerException when the scope is null, before any group is opened.
      scope.getClass();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(779422137, changed, -1, "com.privolia.app.compose.screens.redeem.RedeemScreen.<anonymous>.<anonymous>.<anonymous> (RedeemScreen.kt:320)");
      }

      long color = this.color;
      String currency = this.currency;
      WithdrawalSuccessState uiState = this.uiState;
      MutableState selectedMethodState = this.selectedMethodState;
      MutableIntState stepState = this.stepState;
      // Each branch opens and closes exactly one replace group under its own key, so the Composer
      // tells the steps apart and does not reuse remembered values across them. Step values
      // outside 1 to 3 get an empty group.
      switch (step) {
         case 1: {
            composer.startReplaceGroup(1700367436);
            List amounts = (List)this.amountsState.getValue();
            List options = (List)this.optionsState.getValue();
            WithdrawalDailyLimit dailyLimit = uiState != null ? uiState.dailyLimit : null;
            // The first composition finds the Empty marker and stores a new setter, and later
            // recompositions reuse that same setter.
            Object selectAction = composer.rememberedValue();
            if (selectAction == Composer.Companion.getEmpty()) {
               selectAction = new StateSetterAction(selectedMethodState, stepState, 0);
               composer.updateRememberedValue(selectAction);
            }

            // onClose fills the MethodsStep slot that RedeemScreenComposable names onConfirm;
            // picking a method runs the remembered setter, which stores the method and moves to
            // step 2.
            RedeemScreenKt.MethodsStep(color, amounts, options, currency, dailyLimit, this.canRedeem, this.onAmountChanged, this.onClose, (Function1)selectAction, composer, 100663296);
            composer.endReplaceGroup();
            break;
         }
         case 2: {
            composer.startReplaceGroup(1700392150);
            // A null method leaves an empty group, so step 2 draws nothing until a method is
            // stored.
            WithdrawalMethod method = (WithdrawalMethod)selectedMethodState.getValue();
            if (method == null) {
               composer.startReplaceGroup(1172549099);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1172549100);
               // The back action is rebuilt whenever onConfirm compares unequal to the value seen
               // last time, so it never holds an outdated onConfirm; its mode 0 calls
               // handleRedeemBack directly.
               boolean onConfirmChanged = composer.changed(this.onConfirm);
               Object backAction = composer.rememberedValue();
               if (onConfirmChanged || backAction == Composer.Companion.getEmpty()) {
                  backAction = new StepResetAction(this.onConfirm, this.isEnabledState, stepState, this.selectedAmountState, selectedMethodState, 0);
                  composer.updateRememberedValue(backAction);
               }

               Function0 onBackPressed = (Function0)backAction;
               // Amount setter in mode 1: it stores the picked Double and moves to step 3, and it
               // is created once and then reused.
               Object amountAction = composer.rememberedValue();
               if (amountAction == Composer.Companion.getEmpty()) {
                  amountAction = new StateSetterAction(this.selectedAmountState, stepState, 1);
                  composer.updateRememberedValue(amountAction);
               }

               RedeemScreenKt.DenominationsStep(method, color, currency, onBackPressed, (Function1)amountAction, composer, 24576);
               composer.endReplaceGroup();
            }

            composer.endReplaceGroup();
            break;
         }
         case 3: {
            composer.startReplaceGroup(1173015712);
            // Step 3 needs both a method and an amount; if either is missing, an empty group is
            // emitted and nothing is drawn.
            WithdrawalMethod method = (WithdrawalMethod)selectedMethodState.getValue();
            Double amount = (Double)this.selectedAmountState.getValue();
            if (method != null && amount != null) {
               composer.startReplaceGroup(1173228000);
               double amountVal = amount;
               WithdrawalDailyLimit dailyLimit = uiState != null ? uiState.dailyLimit : null;
               // Unboxed directly, so isEnabledState must never hold null.
               boolean isEnabled = (Boolean)this.isEnabledState.getValue();
               boolean onConfirmChanged = composer.changed(this.onConfirm);
               Object backAction = composer.rememberedValue();
               if (onConfirmChanged || backAction == Composer.Companion.getEmpty()) {
                  // Same back handling as in step 2, built with mode 1 and rebuilt only when
                  // onConfirm changes.
                  backAction = new StepResetAction(this.onConfirm, this.isEnabledState, stepState, this.selectedAmountState, selectedMethodState, 1);
                  composer.updateRememberedValue(backAction);
               }

               Function0 onBackPressed = (Function0)backAction;
               Object inputAction = composer.rememberedValue();
               if (inputAction == Composer.Companion.getEmpty()) {
                  inputAction = new InputChangeAction(this.inputTextState, this.inputErrorState);
                  composer.updateRememberedValue(inputAction);
               }

               Function1 onInputChanged = (Function1)inputAction;
               // Non-short-circuit ORs run every changed check, so each input's recorded value
               // stays current; any change in method, amount, currency or view model rebuilds the
               // submit action below.
               boolean invalid = composer.changedInstance(method) | composer.changed(amount) | composer.changed(currency);
               RedeemViewModel viewModel = this.viewModel;
               invalid = invalid | composer.changedInstance(viewModel);
               Object submitAction = composer.rememberedValue();
               if (invalid || submitAction == Composer.Companion.getEmpty()) {
                  submitAction = new WithdrawalSubmitAction(method, amount, currency, viewModel, this.isEnabledState, 2);
                  composer.updateRememberedValue(submitAction);
               }

               RedeemScreenKt.DetailsStep(viewModel, method, amountVal, color, currency, dailyLimit, isEnabled, onBackPressed, onInputChanged, (Function1)submitAction, composer, 100663296);
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(1174835753);
               composer.endReplaceGroup();
            }

            composer.endReplaceGroup();
            break;
         }
         default:
            composer.startReplaceGroup(1174899241);
            composer.endReplaceGroup();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

   }
}
