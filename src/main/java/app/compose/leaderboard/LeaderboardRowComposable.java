/*
 * Restart lambda for a single rank bar row. It keeps the modifier, entry, row height, role style
 * and first-composition flags, and draws the row again with them when Compose re-runs the scope.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.models.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaderboardRowComposable implements Function2 {
    public final Modifier modifier;
    public final LeaderboardEntry entry;
    public final float height;
    public final EntryRole rowStyle;
    public final int changedFlags;

    public LeaderboardRowComposable(Modifier modifier, LeaderboardEntry entry, float height, EntryRole rowStyle, int changedFlags) {
        this.modifier = modifier;
        this.entry = entry;
        this.height = height;
        this.rowStyle = rowStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // The changed argument is unused; the stored flags, with the lowest bit set and passed
        // through updateChangedFlags, are sent instead.
        LeaderboardScreenKt.rankBarRow(this.modifier, this.entry, this.height, this.rowStyle, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
