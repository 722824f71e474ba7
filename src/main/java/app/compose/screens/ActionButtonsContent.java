/*
 * Restart block for two bottom sheets that each take a primary and a secondary callback. When
 * invoked with a Composer, it re-runs the logout sheet if kind is 0 and the exit sheet for any
 * other kind. In both cases it passes the stored callbacks and flags.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.components.RoyalExitSheetKt;

public final class ActionButtonsContent implements Function2 {
    public final int kind;
    public final Function0<Unit> onPrimary;
    public final Function0<Unit> onSecondary;
    public final int changedFlags;

    /**
     * Takes changedFlags first, unlike the field order, so callers must keep this argument order.
     */
    public ActionButtonsContent(
            int changedFlags, int kind, Function0 onPrimary, Function0<Unit> onSecondary) {

        this.kind = kind;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.changedFlags = changedFlags;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;

                // The incoming changedArg is not used here. The stored flags get bit 0 set, which
                // Compose treats as forced, so the replayed sheet runs instead of skipping.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ProfileScreenKt
                        .RoyalLogoutSheet(onPrimary, onSecondary, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            default: {
                final Composer composer = (Composer) composerArg;

                final int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                RoyalExitSheetKt
                        .RoyalExitSheet(onPrimary, onSecondary, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }

}
