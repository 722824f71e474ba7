/*
 * A dp size scale from 4 to 32, stored as the raw float that backs Compose's Dp value class.
 */
package app.theme;

import androidx.compose.ui.unit.Dp;

public abstract class SizeDp {

  static {
    Dp.constructor_impl(2);
  }

  /**
   * constructor_impl returns the float inside a Dp, so these fields are plain floats in dp units.
   */
  public static final float size4 = Dp.constructor_impl(4);

  public static final float size8 = Dp.constructor_impl(8);

  public static final float size12 = Dp.constructor_impl(12);

  public static final float size16 = Dp.constructor_impl(16);

  public static final float size20 = Dp.constructor_impl(20);

  public static final float size24 = Dp.constructor_impl(24);

  public static final float size32 = Dp.constructor_impl(32);

  static {
    Dp.constructor_impl(24);
    Dp.constructor_impl(16);
    Dp.constructor_impl(20);
    Dp.constructor_impl(28);
  }
}
