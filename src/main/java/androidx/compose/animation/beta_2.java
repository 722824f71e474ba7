/*
 * Bounds transform that passes the start and end rectangles to SharedTransitionScopeKt.alpha and
 * returns its finite animation spec.
 */
package androidx.compose.animation;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.ui.geometry.Rect;

public final class beta_2 implements BoundsTransform {
    @Override
    public final FiniteAnimationSpec transform(Rect rect, Rect rect2) {
        return SharedTransitionScopeKt.alpha(rect, rect2);
    }
}
