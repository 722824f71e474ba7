/*
 * Draws a wheel of app names into a Compose DrawScope. It first paints an outer gradient ring with
 * dots that pulse, then one equal sector per app. Each sector gets a border line, an orb near its
 * edge and two lines of text. RadarSweepDrawer is itself a function of DrawScope, so it can be
 * passed wherever a draw lambda is expected. All inputs are constructor vals, so any change to
 * pulse1 or rotation needs a new instance. The app at index 0 is treated as the lead and drawn
 * with amber colours and larger text.
 */
package app.earn.buttons

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.StringBundle
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

// ── Radar Frame Drawer (Canvas) ────────────────────────────────────────────
class RadarSweepDrawer(
    val apps: List<String>,
    val pulse1: Float,
    val rotation: Float,
    val label: StringBundle
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // With no apps nothing is drawn, not even the ring, and sectorDeg never becomes an
        // infinite angle.
        if (apps.isEmpty()) return

        val cx = with(scope) { center.x }
        val cy = with(scope) { center.y }
        // Fits the smaller side of the canvas with a 2% margin, so a 300×200 area gives 100 × 0.98
        // = 98.
        val radius = minOf(scope.size.width, scope.size.height) / 2f * 0.98f

        // ── Background circle ring
        scope.drawCircle(
            brush = Brush.sweepGradient(
                colors = listOf(
                    Color(0xFF333A4D), Color(0xFF1E2330), Color(0xFF47516B),
                    Color(0xFF141722), Color(0xFF333A4D)
                ),
                center = scope.center
            ),
            radius = radius,
            center = scope.center
        )

        // The dark inner disc covers the gradient, leaving only the outer 10% of the radius
        // visible as a ring.
        scope.drawCircle(
            color = Color(0xFF090D18),
            radius = radius * 0.90f,
            center = scope.center
        )

        // Small dot ticks between the outer and inner circle
        val tickCount = 16
        // The dots sit midway through that ring, so a radius of 100 puts them at 95.
        val midR = (radius + radius * 0.90f) / 2f
        for (i in 0 until tickCount) {
            // Sixteen dots are spaced 22.5° apart, starting at the positive x axis and going
            // clockwise because screen y points down.
            val ang = (i * (360f / tickCount) * PI / 180.0).toFloat()
            val x = cx + cos(ang) * midR
            val y = cy + sin(ang) * midR
            val sz = with(scope) { 2.8.dp.toPx() }
            // Even dots take pulse1 as their alpha. As pulse1 goes from 0 to 1, odd dots fade from
            // 0.8 to 0.5.
            scope.drawCircle(
                color = if (i % 2 == 0) Color(0xFF38BDF8).copy(pulse1)
                else Color(0xFFE2E8F0).copy(0.8f - pulse1 * 0.3f),
                radius = sz,
                center = Offset(x, y)
            )
        }

        // ── Sweep slices
        val sliceRad = radius * 0.90f * 0.96f
        // sliceRad is 0.864 of radius, so the slices stay inside the inner disc. Border lines
        // start at 28% of sliceRad, which keeps the hub clear.
        val innerR = sliceRad * 0.28f
        // Each app gets an equal share of the circle; for example, 5 apps give 72° each.
        val sectorDeg = 360f / apps.size

        // Everything inside this block turns by rotation degrees about the centre. That includes
        // the native-canvas text, because it draws on the same transformed canvas.
        scope.rotate(rotation, pivot = scope.center) {
            apps.forEachIndexed { i, name ->
                val startAng = i * sectorDeg
                val isLead = i == 0

                // Radial gradient fill
                val sliceBrush = when {
                    // The lead slice gets a warm gradient, and the other slices alternate between
                    // two dark gradients by index parity.
                    i == 0 -> Brush.radialGradient(
                        colors = listOf(Color(0xFF3B2F17), Color(0xFF261E0E), Color(0xFF140F06)),
                        center = scope.center,
                        radius = sliceRad
                    )
                    i % 2 == 0 -> Brush.radialGradient(
                        colors = listOf(Color(0xFF1B1F2D), Color(0xFF121520), Color(0xFF0A0C14)),
                        center = scope.center,
                        radius = sliceRad
                    )
                    else -> Brush.radialGradient(
                        colors = listOf(Color(0xFF252B3E), Color(0xFF191D2C), Color(0xFF0F121C)),
                        center = scope.center,
                        radius = sliceRad
                    )
                }

                // useCenter fills a closed wedge. Its startAngle uses the same
                // clockwise-from-x-axis degrees as the cos/sin positions below.
                scope.drawArc(
                    brush = sliceBrush,
                    startAngle = startAng,
                    sweepAngle = sectorDeg,
                    useCenter = true,
                    topLeft = Offset(cx - sliceRad, cy - sliceRad),
                    size = Size(sliceRad * 2, sliceRad * 2)
                )

                // Sector border line
                val radStart = (startAng * PI / 180.0).toFloat()
                // The border runs along each sector's start edge, from innerR out to sliceRad.
                val lineStartX = cx + cos(radStart) * innerR
                val lineStartY = cy + sin(radStart) * innerR
                val lineEndX = cx + cos(radStart) * sliceRad
                val lineEndY = cy + sin(radStart) * sliceRad
                scope.drawLine(
                    color = Color(0xFF64748B).copy(alpha = 0.45f),
                    start = Offset(lineStartX, lineStartY),
                    end = Offset(lineEndX, lineEndY),
                    strokeWidth = with(scope) { 1.2.dp.toPx() }
                )

                // Orb marker at end of sector boundary (outer edge)
                val orbR = with(scope) { 1.8.dp.toPx() }
                val orbColor = if (isLead) Color(0xFFFBBF24) else Color(0xFF94A3B8)
                // The orb sits 4dp inside the outer end of that border line.
                val oxEnd = cx + cos(radStart) * (sliceRad - with(scope) { 4.dp.toPx() })
                val oyEnd = cy + sin(radStart) * (sliceRad - with(scope) { 4.dp.toPx() })
                scope.drawCircle(color = orbColor, radius = orbR, center = Offset(oxEnd, oyEnd))

                // Centre-line angle for text
                val centreAng = startAng + (sectorDeg / 2f)

                // ── Native canvas for text along sector mid-line
                val textR = sliceRad * 0.64f
                // Text is anchored at 64% of sliceRad on the sector's mid-angle. For example, with
                // 4 apps, sector 1 is centred at 135°.
                val tRad = centreAng * PI / 180.0
                val tx = cx + cos(tRad).toFloat() * textR
                val ty = cy + sin(tRad).toFloat() * textR

                val nc = scope.drawContext.canvas.nativeCanvas
                // The save/restore pair limits each slice's text rotation to that slice. Rotating
                // by centreAng + 90 makes the text run tangentially with its top facing outward.
                nc.save()
                // Rotate the canvas so the text follows the slice
                nc.rotate(centreAng + 90f, tx, ty)

                // The lead name is larger, amber and shadowed. Align.CENTER centres both lines on
                // tx.
                val amountPaint = Paint().apply {
                    color = if (isLead) android.graphics.Color.parseColor("#FBBF24") else android.graphics.Color.WHITE
                    textSize = with(scope) { (if (isLead) 13.5.sp else 12.sp).toPx() }
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                    setShadowLayer(4f, 0f, 2f, android.graphics.Color.BLACK)
                }
                val labelPaint = Paint().apply {
                    color = if (isLead) android.graphics.Color.parseColor("#FDE68A") else android.graphics.Color.parseColor("#94A3B8")
                    textSize = with(scope) { 8.sp.toPx() }
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                    textAlign = Paint.Align.CENTER
                    isAntiAlias = true
                }

                // App name with a star, the label below it
                nc.drawText("★ $name", tx, ty - with(scope) { 2.dp.toPx() }, amountPaint)
                // The name is drawn 2dp above the anchor and the label 9dp below it. Every slice
                // shows the same uppercased label text.
                nc.drawText(label.text.uppercase(), tx, ty + with(scope) { 9.dp.toPx() }, labelPaint)

                // Without this restore, the rotations would add up across slices.
                nc.restore()
            }
        }
    }
}
