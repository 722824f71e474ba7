/*
 * Compose easing curves for animations; exit reuses the fastOutSlowIn instance and enter is a
 * cubic Bézier that starts fast and settles slowly.
 */
package app.theme;

import androidx.compose.animation.core.CubicBezierEasing;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;

public abstract class Easings {

  public static final Easing fastOutSlowIn = EasingKt.getFastOutSlowInEasing();

  public static final Easing linearOutSlowIn = EasingKt.getLinearOutSlowInEasing();

  public static final Easing linear = EasingKt.getLinearEasing();

  public static final Easing enter = new CubicBezierEasing(0.20f, 0.90f, 0.10f, 1.00f);

  /**
   * Same object as fastOutSlowIn, not a copy.
   */
  public static final Easing exit = fastOutSlowIn;

  static {
    new CubicBezierEasing(0.34f, 1.56f, 0.64f, 1.00f);
  }
}
