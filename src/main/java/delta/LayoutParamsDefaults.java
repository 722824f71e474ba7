/*
 * -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
 */
package delta;

import android.view.ViewGroup;

public abstract class LayoutParamsDefaults {

  public static final ViewGroup.LayoutParams wrapContent =
      new ViewGroup.LayoutParams(-2, -2);
}
