package app.compose.wallet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Canvas drawer of the sparkle backdrop (CurvedHeroFrame): draws count small white sparkles spread
 * evenly across the frame, alternating between the upper and lower half.
 */
class MultiActionFunction(private val count: Int) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) = with(drawScope) {
        for (i in 0 until count) {
            val x = size.width * (i + 0.5f) / count
            val y = size.height * if (i % 2 == 0) 0.25f else 0.6f
            drawCircle(Color.White.copy(alpha = 0.35f), radius = 2.dp.toPx(), center = Offset(x, y))
        }
    }
}
