/*
 * Builds the outline for BottomWaveShape. The path runs along the top edge and down the right
 * side, then through two mirrored cubic curves that meet at the bottom centre, and closes back to
 * the top-left corner.
 */
package app.compose.components;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Rectangle whose bottom edge curves down to the full height at the centre
 * and sits higher by depth at both sides.
 */
public final class BottomWaveShape implements Shape {

    /**
     * Depth in dp; the outline multiplies it by the density to get pixels.
     */
    public final float depth;

    public BottomWaveShape(float f) {
        Dp.constructor_impl(0);
        this.depth = f;
    }

    @Override
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        // Calling getClass on each argument throws NullPointerException at once if it is null.
        layoutDirection.getClass();
        density.getClass();
        Path path = AndroidPath_androidKt.Path();
        float width = Size.getWidth_impl(size);
        float height = Size.getHeight_impl(size);
        // Example: depth 12 at density 2.5 gives 30 px, so both sides end 30 px above the bottom
        // edge.
        float depthPx = depth * density.getDensity();

        path.moveTo(0f, 0f);
        path.lineTo(width, 0f);
        path.lineTo(width, (height - depthPx));

        // Two curves meeting at the bottom centre
        float rightControl1 = width * 0.82f;
        float rightControl2 = width * 0.68f;
        // Each control point shares its y with the nearer end point, so the curve leaves the side
        // and reaches the centre level rather than at a corner.
        path.cubicTo(rightControl1, (height - depthPx), rightControl2, height, (width * 0.5f), height);

        float leftControl1 = width * 0.32f;
        float leftControl2 = width * 0.18f;
        path.cubicTo(leftControl1, height, leftControl2, (height - depthPx), 0f, (height - depthPx));

        path.close();
        return new Outline.Generic(path);
    }
}
