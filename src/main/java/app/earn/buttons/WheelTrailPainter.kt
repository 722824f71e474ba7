/*
 * Draws the wheel's trail. The drag-start handler adds a moveTo to a shared Path and bumps a
 * shared counter. The painter strokes that same Path with BlendMode.Clear once the counter is
 * above zero, so both objects need the same Path and MutableIntState instances.
 */
package app.earn.buttons

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/** Draw path that transparently erases pixels from the trail layer. */
class WheelTrailPainter(
    val path: androidx.compose.ui.graphics.Path,
    val moveCount: MutableIntState,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (moveCount.intValue > 0) {
            scope.drawPath(
                path = path,
                color = Color.Transparent,
                style = Stroke(
                    width = scope.run { 44.dp.toPx() },
                    cap = StrokeCap.Round,
                    join = StrokeJoin.Round
                ),
                blendMode = BlendMode.Clear
            )
        }
    }
}

/** Starts a new trail segment at the given position and counts it. */
class WheelTrailDragStart(
    val path: Path,
    val moveCount: MutableIntState,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        path.moveTo(offset.x, offset.y)
        // Edits to the Path are not snapshot state, so bumping this counter is the change that
        // readers of moveCount can observe.
        moveCount.intValue = moveCount.intValue + 1
    }
}
