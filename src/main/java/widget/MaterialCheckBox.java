/*
 * A checkbox that can tint its button with colours taken from the Material theme.
 * setUseMaterialThemeColors stores the flag and either applies the theme tint list or clears the
 * tint. onAttachedToWindow applies the theme tint again only when the flag is set and no button
 * tint is present.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.privolia.app.R;

import com.google.android.material.color.MaterialColors;
import androidx.appcompat.widget.AppCompatCheckBox;

public final class MaterialCheckBox extends AppCompatCheckBox {
    /**
     * The rows pair in order with the four colours built below: enabled and checked, enabled and
     * unchecked, disabled and checked, disabled and unchecked. A negated attribute means that
     * state must be absent.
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

    private ColorStateList getMaterialThemeColorsTintList() {
        // The tint list is built on first use and cached in tintList, and later calls return the
        // same object.
        if (tintList == null) {
            int[] colors = new int[4];
            int s = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int s2 = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int s3 = MaterialColors.getColor(this, R.attr.colorSurface);
            // Each colour is layered over colorSurface. colorControlActivated is used at full
            // strength for enabled and checked, colorOnSurface at 0.54 for enabled and unchecked,
            // and colorOnSurface at 0.38 for both disabled states.
            colors[0] = MaterialColors.layer(s3, s, 1.0f);
            colors[1] = MaterialColors.layer(s3, s2, 0.54f);
            colors[2] = MaterialColors.layer(s3, s2, 0.38f);
            colors[3] = MaterialColors.layer(s3, s2, 0.38f);
            tintList = new ColorStateList(STATE_LIST, colors);
        }
        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs only when no button tint is set, so a tint applied earlier is kept.
        if (useThemeColors && getButtonTintList() == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean z) {
        useThemeColors = z;
        if (z) {
            setButtonTintList(getMaterialThemeColorsTintList());
        } else {
            setButtonTintList(null);
        }
    }
}
