/*
 * Builds the outline for TabNotchShape. From the rounded left corner the path runs along the top
 * and dips through two cubic curves into a centred notch. It then rises to the rounded right
 * corner and runs down the sides and across a straight bottom.
 */
package app.compose.components;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * Shape with rounded top corners and a notch curving down into the centre of the top edge.
 */
public final class TabNotchShape implements Shape {

    public final float notchRadius;

    public final float notchPadding;

    public final float cornerRadius;

    /**
     * All three values are in dp and are converted to pixels with the density when the outline is
     * built.
     */
    public TabNotchShape(float f, float f2, float f3) {
        this.notchRadius = f;
        this.notchPadding = f2;
        this.cornerRadius = f3;
    }

    @Override
    public final Outline createOutline_Pq9zytI(long size, LayoutDirection layoutDirection, Density density) {
        layoutDirection.getClass();
        density.getClass();
        Path path = AndroidPath_androidKt.Path();
        float width = Size.getWidth_impl(size);
        float height = Size.getHeight_impl(size);
        float radiusPx = notchRadius * density.getDensity();
        float paddingPx = notchPadding * density.getDensity();
        float cornerPx = cornerRadius * density.getDensity();

        path.moveTo(0f, cornerPx);
        path.quadraticTo(0f, 0f, cornerPx, 0f);

        // Centres the notch, which spans 2 × (radius + padding). Example: width 360 px, radius 40
        // px and padding 16 px give a start of 124 and an end of 236, with the deepest point at x
        // 180, 40 px down.
        float notchStart = (width - ((radiusPx + paddingPx) * 2f)) / 2f;
        path.lineTo(notchStart, 0f);

        // Curve down into the notch and back up to the top edge
        float curveStart = notchStart + paddingPx;
        // The first curve ends at the notch bottom, radius px below the top edge, and the second
        // mirrors it back up to the top edge.
        path.cubicTo(curveStart, 0f, curveStart, radiusPx, curveStart + radiusPx, radiusPx);

        path.cubicTo(curveStart + (radiusPx * 2f), radiusPx, curveStart + (radiusPx * 2f), 0f, notchStart + ((radiusPx + paddingPx) * 2f), 0f);

        path.lineTo(width - cornerPx, 0f);
        path.quadraticTo(width, 0f, width, cornerPx);
        path.lineTo(width, height);
        path.lineTo(0f, height);
        path.close();
        return new Outline.Generic(path);
    }
}
