/*
 * Calls podiumPedestal again with the captured position, leaderboard entry, height and modifier,
 * letting Compose restart that composable alone. It takes the Composer from the first argument and
 * ignores the second. The stored changed flags are ORed with 1 and passed through
 * updateChangedFlags.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.models.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LeaderboardEntryLambda implements Function2 {
    public final int position;
    public final LeaderboardEntry entry;
    public final float height;
    public final Modifier modifier;
    public final int changed;

    public LeaderboardEntryLambda(int position, LeaderboardEntry entry, float height, Modifier modifier, int changed) {
        this.position = position;
        this.entry = entry;
        this.height = height;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeScreenKt.podiumPedestal(position, entry, height, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
