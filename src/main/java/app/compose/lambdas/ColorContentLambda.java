/*
 * Restarts one of two badge composables with arguments captured at construction. The constructor
 * used fixes kind, and kind fixes whether content holds a MessageLevel or a Color. invoke casts
 * content back to match and forwards value, index and the forced change flags.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import app.compose.leaderboard.LeaderboardScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorContentLambda implements Function2 {
    // 0 restarts the level badge, any other value the coloured value badge
    public final int kind;
    /**
     * Holds a MessageLevel when kind is 0 and a Color otherwise; the cast in invoke relies on this
     * pairing.
     */
    public final Object content;
    public final long value;
    public final int baseFlags;
    public final int index;

    public ColorContentLambda(long value, Color color, int index, int baseFlags) {
        this.kind = 1;
        this.value = value;
        this.content = color;
        this.index = index;
        this.baseFlags = baseFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                MessageLevel messageLevel = (MessageLevel) this.content;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                long value = this.value;
                int index = this.index;
                // Setting bit 0 marks the restarted call as forced before updateChangedFlags
                // adjusts the captured bits.
                int flags = this.baseFlags | 1;
                EnterpriseNotificationKt.LevelBadge(messageLevel, value, index, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
            default: {
                Color color = (Color) this.content;
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                long value = this.value;
                int flags = this.baseFlags | 1;
                // ValueBadge takes value before color, the reverse of the level branch, which
                // passes its content first.
                LeaderboardScreenKt.ValueBadge(value, color, this.index, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Level-badge variant: kind 0 routes invoke to LevelBadge.
     */
    public ColorContentLambda(MessageLevel messageLevel, long value, int index, int baseFlags) {
        this.kind = 0;
        this.content = messageLevel;
        this.value = value;
        this.index = index;
        this.baseFlags = baseFlags;
    }
}
