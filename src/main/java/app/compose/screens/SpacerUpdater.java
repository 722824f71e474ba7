/*
 * Replays ProfileScreenKt.ProfileSpacer with the stored width and height when Compose calls it as
 * a restart lambda. It passes the stored changed bits, with the low bit set, through
 * updateChangedFlags, and reads the incoming int without using it.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerUpdater implements Function2 {
    public final float width;

    public final float height;

    public final int changed;

    public SpacerUpdater(float width, float height, int changed) {
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags come from construction time, not from the second argument.
        int flags = this.changed;
        ProfileScreenKt.ProfileSpacer(this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
