/*
 * Bundles four single-argument callbacks behind one Function1, chosen by kind, and each one uses
 * the wrapped callback differently. It can be a finished test returning Boolean, a receiver of the
 * string "milestones", an argument to beta, or a sink for a normalized code. Any exception,
 * including a failed cast of arg, is rethrown unchanged.
 */
package app.compose.earn;

import com.privolia.app.models.Offer;
import com.privolia.app.models.OfferGoal;

import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import kotlinx.coroutines.internal.ExceptionsConstructorKt;

public final class EarnCallbacks implements Function1 {
    /**
     * 0 is the in-progress test, 1 the milestones call, 2 the throwable case, and any other value
     * the code normalizer.
     */
    public final int kind;
    public final Function1 callback;

    public EarnCallbacks(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (kind) {
                case 0:
                    {
                        // True when the offer is not finished but some progress has been made on it.
                        Offer offer = (Offer) arg;
                        // When the callback reports the offer finished, the result is false and no
                        // goals are read.
                        boolean finished = (Boolean) callback.invoke(offer);
                        boolean inProgress = false;
                        if (!finished) {
                            List<OfferGoal> goals;
                            // Safe goals are used only when the authentic goal list is empty.
                            if (!offer.getAuthenticGoals().isEmpty()) {
                                goals = offer.getAuthenticGoals();
                            } else {
                                goals = offer.getSafeGoals();
                            }
                            int completedCount;
                            if (!goals.isEmpty()) {
                                completedCount = 0;
                                for (OfferGoal goal : goals) {
                                    // Status checks ignore case. Example: three goals with
                                    // statuses "Claimed", "pending", "pending" give completedCount
                                    // 1, so the offer is in progress.
                                    if (goal.getCompleted() || StringsKt.equals(goal.getStatus(), "claimed", true)
                                            || StringsKt.equals(goal.getStatus(), "completed", true)
                                            || StringsKt.equals(goal.getStatus(), "success", true)
                                            || StringsKt.equals(goal.getStatus(), "done", true)) {
                                        completedCount++;
                                    }
                                }
                            } else {
                                completedCount = offer.getCompletedGoals();
                            }
                            // Any one signal is enough, including a positive claimed reward or
                            // percentage, or one of four spellings of an in-progress status.
                            if (completedCount > 0 || offer.getCompletedGoals() > 0 || offer.getClaimedReward() > 0
                                    || offer.getProgressPercentage() > 0
                                    || StringsKt.equals(offer.getStatus(), "in_progress", true)
                                    || StringsKt.equals(offer.getStatus(), "in-progress", true)
                                    || StringsKt.equals(offer.getStatus(), "in progress", true)
                                    || StringsKt.equals(offer.getStatus(), "ongoing", true)) {
                                inProgress = true;
                            }
                        }
                        return inProgress;
                    }
                case 1:
                    {
                        // The argument is ignored, and the callback always receives "milestones".
                        callback.invoke("milestones");
                        return Unit.INSTANCE;
                    }
                case 2:
                    // Returns whatever beta yields, and a non-Throwable arg throws
                    // ClassCastException.
                    return ExceptionsConstructorKt.beta(callback, (Throwable) arg);
                default:
                    {
                        // Normalizes the input to at most 32 upper-case letters, digits, '-' and '_'.
                        String input = (String) arg;
                        // Locale.ROOT keeps upper-casing the same on every device locale. Example:
                        // " ab c-1!x" becomes "ABC-1X".
                        String upper = input.toUpperCase(Locale.ROOT);
                        StringBuilder builder = new StringBuilder();
                        int length = upper.length();
                        for (int i = 0; i < length; i++) {
                            char ch = upper.charAt(i);
                            // isLetterOrDigit accepts any Unicode letter or digit, not only ASCII
                            // ones.
                            if (Character.isLetterOrDigit(ch) || ch == '-' || ch == '_') {
                                builder.append(ch);
                            }
                        }
                        // Truncation comes after filtering, so only kept characters count toward
                        // 32. Input with no kept characters yields an empty code, which is still
                        // passed on.
                        String code = StringsKt.take(builder.toString(), 32);
                        callback.invoke(code);
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked generic cast lets checked exceptions escape without a throws clause, and the
     * return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
