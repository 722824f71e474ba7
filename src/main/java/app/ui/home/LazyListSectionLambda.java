/*
 * Restart lambda that replays one HomeContent call with the captured home state, the loading and
 * refreshing flags, both callbacks and the list state, whenever Compose recomposes that scope.
 */
package app.ui.home;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListSectionLambda implements Function2 {
    public final int $$changed;
    public final boolean $isAppLoading;
    public final boolean $isRefreshing;
    public final LazyListState $listState;
    public final Function1 $onAction;
    public final Function1 $onRefresh;
    public final HomeData $state;

    public LazyListSectionLambda(HomeData state, boolean isAppLoading, boolean isRefreshing, Function1 onAction, Function1 onRefresh, LazyListState listState, int changed) {
        this.$state = state;
        this.$isAppLoading = isAppLoading;
        this.$isRefreshing = isRefreshing;
        this.$onAction = onAction;
        this.$onRefresh = onRefresh;
        // The same LazyListState object is handed back on each replay, so scroll position held in
        // it carries over.
        this.$listState = listState;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object num) {
        Composer currentComposer = (Composer) composer;
        ((Integer) num).getClass();
        int changed = this.$$changed;
        // OR-ing 1 sets the force bit, so HomeContent runs its body instead of skipping on this
        // replay.
        HomeScreenKt.HomeContent(this.$state, this.$isAppLoading, this.$isRefreshing, this.$onAction, this.$onRefresh, this.$listState, currentComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
