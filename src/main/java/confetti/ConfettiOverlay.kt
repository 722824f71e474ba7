/*
 * Turns the emitters into a fixed list of pieces whenever the list changes, then redraws every
 * piece each frame from the time elapsed since the effect began. Each piece is born one gap after
 * the one before, leaves the canvas centre at a random angle and speed, and follows a parabola.
 */
package confetti

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameMillis
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import particles.ConfettiEmitter
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

private class Piece(val bornMs: Long, val vx: Float, val vy: Float, val gravity: Float, val color: Color)

/** Draws the emitters' pieces bursting from the centre and falling under gravity while composed. */
@Composable
fun ConfettiOverlay(modifier: Modifier, emitters: List<ConfettiEmitter>) {
    val pieces = remember(emitters) {
        emitters.flatMap { emitter ->
            val gapMs = emitter.spec.emitRate * 1000f
            // Worked count: an emitRate of 0.05 gives a gapMs of 50, so a durationMillis of 2000
            // yields 40 pieces; a rate of zero or less yields none, instead of dividing by zero.
            val count = if (gapMs > 0f) (emitter.spec.durationMillis / gapMs).toInt() else 0
            List(count) { index ->
                val angle = Random.nextDouble(0.0, 2 * Math.PI)
                // Speed is a random 50 to 100 percent of the emitter's velocity.
                val speed = emitter.velocity * (0.5f + Random.nextFloat() / 2f)
                Piece((index * gapMs).toLong(), (cos(angle) * speed).toFloat(), (sin(angle) * speed).toFloat(),
                    emitter.gravity.value.toFloat(), Color(emitter.colors[index % emitter.colors.size]))
            }
        }
    }
    val elapsedMs = remember(emitters) { mutableLongStateOf(0L) }
    /**
     * Keyed on emitters, so a new list restarts the clock at zero with fresh pieces.
     */
    LaunchedEffect(emitters) {
        val start = withFrameMillis { it }
        // Writing the state on every frame invalidates the Canvas; the loop ends only when the
        // effect leaves composition.
        while (true) withFrameMillis { elapsedMs.longValue = it - start }
    }
    Canvas(modifier) {
        val now = elapsedMs.longValue
        for (piece in pieces) {
            if (now < piece.bornMs) continue
            // Time is counted in 16 ms frames: 160 ms after birth is 10 frames, so a gravity of
            // 0.5 adds 0.5 × 100 / 2 = 25 px of drop.
            val frames = (now - piece.bornMs) / 16f
            val x = center.x + piece.vx * frames
            val y = center.y + piece.vy * frames + piece.gravity * frames * frames / 2f
            drawRect(piece.color, topLeft = Offset(x, y), size = Size(12f, 8f))
        }
    }
}
