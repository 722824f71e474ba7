/*
 * Keeps a goal row's goal, status, first and last position flags, expanded flag and reward text so
 * Compose can replay EarnScreenKt.OfferGoalRow with a new Composer. The second invoke argument is
 * ignored.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.privolia.app.models.OfferGoal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OfferGoalRowWrapper implements Function2 {
    public final OfferGoal goal;
    public final GoalStatus status;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean expanded;
    public final String rewardText;
    public final int changed;

    public OfferGoalRowWrapper(OfferGoal goal, GoalStatus status, boolean isFirst, boolean isLast, boolean expanded,
            String rewardText, int changed) {
        this.goal = goal;
        this.status = status;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.expanded = expanded;
        this.rewardText = rewardText;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        // Bit 0 is ORed into the stored flags first, so 12 becomes 13, and then updateChangedFlags
        // remaps them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EarnScreenKt.OfferGoalRow(goal, status, isFirst, isLast, expanded, rewardText, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
