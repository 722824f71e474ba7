/*
 * Restart lambda for the leaderboard content composable. It captures the entries, footer flag,
 * title, selection and back callbacks, header height and the original changed flags, and forwards
 * them all with the fresh composer on each re-run.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaderboardContentComposable implements Function2 {
    public final List entries;
    public final boolean showFooter;
    public final String title;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final float headerHeight;
    public final int changedFlags;

    public LeaderboardContentComposable(List entries, boolean showFooter, String title, Function1 onSelect, Function0 onBack, float headerHeight, int changedFlags) {
        this.entries = entries;
        this.showFooter = showFooter;
        this.title = title;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.headerHeight = headerHeight;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument from the caller is ignored. The stored flags get their lowest bit
        // set and pass through updateChangedFlags, so the call uses adjusted first-composition
        // flags rather than new ones.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LeaderboardScreenKt.LeaderboardContent(this.entries, this.showFooter, this.title, this.onSelect, this.onBack, this.headerHeight, (Composer) composerObject, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
