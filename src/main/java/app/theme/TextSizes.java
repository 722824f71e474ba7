/*
 * Text sizes in sp; getSp returns a TextUnit, whose packed value is held here as a long.
 */
package app.theme;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class TextSizes {

  public static final long title = TextUnitKt.getSp(20);

  static {
    TextUnitKt.getSp(13);
    TextUnitKt.getSp(16);
    TextUnitKt.getSp(14);
    TextUnitKt.getSp(12);
    TextUnitKt.getSp(12);
    TextUnitKt.getSp(10);
  }
}
