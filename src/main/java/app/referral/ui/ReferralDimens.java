/*
 * Layout sizes for the referral screen, built once as static float values in dp.
 */
package app.referral.ui;

import androidx.compose.ui.unit.Dp;

public abstract class ReferralDimens {
    public static final float horizontalPadding = Dp.constructor_impl(16);
    public static final float verticalPadding = Dp.constructor_impl(16);
    public static final float heroWidth = Dp.constructor_impl(260);
    public static final float heroHeight = Dp.constructor_impl(72);
    public static final float iconSpacing = Dp.constructor_impl(18);
    public static final float tierIconSize = Dp.constructor_impl(80);
    /**
     * A plain float literal, not built through Dp.constructor_impl like the other fields.
     */
    public static final float milestoneSpacing = 20.0f;
}
