/*
 * Restart block for placeholder content sized by one spacing value. Kind 0 re-runs the profile
 * placeholder and any other kind re-runs the shimmer, each with the stored spacing and flags.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.components.ShimmerComponent;

public final class SpacedContentAction implements Function2 {
    public final int kind;
    public final float spacing;
    public final int flags;

    public SpacedContentAction(float spacing, int changed, int kind) {
        this.kind = kind;
        this.spacing = spacing;
        // Holds the constructor's changed argument; it is used only when replaying, with bit 0
        // set.
        this.flags = changed;
    }


    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch(kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();

                // The incoming changedArg is cast and dropped, so the target receives the stored
                // flags instead.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ProfileScreenKt.ProfilePlaceholder(spacing, composer, updatedFlags);
                return Unit.INSTANCE;
            }

            default: {
                final Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

                ShimmerComponent.Shimmer(this.spacing, composer, updatedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
