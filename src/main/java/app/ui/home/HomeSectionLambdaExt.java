/*
 * Restart lambda for GridCard. It stores every argument of one GridCard call plus three integer
 * masks, and replays the call whenever Compose recomposes that scope.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSectionLambdaExt implements Function2 {
    public final Integer $badgeCount;
    public final int $canClaimDayIndex;
    public final int $current;
    public final DayGridState $gridState;
    public final boolean $isEnabled;
    public final boolean $isPreview;
    public final Function0 $onClick;
    public final Function1 $onItemClick;
    public final int $state;
    public final Modifier $modifier;
    /**
     * A plain boolean snapshot of expanded, taken when the lambda was built. Every replay passes
     * this same captured value to GridCard.
     */
    public final boolean $expanded$delegate;
    public final int $$dirty$iv;
    public final int $$dirty;
    public final int $$dirty1;

    public HomeSectionLambdaExt(int current, int state, boolean expanded, DayGridState gridState, Integer badgeCount, boolean isEnabled, int canClaimDayIndex, Modifier modifier, boolean isPreview, Function1 onItemClick, Function0 onClick, int dirtyIv, int dirty, int dirty1) {
        this.$current = current;
        this.$state = state;
        this.$expanded$delegate = expanded;
        this.$gridState = gridState;
        this.$badgeCount = badgeCount;
        this.$isEnabled = isEnabled;
        this.$canClaimDayIndex = canClaimDayIndex;
        this.$modifier = modifier;
        this.$isPreview = isPreview;
        this.$onItemClick = onItemClick;
        this.$onClick = onClick;
        this.$$dirty$iv = dirtyIv;
        this.$$dirty = dirty;
        this.$$dirty1 = dirty1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer currentComposer = (Composer) composer;
        ((Integer) num).getClass();
        int dirtyIv = this.$$dirty$iv;
        // Only the first mask gets the force bit, so GridCard runs its body on replay.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(dirtyIv | 1);
        // The second mask is refreshed through updateChangedFlags but gets no force bit.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$dirty);
        // The third mask goes to GridCard as it was stored, without updateChangedFlags, unlike the
        // first two.
        DailyBonusScreenKt.GridCard(this.$current, this.$state, this.$expanded$delegate, this.$gridState, this.$badgeCount, this.$isEnabled, this.$canClaimDayIndex, this.$modifier, this.$isPreview, this.$onItemClick, this.$onClick, currentComposer, changedFlags, changedFlags1, this.$$dirty1);
        return Unit.INSTANCE;
    }
}
