/*
 * Spacing steps of 2, 8, 12 and 20 dp, as raw Dp floats.
 */
package app.theme;

import androidx.compose.ui.unit.DpKt;

public abstract class SpacingSteps {

  public static final float step2 = DpKt.getDp(2);

  public static final float step8 = DpKt.getDp(8);

  public static final float step12 = DpKt.getDp(12);

  public static final float step20 = DpKt.getDp(20);
}
