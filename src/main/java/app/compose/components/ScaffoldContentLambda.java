/*
 * Restart lambda for AppScaffold.Scaffold. It holds all arguments of one Scaffold call, including
 * the slot lambdas, background, insets and body, and replays the call with the composer it is
 * given.
 */
package app.compose.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScaffoldContentLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Slot lambdas are stored by reference and passed on as is, so a restart uses the same
     * instances captured at the original call.
     */
    public final Function2 topBar;
    public final Function2 bottomBar;
    public final Function2 floatingAction;
    public final Function2 content;
    public final long background;
    public final WindowInsets windowInsets;
    public final Function3 body;
    public final int changed;
    public final int changedExtra;

    public ScaffoldContentLambda(Modifier modifier, Function2 topBar, Function2 bottomBar, Function2 floatingAction, Function2 content, long background, WindowInsets windowInsets, Function3 body, int changed, int changedExtra) {
        this.modifier = modifier;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.floatingAction = floatingAction;
        this.content = content;
        this.background = background;
        this.windowInsets = windowInsets;
        this.body = body;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing in 1 marks the replay as a restart before updateChangedFlags adapts the stored
        // bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppScaffold.Scaffold(this.modifier, this.topBar, this.bottomBar, this.floatingAction, this.content, this.background, this.windowInsets, this.body, composer, updateChangedFlags, this.changedExtra);
        return Unit.INSTANCE;
    }
}
