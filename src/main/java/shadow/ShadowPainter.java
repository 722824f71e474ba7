/*
 * Holds paints, a path and gradient stop tables for drawing soft shadows whose colour fades on one
 * base colour, from alpha 68 through 20 to 0.
 */
package shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    /**
     * The stop colour arrays start zeroed and are not filled here. The four-stop positions repeat
     * 0.0, which gives a hard step at the start.
     */
    public static final int[] THREE_STOP_COLORS = new int[3];
    public static final float[] THREE_STOP_POSITIONS = {0.0f, 0.5f, 1.0f};
    public static final int[] FOUR_STOP_COLORS = new int[4];
    public static final float[] FOUR_STOP_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint blurPaint;
    public final Path path = new Path();
    public final Paint shadowPaint;
    public final Paint shadowStartPaint = new Paint();
    public final Paint transparentPaint = new Paint();
    public final int shadowStartColor = ColorUtils.setAlphaComponent(-16777216, 68);
    public final int shadowMidColor = ColorUtils.setAlphaComponent(-16777216, 20);
    public final int shadowEndColor = ColorUtils.setAlphaComponent(-16777216, 0);

    {
        // The field initialisers above run first, so shadowStartColor is already set here.
        // blurPaint must be built after setStyle, because the Paint copy constructor takes
        // shadowPaint's settings at that moment.
        this.shadowStartPaint.setColor(this.shadowStartColor);
        this.transparentPaint.setColor(0);
        this.shadowPaint = new Paint(4);
        this.shadowPaint.setStyle(Paint.Style.FILL);
        this.blurPaint = new Paint(this.shadowPaint);
    }
}
