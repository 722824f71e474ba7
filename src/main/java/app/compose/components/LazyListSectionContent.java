/*
 * Restart lambda for BannerSlider2. It keeps the list items, list state, click callback, flag and
 * change flags from one call, and replays that call with the composer it receives.
 */
package app.compose.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListSectionContent implements Function2 {
    public final List items;
    public final LazyListState listState;
    public final Function1 onItemClick;
    public final boolean flag;
    public final int changed;
    public final int changedExtra;
    /**
     * Selects one of three branches in invoke, and every branch makes the identical BannerSlider2
     * call.
     */
    public final int mode;

    /**
     * listState is passed on as the same reference, so the restarted slider works with the same
     * scroll state object.
     */
    public LazyListSectionContent(List items, LazyListState listState, Function1 onItemClick, boolean flag, int changed, int changedExtra, int mode) {
        this.mode = mode;
        this.items = items;
        this.listState = listState;
        this.onItemClick = onItemClick;
        this.flag = flag;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // No branch reads the int argument; only the composer is taken from the call.
        if (this.mode == 0) {
            Composer composer = (Composer) obj;
            // OR-ing in 1 flags the call as a restart before updateChangedFlags prepares the saved
            // bits for reuse.
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            BannerSlider2Kt.BannerSlider2(this.items, this.listState, this.onItemClick, this.flag, composer, updateChangedFlags, this.changedExtra);
            return Unit.INSTANCE;
        } else if (this.mode != 1) {
            Composer composer2 = (Composer) obj;
            int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            BannerSlider2Kt.BannerSlider2(this.items, this.listState, this.onItemClick, this.flag, composer2, updateChangedFlags2, this.changedExtra);
            return Unit.INSTANCE;
        } else {
            Composer composer3 = (Composer) obj;
            int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            BannerSlider2Kt.BannerSlider2(this.items, this.listState, this.onItemClick, this.flag, composer3, updateChangedFlags3, this.changedExtra);
            return Unit.INSTANCE;
        }
    }
}
