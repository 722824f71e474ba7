package app.compose.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Shape of the hero frame: square top, bottom corners rounded by curve. */
class CurvedCornerShape(curve: Dp) : Shape by RoundedCornerShape(bottomStart = curve, bottomEnd = curve)
