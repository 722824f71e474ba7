package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.compose.components.AppColors
import app.compose.components.CurvedHeroFrame
import app.compose.components.ShimmerCard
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

/** Hero of height in color (the curved hero frame); content is laid out in a column inside padding. */
@Composable
fun HeroContainer(color: Color, height: Dp, padding: PaddingValues, content: @Composable ColumnScope.() -> Unit) =
    CurvedHeroFrame(topGlow = color, height = height) {
        Column(Modifier.fillMaxWidth().padding(padding), content = content)
    }

/** Loading placeholder of a hero: a shimmering circle of diameter above a card of contentHeight. */
@Composable
fun ShimmerHero(diameter: Dp, contentHeight: Dp) {
    placeholderIcon(width = diameter, height = diameter, shape = CircleShape)
    ShimmerCard(height = contentHeight)
}
