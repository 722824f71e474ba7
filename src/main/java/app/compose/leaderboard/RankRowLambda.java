/*
 * Content block that draws one leaderboard row as a rank bar, marking it as the current user's row
 * when the ranks match. Compose passes the modifier, the composer and the changed flags, and the
 * modifier is the only per-call input read.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.GenericFontFamily;

import com.privolia.app.models.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RankRowLambda implements Function3 {
    public final LeaderboardEntry entry;
    public final float height;
    public final Integer currentUserRank;

    public RankRowLambda(LeaderboardEntry entry, float height, Integer currentUserRank) {
        this.entry = entry;
        this.height = height;
        this.currentUserRank = currentUserRank;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p1;
        Composer composer = (Composer) p2;
        int dirty = ((Number) p3).intValue();
        // If the caller left the modifier's flag bits unset, the composer decides: 4 if the
        // modifier changed, 2 if not.
        if ((dirty & 6) == 0) {
            dirty |= composer.changed(modifier) ? 4 : 2;
        }
        // The row is skipped only when the flags masked with 19 equal 18 and the composer is
        // skipping. A modifier marked changed (4) never passes this test, because bit value 2 is
        // then absent.
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-579871814, dirty, -1, "com.privolia.app.compose.screens.leaderboard.LeaderboardContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (LeaderboardScreen.kt:292)");
            }
            GenericFontFamily fontFamily = LeaderboardScreenKt.fontFamily;
            final int rank = this.entry.getRank();
            // The role is YOU only when currentUserRank is non-null and equals the entry's rank.
            // For example, currentUserRank 3 with entry rank 3 gives YOU, and a null
            // currentUserRank gives NORMAL for every row.
            EntryRole role = currentUserRank == null || rank != currentUserRank.intValue() ? EntryRole.NORMAL : EntryRole.YOU;
            // Masking dirty with 14 passes on just the modifier's flag bits, which become the
            // flags for the row's first parameter.
            LeaderboardScreenKt.rankBarRow(modifier, this.entry, this.height, role, composer, dirty & 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
