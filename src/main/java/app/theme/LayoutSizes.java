package app.theme;

import androidx.compose.ui.unit.Dp;

/**
 * Layout bounds in dp: a 720 dp expanded width, a 520 dp image preview height and a 56 dp touch
 * target.
 */
public abstract class LayoutSizes {

  static {
    Dp.constructor_impl(360);
    Dp.constructor_impl(600);
  }

  public static final float maxWidthExpanded = Dp.constructor_impl(720);

  static {
    Dp.constructor_impl(560);
  }

  public static final float imagePreviewHeight = Dp.constructor_impl(520);

  static {
    Dp.constructor_impl(48);
  }

  public static final float minTouchTarget = Dp.constructor_impl(56);

  static {
    Dp.constructor_impl(104);
  }
}
