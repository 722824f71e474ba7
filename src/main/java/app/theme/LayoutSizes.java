/*
 * Layout sizes in dp: a 720 dp expanded max width, a 520 dp image preview height and a 56 dp
 * minimum touch target.
 */
package app.theme;

import androidx.compose.ui.unit.DpKt;

public abstract class LayoutSizes {

  static {
    DpKt.getDp(360);
    DpKt.getDp(600);
  }

  public static final float maxWidthExpanded = DpKt.getDp(720);

  static {
    DpKt.getDp(560);
  }

  public static final float imagePreviewHeight = DpKt.getDp(520);

  static {
    DpKt.getDp(48);
  }

  public static final float minTouchTarget = DpKt.getDp(56);

  static {
    DpKt.getDp(104);
  }
}
