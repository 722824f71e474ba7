/*
 * Replays a LeaderboardCard call with its stored list and select callback when the composition
 * runtime re-invokes the scope, passing on the composer it receives.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ListComposableLambda implements Function2 {
    public final List items;
    public final int kind;
    public final int changedFlags;
    public final Function0 onSelect;

    public ListComposableLambda(List items, Function0 onSelect, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Kind 0 and every other kind make the same call with the same arguments, so the kind
        // value does not change the output.
        switch (kind) {
            case 0:
                // The low bit marks the call as forced. The runtime's changed argument is ignored.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.LeaderboardCard(this.items, this.onSelect, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Neither branch casts the changed argument, so its type is never checked here.
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.LeaderboardCard(this.items, this.onSelect, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
