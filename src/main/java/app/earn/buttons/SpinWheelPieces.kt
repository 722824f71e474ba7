/*
 * Draws the spin wheel's pieces on a Canvas: a radial glow, a pie of milestone segments turned by
 * progress degrees, and a pointer glyph.
 */
package app.earn.buttons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.font.FontWeight
import com.privolia.app.models.MilestoneItem

/** Soft glow behind the wheel. */
@Composable
fun SpinWheelStageLighting() {
    // The glow fades from translucent blue at the centre to transparent, with a radius of half the
    // shorter side.
    Canvas(Modifier.fillMaxSize()) {
        drawCircle(
            Brush.radialGradient(listOf(Color(0x3338BDF8), Color.Transparent), center = Offset(size.width / 2f, size.height / 2f)),
            radius = size.minDimension / 2f
        )
    }
}

/** The wheel: one segment per milestone in its start colour, turned by progress degrees. */
@Composable
fun SpinWheelTrail(milestones: List<MilestoneItem>, progress: Float, target: Float, modifier: Modifier) {
    Canvas(modifier) {
        // An empty list draws nothing, which also keeps the sweep from dividing by zero.
        if (milestones.isEmpty()) return@Canvas
        // The circle is split evenly, so 4 milestones give 90-degree segments starting at 0, 90,
        // 180 and 270.
        val sweep = 360f / milestones.size
        rotate(progress) {
            // A colorStart that parseColor rejects throws, and that segment falls back to the
            // fixed blue.
            milestones.forEachIndexed { i, m ->
                val color = runCatching { Color(android.graphics.Color.parseColor(m.colorStart)) }.getOrDefault(Color(0xFF4E65FF))
                // useCenter draws a filled pie slice instead of an arc line.
                drawArc(color, startAngle = i * sweep, sweepAngle = sweep, useCenter = true)
            }
        }
    }
}

/** Pointer at the top of the wheel. */
@Composable
fun MilestoneProgressLabel(value: Float, milestoneCount: Int, modifier: Modifier) {
    Text("▼", modifier, color = Color.White, fontWeight = FontWeight.Bold)
}
