/*
 * Builds the home screen's lazy list from captured values. When invoked with a LazyListScope, it
 * adds items in a fixed order: connection error, banners, rewards grid, streak card, offerwalls,
 * milestones and leaderboard. Each item is added only when its flag or data allows. Every item has
 * a distinct key and a content type, so the list can tell items apart and reuse layouts of the
 * same type. Banners and rewards fall back to shimmer placeholders while loading with no data.
 */
package app.ui.home;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.earn.ComposableSectionLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class HomeLazyListBuilder implements Function1 {
    public final LazyListState $listState;
    public final boolean $milestonesLoading;
    public final List $offerwalls;
    public final List $quests;
    public final boolean $showAllOfferwalls;
    public final boolean $showLeaderboard;
    public final boolean $showMilestones;
    public final boolean $showOfferwalls;
    public final boolean $showStreak;
    public final HomeData $state;
    public final Function1 $onAction;
    public final Function1 $onClaimMilestones;
    public final Context $context;
    public final boolean $isLoading;
    public final List $rewards;
    public final boolean $showConnectionError;

    public HomeLazyListBuilder(boolean showConnectionError, boolean isLoading, HomeData state, List rewards, boolean showStreak, boolean showOfferwalls, boolean showMilestones, boolean showLeaderboard, LazyListState listState, Context context, Function1 onAction, List offerwalls, boolean showAllOfferwalls, List quests, boolean milestonesLoading, Function1 onClaimMilestones) {
        this.$showConnectionError = showConnectionError;
        this.$isLoading = isLoading;
        this.$state = state;
        this.$rewards = rewards;
        this.$showStreak = showStreak;
        this.$showOfferwalls = showOfferwalls;
        this.$showMilestones = showMilestones;
        this.$showLeaderboard = showLeaderboard;
        this.$listState = listState;
        this.$context = context;
        this.$onAction = onAction;
        this.$offerwalls = offerwalls;
        this.$showAllOfferwalls = showAllOfferwalls;
        this.$quests = quests;
        this.$milestonesLoading = milestonesLoading;
        this.$onClaimMilestones = onClaimMilestones;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        HomeData state = this.$state;
        // Banners are read from the captured HomeData on every invocation, so that state must be
        // non-null.
        List banners = state.banners;
        LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        boolean showConnectionError = this.$showConnectionError;
        if (showConnectionError) {
            // Added first so the status message sits above all other content.
            lazyListScope.item("conn_error", "status", (Function3) ComposableSingletons$HomeScreenKt.connectionError);
        }
        boolean isLoading = this.$isLoading;
        Context context = this.$context;
        Function1 onAction = this.$onAction;
        // There are three outcomes. Loading with no banners shows the shimmer, and any banners
        // show the slider. Not loading with an empty list adds nothing, because both inner
        // branches fail.
        if (!isLoading || !banners.isEmpty()) {
            if (!banners.isEmpty()) {
                // Besides the action callback, the slider also receives the list state, the
                // context and the loading flag.
                lazyListScope.item("banners", "slider", (Function3) ComposableLambdaKt.composableLambdaInstance(73228072, true, new HomeContentLambda2(state, this.$listState, context, onAction, isLoading)));
            }
        } else {
            lazyListScope.item("banners_shimmer", "slider", (Function3) ComposableSingletons$HomeScreenKt.bannersShimmer);
        }
        List rewards = this.$rewards;
        // Same rule as the banners: the shimmer appears only while loading with no rewards, and
        // the real grid appears whenever rewards exist.
        if (!isLoading || !rewards.isEmpty()) {
            if (!rewards.isEmpty()) {
                lazyListScope.item("amazing_rewards", "grid", (Function3) ComposableLambdaKt.composableLambdaInstance(-1932262807, true, new ContentSectionLambda(rewards, 0, onAction)));
            }
        } else {
            lazyListScope.item("grid_shimmer", "grid", (Function3) ComposableSingletons$HomeScreenKt.gridShimmer);
        }
        if (this.$showStreak) {
            // LazyItemContent is built again for the leaderboard below. Its last argument, 0 here
            // and 1 there, separates the two cards, which share the content type card.
            lazyListScope.item("daily_streak", "card", (Function3) ComposableLambdaKt.composableLambdaInstance(-1488305919, true, new LazyItemContent(isLoading, state, onAction, 0)));
        }
        if (this.$showOfferwalls) {
            // The offerwall row depends only on the flag; the offerwall list itself is not checked
            // for emptiness here.
            lazyListScope.item("home_offerwalls", "row", (Function3) ComposableLambdaKt.composableLambdaInstance(801170498, true, new ComposableSectionLambda(this.$offerwalls, this.$showAllOfferwalls, onAction)));
        }
        if (this.$showMilestones) {
            // HomeContentLambda2 is built here from quest data and milestone callbacks, using a
            // different constructor than the banner slider.
            lazyListScope.item("daily_quests_milestone", "milestone_section", (Function3) ComposableLambdaKt.composableLambdaInstance(-1204320381, true, new HomeContentLambda2(this.$quests, this.$milestonesLoading, onAction, context, this.$onClaimMilestones)));
        }
        if (this.$showLeaderboard) {
            lazyListScope.item("leaderboard", "card", (Function3) ComposableLambdaKt.composableLambdaInstance(1085156036, true, new LazyItemContent(isLoading, state, onAction, 1)));
        }
        return Unit.INSTANCE;
    }
}
