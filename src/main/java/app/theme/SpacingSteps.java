package app.theme;

import androidx.compose.ui.unit.Dp;

/**
 * Spacing steps in dp, each named after its value: step2 is 2 dp.
 */
public abstract class SpacingSteps {

  public static final float step2 = Dp.constructor_impl(2);

  public static final float step8 = Dp.constructor_impl(8);

  public static final float step12 = Dp.constructor_impl(12);

  public static final float step20 = Dp.constructor_impl(20);
}
