/*
 * Three fixed sizes in dp, a padding, a spacing and a logo size, built once as static float
 * constants.
 */
package app.referral.ui;

import androidx.compose.ui.unit.Dp;

/**
 * Consistent spacing for the referral screen.
 */
public abstract class Dimens2 {
    public static final float screenPadding = Dp.constructor_impl(16);
    public static final float cardSpacing = Dp.constructor_impl(12);
    public static final float logoSize = Dp.constructor_impl(80);
}
