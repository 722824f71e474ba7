/*
 * Compose spacing values in dp, from 16 to 32 in steps of 4, and a 999 dp value; each is kept as
 * Dp's raw float.
 */
package app.theme;

import androidx.compose.ui.unit.Dp;

public abstract class SpacingDp {

  static {
    Dp.constructor_impl(8);
    Dp.constructor_impl(12);
  }

  public static final float spacing16 = Dp.constructor_impl(16);

  public static final float spacing20 = Dp.constructor_impl(20);

  public static final float spacing24 = Dp.constructor_impl(24);

  public static final float spacing28 = Dp.constructor_impl(28);

  public static final float spacing32 = Dp.constructor_impl(32);

  public static final float spacingMax = Dp.constructor_impl(999);
}
