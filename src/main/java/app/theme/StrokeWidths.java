/*
 * Stroke widths of 0.5 dp and 1 dp.
 */
package app.theme;

import androidx.compose.ui.unit.DpKt;

public abstract class StrokeWidths {

  public static final float thin = DpKt.getDp(0.5f);

  public static final float thick = DpKt.getDp(1);

  static {
    DpKt.getDp(1.5f);
  }
}
