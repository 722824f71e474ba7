/*
 * Reads the elevation overlay settings from the context's theme: whether it is enabled, the
 * overlay, accent and surface colors, and the screen density. Missing attributes fall back to
 * false or color 0.
 */
package elevation;

import android.content.Context;

import com.privolia.app.R;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlay {
    /**
     * Math.round gives 5 here.
     */
    public static final int defaultElevation = (int) Math.round(5.1000000000000005);
    public final int accentColor;
    public final float density;
    public final boolean enabled;
    public final int overlayColor;
    public final int surfaceColor;

    public ElevationOverlay(Context context) {
        boolean enabled2 = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        int color = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        int color2 = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        int color3 = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // Density converts dp to pixels, for example 2.0 on a screen where 1 dp is 2 px.
        float f = context.getResources().getDisplayMetrics().density;
        this.enabled = enabled2;
        this.overlayColor = color;
        this.accentColor = color2;
        this.surfaceColor = color3;
        this.density = f;
    }
}
