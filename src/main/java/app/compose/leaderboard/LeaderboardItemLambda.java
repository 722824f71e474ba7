/*
 * Restart lambda for two composables that share one field layout: a leaderboard rank row and a
 * promo code screen body. The constructor picks the variant and stores differently typed values in
 * the untyped primary, secondary and tertiary fields. Invoke casts them back for that variant, so
 * the field types only match the constructor that filled them.
 */
package app.compose.leaderboard;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.privolia.app.models.LeaderboardEntry;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose.screens.PromoCodeScreenKt;

public final class LeaderboardItemLambda implements Function2 {
    public final int changedFlags;
    public final boolean highlighted;
    public final Object primary;
    public final Object secondary;
    public final String title;
    public final int variant;
    public final List entries;
    public final Object tertiary;

    /**
     * Promo code form (variant 1): primary and tertiary hold one-argument callbacks and secondary
     * holds a no-argument callback, and all three are handed to the promo code content.
     */
    public LeaderboardItemLambda(String title, Function1 primary, boolean highlighted, List entries, Function0 secondary, Function1 tertiary, int changedFlags) {
        variant = 1;
        this.title = title;
        this.primary = primary;
        this.highlighted = highlighted;
        this.entries = entries;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    /**
     * Rank row form (variant 0): primary is the entry, secondary a nullable rank and tertiary a
     * modifier; entries is forwarded alongside them.
     */
    public LeaderboardItemLambda(List entries, LeaderboardEntry primary, Integer secondary, String title, boolean highlighted, Modifier tertiary, int changedFlags) {
        variant = 0;
        this.entries = entries;
        this.primary = primary;
        this.secondary = secondary;
        this.title = title;
        this.highlighted = highlighted;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both branches ignore the changed argument and rebuild the flags from changedFlags with
        // the lowest bit set; any variant other than 0 takes the promo code path.
        switch (variant) {
            case 0: {
                LeaderboardEntry entry = (LeaderboardEntry) primary;
                Integer rank = (Integer) secondary;
                Modifier modifier = (Modifier) tertiary;
                Composer composer = (Composer) composerObject;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LeaderboardScreenKt.rankEntryRow(entries, entry, rank, title, highlighted, modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onPrimary = (Function1) primary;
                Function0 onSecondary = (Function0) secondary;
                Function1 onTertiary = (Function1) tertiary;
                Composer composer = (Composer) composerObject;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PromoCodeScreenKt.promoCodeContent(title, onPrimary, highlighted, entries, onSecondary, onTertiary, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
