/*
 * Captures every argument of a dayGrid call, including two words of changed flags, so the
 * composition runtime can replay the day grid when its recompose scope is re-run. Invoke receives
 * the composer from the runtime. It forwards the stored values unchanged, except that it
 * normalises the flags.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int day;
    public final int limit;
    public final Map extras;
    public final Function1 onAction;
    public final Modifier modifier;
    /**
     * Second flags word, passed to dayGrid after the first.
     */
    public final int changedFlags2;
    public final boolean today;
    public final BonusViewState viewState;
    /**
     * Boxed, so unlike the other int fields it can be null.
     */
    public final Integer maxCount;
    public final boolean visible;
    public final boolean loading;
    public final boolean dismissible;
    public final int changedFlags;

    public ScreenContentLambda(int day, boolean today, BonusViewState viewState, Integer maxCount, boolean visible, int limit, Map extras, boolean loading, boolean dismissible, Function1 onAction, Modifier modifier, int changedFlags, int changedFlags2) {
        this.day = day;
        this.today = today;
        this.viewState = viewState;
        this.maxCount = maxCount;
        this.visible = visible;
        this.limit = limit;
        this.extras = extras;
        this.loading = loading;
        this.dismissible = dismissible;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).intValue();
        // Only the first flags word gets bit 0, the force bit, and the second is normalised as
        // stored: stored words 0x10 and 0x24 go in as 0x11 and 0x24.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        DailyBonusScreenKt.dayGrid(this.day, this.today, this.viewState, this.maxCount, this.visible, this.limit, this.extras, this.loading, this.dismissible, this.onAction, this.modifier, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
