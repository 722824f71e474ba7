package app.theme;

import androidx.compose.ui.unit.Dp;

/**
 * Stroke widths as raw Dp floats: thin is 0.5 dp, thick is 1 dp.
 */
public abstract class StrokeWidths {

  public static final float thin = Dp.constructor_impl(0.5f);

  public static final float thick = Dp.constructor_impl(1);

  static {
    Dp.constructor_impl(1.5f);
  }
}
