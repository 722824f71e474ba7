package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.components.AppColors
import app.compose.components.shimmer

// Screen and hero colours that callers import from this package
val AppBackground = AppColors.appBackground
val HeroBackground = AppColors.heroBackground

/** Shimmering placeholder in shape; sized by width and height when both are given, else by modifier. */
@Composable
fun placeholderIcon(modifier: Modifier = Modifier, width: Dp? = null, height: Dp? = null, shape: Shape) {
    val sized = if (width != null && height != null) modifier.size(width, height) else modifier
    Box(sized.clip(shape).shimmer())
}
