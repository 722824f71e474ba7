package app.theme

import androidx.compose.ui.unit.dp

/**
 * Fixed sizes held as Dp values. They go from 4 dp to 24 dp in 4 dp steps, then 32 dp.
 */
object SizeDp {

  init {
    2.dp
  }

  val size4 = 4.dp

  val size8 = 8.dp

  val size12 = 12.dp

  val size16 = 16.dp

  val size20 = 20.dp

  val size24 = 24.dp

  val size32 = 32.dp

  init {
    24.dp
    16.dp
    20.dp
    28.dp
  }

  // Further sizes that callers read
  val size26 = 26.dp
  val sizeSmall = size8
  val sizeMedium = size12
  val sizeLarge = size16
  val sizeXLarge = size24
  val sizeWide = size32
  val spacing = size12
  val spacerMedium = size12
  val textSpacing = size8
  val panelSpacing = size16
  val iconBadgePadding = size12
  val cardHorizontal = size16
  val cardVertical = size12
  val closeGap = size8
}
