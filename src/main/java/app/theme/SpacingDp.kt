package app.theme

import androidx.compose.ui.unit.dp

/**
 * Spacing values held as Dp values. spacingMax is 999 dp, far above the
 * other steps.
 */
object SpacingDp {

  init {
    8.dp
    12.dp
  }

  val spacing16 = 16.dp

  val spacing20 = 20.dp

  val spacing24 = 24.dp

  val spacing28 = 28.dp

  val spacing32 = 32.dp

  val spacingMax = 999.dp

  // Further spacings that callers read
  val spacing = spacing16
  val spacingLarge = spacing24
  val cornerRadius = spacing16
  val groupGap = spacing16
  val rowGap = 12.dp
}
