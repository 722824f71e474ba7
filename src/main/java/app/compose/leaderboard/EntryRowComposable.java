/*
 * Restart lambda shared by two composables: a podium pillar for a leaderboard entry, and a
 * standard entry row built from a modifier. The constructor used fixes the variant. The content
 * field holds either the entry or the modifier, so invoke casts it back according to the variant.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.models.LeaderboardEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.components.StandardComponents;

public final class EntryRowComposable implements Function2 {
    public final float height;
    public final Object content;
    public final boolean isSelected;
    public final int rank;
    public final int changedFlags;
    public final int variant;

    /**
     * Modifier form (variant 1). Here rank does not hold a rank: invoke treats it as the flags
     * value to adjust, and passes changedFlags through untouched as a final argument.
     */
    public EntryRowComposable(float height, Modifier modifier, boolean isSelected, int rank, int changedFlags) {
        this.variant = 1;
        this.height = height;
        this.content = modifier;
        this.isSelected = isSelected;
        this.rank = rank;
        this.changedFlags = changedFlags;
    }

    public EntryRowComposable(LeaderboardEntry leaderboardEntry, int rank, float height, boolean isSelected, int changedFlags) {
        this.variant = 0;
        this.content = leaderboardEntry;
        this.rank = rank;
        this.height = height;
        this.isSelected = isSelected;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Variant 0 forwards rank, height and selection to the pillar with adjusted changedFlags;
        // neither branch reads the incoming changed argument.
        switch (variant) {
            case 0: {
                LeaderboardEntry entry = (LeaderboardEntry) content;
                final Composer composer = (Composer) composerObject;
                LeaderboardScreenKt.podiumPillar(entry, rank, height, isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) content;
                final Composer composer = (Composer) composerObject;
                StandardComponents.standardEntryRow(height, modifier, isSelected, composer, RecomposeScopeImplKt.updateChangedFlags(rank | 1), changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
