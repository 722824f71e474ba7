/*
 * Restart lambda that re-invokes one of three composables taking a string and a one-argument
 * callback, chosen by the variant fixed at construction. When Compose asks this scope to redraw,
 * it calls invoke with a composer. The stored value and callback are passed on unchanged, and only
 * the flags are adjusted.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.components.AppNavigationRailKt;
import app.compose.components.RoyalNavigationBarKtKt;

public final class ComposableDelegate implements Function2 {
    public final int variant;
    public final String value;
    public final Function1 onSelect;
    public final int changedFlags;

    public ComposableDelegate(String value, int changedFlags, int variant, Function1 onSelect) {
        this.variant = variant;
        this.value = value;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Variant 0 draws the period selector, 1 the navigation bar, and any other number the
        // navigation rail; all three receive the same arguments.
        switch (this.variant) {
            case 0: {
                // The incoming changed argument is ignored; instead the flags captured at first
                // composition get their lowest bit set and pass through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                LeaderboardScreenKt.PeriodSelector(this.value, this.onSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RoyalNavigationBarKtKt.RoyalNavigationBar(this.value, this.onSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AppNavigationRailKt.AppNavigationRail(this.value, this.onSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
