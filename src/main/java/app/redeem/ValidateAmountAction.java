/*
 * Validates a redeem request before passing the entered field values on. It does nothing while
 * loading. It reports an error through onError when the daily limit is used up, and shows a
 * warning through the notify queue when a required field is missing or blank. Otherwise it passes
 * the field map to onValid.
 */
package app.redeem;

import app.compose.lambdas.MessageLevel;
import app.compose.lambdas.NotifyQueue2;
import app.config.StringBundle;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.privolia.app.models.WithdrawalDailyLimit;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class ValidateAmountAction implements Function0 {
   public final boolean isLoading;
   public final WithdrawalDailyLimit dailyLimit;
   public final Function1 onError;
   public final List requiredFields;
   public final NotifyQueue2 snackbar;
   public final StringBundle strings;
   public final Function1 onValid;
   public final SnapshotStateMap fieldValues;

   public ValidateAmountAction(boolean isLoading, WithdrawalDailyLimit dailyLimit, Function1 onError, List requiredFields, NotifyQueue2 snackbar, StringBundle strings, Function1 onValid, SnapshotStateMap fieldValues) {
      this.isLoading = isLoading;
      this.dailyLimit = dailyLimit;
      this.onError = onError;
      this.requiredFields = requiredFields;
      this.snackbar = snackbar;
      this.strings = strings;
      this.onValid = onValid;
      this.fieldValues = fieldValues;
   }

   @Override
   public final Object invoke() {
      if (!this.isLoading) {
         // A null limit skips this check; for a limit of 3 with 0 remaining, onError receives the
         // message saying only 3 time(s) are allowed per 24 hours.
         if (this.dailyLimit != null && this.dailyLimit.getRemaining() <= 0) {
            String error = "Daily withdrawal limit reached. You can only redeem " + this.dailyLimit.getLimit() + " time(s) for 24 hours. Please try again later.";
            this.onError.invoke(error);
            return Unit.INSTANCE;
         }

         Iterable fieldNames = (Iterable)this.requiredFields;
         // Non-collection iterables always enter the loop; an empty collection skips it and goes
         // straight to onValid.
         if (!(fieldNames instanceof Collection) || !((Collection)fieldNames).isEmpty()) {
            // Every required field must hold a non-blank value
            for (String field : (Iterable<String>)fieldNames) {
               CharSequence value = (CharSequence)this.fieldValues.get(field);
               if (value != null && !StringsKt.isBlank(value)) {
                  continue;
               }

               // The loop stops at the first missing field, so at most one warning appears; with
               // no queue, the check still blocks onValid silently.
               if (snackbar != null) {
                  NotifyQueue2.show(snackbar, this.strings.requiredFieldsMessage, MessageLevel.WARNING);
               }

               return Unit.INSTANCE;
            }
         }

         // Receives the same map object that was checked.
         this.onValid.invoke(this.fieldValues);
      }

      return Unit.INSTANCE;
   }
}
