/*
 * Draws a shimmer placeholder box. ShimmerItem works out which arguments changed or use defaults,
 * and skips the body when nothing changed. Otherwise it fills in defaults and builds a sized,
 * clipped box, then registers a restart lambda holding the final arguments.
 */
package app.compose.components;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;

public abstract class Shimmer {

    /**
     * changed packs per-parameter state bits in three-bit fields starting at bit 1 (masks 6, 48,
     * 384, 3072). In changedExtra, the values 1, 2, 4 and 8 mark modifier, width, height and shape
     * as defaulted.
     */
    public static final void ShimmerItem(float height, int changed, int changedExtra, Composer composer, Modifier modifier, Shape cornerShape, Dp width) {
        int dirty;
        Composer restartComposer = composer.startRestartGroup(485736861);
        // Bits of changedExtra mark parameters that take their default value
        int modifierDefault = changedExtra & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            if ((changed & 6) == 0) {
                dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
            } else {
                dirty = changed;
            }
        }
        int widthDefault = changedExtra & 2;
        if (widthDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= restartComposer.changed(width) ? 32 : 16;
        }
        int heightDefault = changedExtra & 4;
        if (heightDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.changed(height) ? 256 : 128;
        }
        int shapeDefault = changedExtra & 8;
        // Unlike the other parameters, a defaulted shape is marked 1024 rather than static, and
        // its bits (1024, 2048, 4096) are cleared by the -7169 mask once the default is in place.
        if ((changed & 3072) == 0) {
            dirty |= shapeDefault == 0 && restartComposer.changed(cornerShape) ? 2048 : 1024;
        }
        // Mask 1171 checks the restart bit and the low bit of each field, so the body is skipped
        // only when the composer is skipping and no field is marked changed. Example: modifier 2,
        // defaulted width 48, height 128 and shape 1024 give 1202, and 1202 & 1171 = 1170, so the
        // body is skipped.
        if ((dirty & 1171) == 1170 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            restartComposer.startDefaults();
            // When bit 1 of changed is set and defaults are still valid, the default assignments
            // are skipped, because a restart passes arguments that already hold them.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if (shapeDefault != 0) {
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier = Modifier.Companion;
                }
                if (widthDefault != 0) {
                    width = null;
                }
                if (heightDefault != 0) {
                    height = Dp.constructor_impl(20);
                }
                if (shapeDefault != 0) {
                    cornerShape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8));
                    dirty &= -7169;
                }
            }
            restartComposer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(485736861, dirty, -1, "com.example.app.compose.components.ShimmerItem (Shimmer.kt:24)");
            }
            Modifier sized = modifier;
            if (width != null) {
                sized = SizeKt.width_3ABfNKs(sized, width.unbox_impl());
            }
            // shimmerModifier is applied after clip, so the shimmer is drawn inside the clipping
            // shape.
            BoxKt.Box(ShimmerComponent.shimmerModifier(ClipKt.clip(SizeKt.height_3ABfNKs(sized, height), cornerShape)), restartComposer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // The saved lambda gets the defaulted arguments and the original flag words. The
            // constructor with Dp before float sets mode 1, which replays ShimmerItem.
            scope.updateScope(new ShimmerItemContent(modifier, width, height, cornerShape, changed, changedExtra));
        }
    }
}
