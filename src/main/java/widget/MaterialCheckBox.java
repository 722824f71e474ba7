package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.privolia.app.R;

import color.ColorResolver;
import compat.CompatCheckBox;

public final class MaterialCheckBox extends CompatCheckBox {
    /**
     * Row order must match the colors array: enabled checked, enabled unchecked, disabled checked,
     * disabled unchecked.
     */
    public static final int[][] STATE_LIST = {{android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList tintList;
    public boolean useThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Built once and cached, so later theme changes are not picked up until tintList is set back
     * to null.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[4];
            int s = ColorResolver.resolve(R.attr.colorControlActivated, this);
            int s2 = ColorResolver.resolve(R.attr.colorOnSurface, this);
            int s3 = ColorResolver.resolve(R.attr.colorSurface, this);
            // Enabled checked uses the activated color at full opacity; the other states layer
            // on-surface over surface at 54% or 38%.
            colors[0] = ColorResolver.layer(1.0f, s3, s);
            colors[1] = ColorResolver.layer(0.54f, s3, s2);
            colors[2] = ColorResolver.layer(0.38f, s3, s2);
            colors[3] = ColorResolver.layer(0.38f, s3, s2);
            tintList = new ColorStateList(STATE_LIST, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors are applied only when no button tint is set, so a tint set by a caller is
        // kept.
        if (useThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        useThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            // Passing false clears the tint entirely; it does not restore an earlier one.
            setButtonTintList(null);
        }
    }
}
