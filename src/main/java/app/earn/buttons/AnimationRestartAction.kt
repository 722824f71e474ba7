/*
 * Packs many unrelated one-argument callbacks into a single Function1, with the branch chosen by
 * the integer kind fixed at construction. Each call to invoke casts its untyped argument to the
 * type its branch expects. It then does one of these: draws onto a DrawScope, sets
 * GraphicsLayerScope properties, builds an AnimatedContent transition, adds lazy list items, or
 * turns a model object or primitive into a key or value. An instance holds nothing but kind, so
 * one instance serves every call for its branch. An argument of the wrong type for the chosen kind
 * throws ClassCastException.
 */
package app.earn.buttons

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.config.AppLocale as RegionConfig
import com.privolia.app.models.NotificationInboxItem
import com.privolia.app.models.ReferredUser
import com.privolia.app.models.SupportTicket
import kotlin.coroutines.CoroutineContext
import kotlin.math.PI
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import lists.ListPlaceholders

// Shared single-argument lambda bodies, selected by [kind].
class AnimationRestartAction(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The result type depends on kind. Drawing and layer branches return Unit from their with
     * blocks, transition branches return a ContentTransform, key branches return a string or an
     * id, and the fallback returns an Int.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kind 0 fills ten thin wedges that start at the center and reach past every edge,
            // each shaded by a radial gradient.
            0 -> with(p1 as DrawScope) {
                // Faint rays radiating from the center
                val cx = size.width / 2f
                val cy = size.height / 2f
                val burstCount = 10
                // With ten rays the step is 2π/10, about 0.628 radians (36 degrees), so ray i
                // starts at i × 36 degrees.
                val angStep = (PI * 2 / burstCount).toFloat()

                for (i in 0 until burstCount) {
                    val ang = i * angStep
                    val sectorPath = Path().apply {
                        moveTo(cx, cy)
                        // The radius is 1.2 times the longer side, so wedge tips lie outside the
                        // canvas. On a 200×100 area rad is 240, well past the farthest corner,
                        // which is about 112 from the center.
                        val rad = maxOf(size.width, size.height) * 1.2f
                        lineTo(cx + rad * kotlin.math.cos(ang), cy + rad * kotlin.math.sin(ang))
                        // The second edge lies 0.35 of a step further round, so each wedge spans
                        // about 12.6 degrees and leaves a gap of about 23.4 degrees before the
                        // next.
                        lineTo(cx + rad * kotlin.math.cos(ang + angStep * 0.35f), cy + rad * kotlin.math.sin(ang + angStep * 0.35f))
                        close()
                    }
                    // The gradient radius equals the wedge length, so the last, transparent stop
                    // falls exactly at the wedge tips.
                    drawPath(
                        path = sectorPath,
                        brush = Brush.radialGradient(
                            colors = listOf(Color(0xFF38BDF8).copy(alpha = 0.04f), Color(0xFF1E3A8A).copy(alpha = 0.02f), Color.Transparent),
                            center = Offset(cx, cy),
                            radius = maxOf(size.width, size.height) * 1.2f
                        )
                    )
                }
            }
            // Kind 1 draws a five-point polygon: a point at bottom center widens to 18% and 82% of
            // the width at a quarter of the height, then narrows to a top edge from 30% to 70%.
            1 -> with(p1 as DrawScope) {
                val w = size.width
                val h = size.height

                val cloakPath = Path().apply {
                    moveTo(w * 0.5f, h)
                    lineTo(w * 0.18f, h * 0.25f)
                    lineTo(w * 0.3f, 0f)
                    lineTo(w * 0.7f, 0f)
                    lineTo(w * 0.82f, h * 0.25f)
                    close()
                }
                // The translucent black fill is drawn first, and the gradient is then drawn over
                // the same path.
                drawPath(cloakPath, Color.Black.copy(alpha = 0.55f))
                drawPath(
                    cloakPath,
                    Brush.verticalGradient(
                        colors = listOf(
                            Color(0xFFF8FAFC),
                            Color(0xFFE2E8F0),
                            Color(0xFF94A3B8),
                            Color(0xFF475569),
                        )
                    )
                )

                val cx = w * 0.5f
                val headY = h * 0.32f
                // The head radius is a fixed 4.2 dp converted to pixels, so unlike the polygon it
                // does not scale with the draw area.
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(Color(0xFFBAE6FD), Color(0xFF38BDF8), Color(0xFF0369A1))
                    ),
                    radius = 4.2.dp.toPx(),
                    center = Offset(cx, headY)
                )
            }
            // Kinds 2 to 7 each cast the argument to Char and return whatever the matching
            // kotlin.time function returns.
            2 -> {
                kotlin.time.beta(p1 as Char)
            }
            3 -> {
                kotlin.time.a(p1 as Char)
            }
            4 -> {
                kotlin.time.gamma(p1 as Char)
            }
            5 -> {
                kotlin.time.alpha(p1 as Char)
            }
            6 -> {
                kotlin.time.b(p1 as Char)
            }
            7 -> {
                kotlin.time.delta(p1 as Char)
            }
            // Kinds 8 and 9 cast to CoroutineContext.Element and return the result of alpha on the
            // named dispatcher Key.
            8 -> {
                CoroutineDispatcher.Key.alpha(p1 as CoroutineContext.Element)
            }
            9 -> {
                ExecutorCoroutineDispatcher.Key.alpha(p1 as CoroutineContext.Element)
            }
            10 -> {
                DebugProbesImpl.beta(p1 as DebugProbesImpl.CoroutineOwner<*>)
            }
            // Returns the notification item's id unchanged.
            11 -> {
                (p1 as NotificationInboxItem).id
            }
            // Adds six items with no keys, each rendered by the shared placeholder content, and
            // returns Unit.
            12 -> {
                (p1 as LazyListScope).items(count = 6, key = null, itemContent = ListPlaceholders.placeholderItem)
            }
            // Kinds 13, 15 and 21 only set layer properties. Kind 13 drops alpha to 0.76 and
            // enlarges by 15%, 15 enlarges by 15% and leaves alpha alone, and 21 drops alpha to
            // 0.35 and enlarges by 25%.
            13 -> with(p1 as GraphicsLayerScope) {
                alpha = 0.76f
                scaleX = 1.15f
                scaleY = 1.15f
            }
            14 -> {
                (p1 as RegionConfig).tag
            }
            15 -> with(p1 as GraphicsLayerScope) {
                scaleX = 1.15f
                scaleY = 1.15f
            }
            16 -> {
                // The cast only checks the receiver type; the transition built below never reads
                // it.
                p1 as AnimatedContentTransitionScope<*>
                fadeIn() togetherWith fadeOut()
            }
            // New content fades in over 240 ms while old content fades out over 180 ms, so the old
            // content is gone 60 ms before the new is fully opaque.
            17 -> {
                p1 as AnimatedContentTransitionScope<*>
                (fadeIn(animationSpec = tween(240, easing = FastOutSlowInEasing))) togetherWith
                    (fadeOut(animationSpec = tween(180, easing = FastOutSlowInEasing)))
            }
            // Adds a scale from 90% on entry and to 90% on exit. Each scale lasts as long as the
            // fade it is combined with, 220 ms in and 180 ms out.
            18 -> {
                p1 as AnimatedContentTransitionScope<*>
                (fadeIn(animationSpec = tween(220, easing = FastOutSlowInEasing)) +
                    scaleIn(initialScale = 0.9f, animationSpec = tween(220))) togetherWith
                    (fadeOut(animationSpec = tween(180, easing = FastOutSlowInEasing)) +
                        scaleOut(targetScale = 0.9f, animationSpec = tween(180)))
            }
            // Prefixes the string, so "email" becomes "field_email".
            19 -> {
                "field_${p1 as String}"
            }
            // Joins elements with commas and no spaces, so a list of 1 and 2 gives "1,2".
            20 -> {
                (p1 as List<*>).joinToString(",")
            }
            21 -> with(p1 as GraphicsLayerScope) {
                alpha = 0.35f
                scaleX = 1.25f
                scaleY = 1.25f
            }
            // Joins four fields with underscores into one key. Two users give the same key only if
            // all four fields print the same.
            22 -> {
                val user = p1 as ReferredUser
                "${user.name}_${user.timestamp}_${user.earnedFromUser}_${user.accumulatedEarnings}"
            }
            // Kind 23 draws two overlapping figures, each a circle above a curved base, plus a
            // white four-point sparkle at the upper right. Later shapes paint over earlier ones.
            23 -> with(p1 as DrawScope) {
                val w = size.width
                val h = size.height
                val cx = w * 0.5f
                val cy = h * 0.5f
                val lightBlue = Color(0xFF7DD3FC)
                val blue = Color(0xFF38BDF8)
                val darkBlue = Color(0xFF0284C7)
                val cyanGlow = Color(0xFF0369A1)

                // Small circle, upper right
                val smallRadius = w * 0.13f
                // The small circle sits right of and above the center. Its gradient runs from its
                // top edge to its bottom edge, so the full colour range spans the circle.
                val smallCenter = Offset(cx + w * 0.18f, cy - h * 0.15f)
                drawCircle(
                    brush = Brush.verticalGradient(
                        listOf(blue.copy(alpha = 0.5f), cyanGlow.copy(alpha = 0.5f)),
                        startY = smallCenter.y - smallRadius,
                        endY = smallCenter.y + smallRadius
                    ),
                    radius = smallRadius,
                    center = smallCenter
                )

                // close() joins the two base points with a straight line. The control points at cy
                // + 0.1h lift the curve into a dome that rests on the line at cy + 0.36h.
                val path = Path().apply {
                    moveTo(cx + w * 0.04f, cy + h * 0.36f)
                    cubicTo(
                        cx + w * 0.04f, cy + h * 0.1f,
                        cx + w * 0.38f, cy + h * 0.1f,
                        cx + w * 0.44f, cy + h * 0.36f
                    )
                    close()
                }
                // This base is drawn before the large circle and the lower base, so both of those
                // cover part of it.
                drawPath(
                    path,
                    Brush.verticalGradient(
                        listOf(darkBlue.copy(alpha = 0.45f), cyanGlow.copy(alpha = 0.45f)),
                        startY = cy + h * 0.1f,
                        endY = cy + h * 0.36f
                    )
                )

                // Large circle with a highlight
                val largeRadius = w * 0.17f
                val largeCenter = Offset(cx - w * 0.1f, cy - h * 0.1f)
                drawCircle(
                    brush = Brush.verticalGradient(
                        listOf(lightBlue, darkBlue),
                        startY = largeCenter.y - largeRadius,
                        endY = largeCenter.y + largeRadius
                    ),
                    radius = largeRadius,
                    center = largeCenter
                )
                // The highlight radius is 35% of the large radius, and its center is shifted up
                // and left by 30% of that radius. With w = 100, largeRadius is 17, so the
                // highlight radius is 5.95 and it sits 5.1 px up and 5.1 px left.
                drawCircle(
                    color = Color.White.copy(alpha = 0.4f),
                    radius = largeRadius * 0.35f,
                    center = Offset(largeCenter.x - largeRadius * 0.3f, largeCenter.y - largeRadius * 0.3f)
                )

                // The front base spans from cx − 0.38w to cx + 0.18w and sits lower, at cy +
                // 0.42h, so it overlaps the back figure's base.
                val lowerPath = Path().apply {
                    moveTo(cx - w * 0.38f, cy + h * 0.42f)
                    cubicTo(
                        cx - w * 0.38f, cy + h * 0.1f,
                        cx + w * 0.18f, cy + h * 0.1f,
                        cx + w * 0.18f, cy + h * 0.42f
                    )
                    close()
                }
                drawPath(
                    lowerPath,
                    Brush.verticalGradient(
                        listOf(blue, cyanGlow),
                        startY = cy + h * 0.1f,
                        endY = cy + h * 0.42f
                    )
                )

                // Four-point sparkle
                val sparkleX = cx + w * 0.32f
                val sparkleY = cy - h * 0.3f
                // Each arm reaches 9% of the width from the sparkle center, and pinch is 28% of
                // the arm. With w = 100, arm is 9 and pinch is 2.52.
                val arm = w * 0.09f
                val pinch = arm * 0.28f
                // From each tip, a curve controlled by the center bends to a point pinch away on
                // the next axis. A straight line then runs out to that axis's tip, which gives
                // four narrow points.
                val sparkle = Path().apply {
                    moveTo(sparkleX, sparkleY - arm)
                    quadraticTo(sparkleX, sparkleY, sparkleX + pinch, sparkleY)
                    lineTo(sparkleX + arm, sparkleY)
                    quadraticTo(sparkleX, sparkleY, sparkleX, sparkleY + pinch)
                    lineTo(sparkleX, sparkleY + arm)
                    quadraticTo(sparkleX, sparkleY, sparkleX - pinch, sparkleY)
                    lineTo(sparkleX - arm, sparkleY)
                    quadraticTo(sparkleX, sparkleY, sparkleX, sparkleY - pinch)
                    close()
                }
                drawPath(sparkle, Color.White.copy(alpha = 0.9f))
            }
            // Kind 24 draws several parts. A rounded body runs from 30% to 95% of the height, with
            // a trapezoid neck from 14% down to 30% above it. A band covers their join, and a dark
            // mark of two dots and a diagonal line sits on the body.
            24 -> with(p1 as DrawScope) {
                val w = size.width
                val h = size.height
                val cx = w * 0.5f

                val bodyPath = Path().apply {
                    moveTo(cx - w * 0.18f, h * 0.3f) // Upper left
                    // Control points 48% and 50% of the width left of center make the side bulge
                    // well past the 18% endpoints before it comes back to 18% at the bottom.
                    cubicTo(cx - w * 0.48f, h * 0.42f, cx - w * 0.5f, h * 0.88f, cx - w * 0.18f, h * 0.95f) // Left curve
                    lineTo(cx + w * 0.18f, h * 0.95f) // Bottom
                    cubicTo(cx + w * 0.5f, h * 0.88f, cx + w * 0.48f, h * 0.42f, cx + w * 0.18f, h * 0.3f) // Right curve
                    close()
                }

                val bottleGlass = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF34D399),
                        Color(0xFF10B981),
                        Color(0xFF047857)
                    )
                )
                // The body is filled first so the neck and band paint over its top edge.
                drawPath(bodyPath, bottleGlass)

                val neckPath = Path().apply {
                    moveTo(cx - w * 0.24f, h * 0.14f) // Top left
                    lineTo(cx + w * 0.24f, h * 0.14f) // Top right
                    lineTo(cx + w * 0.16f, h * 0.3f)
                    lineTo(cx - w * 0.16f, h * 0.3f)
                    close()
                }
                // The band drawn next spans 28% to 35% of the height, across the 30% line where
                // neck meets body. At 40% of the width it is wider than the neck's 32% bottom
                // edge, so it hides the seam.
                drawPath(neckPath, Color(0xFF10B981))

                // Band across the neck
                drawRoundRect(
                    color = Color(0xFF047857),
                    topLeft = Offset(cx - w * 0.20f, h * 0.28f),
                    size = Size(w * 0.40f, h * 0.07f),
                    cornerRadius = CornerRadius(2f, 2f)
                )

                // The left dot is at (cx − 0.12w, 0.54h) and the right dot at (cx + 0.12w, 0.74h).
                // The round-capped line runs from upper right to lower left between them. With w =
                // 100 the line is 8 px thick and each dot has radius 5.5.
                val diagramColor = Color(0xFF064E3B)

                // Left dot
                drawCircle(diagramColor, w * 0.055f, Offset(cx - w * 0.12f, h * 0.54f))

                // Diagonal line
                drawLine(
                    color = diagramColor,
                    start = Offset(cx + w * 0.14f, h * 0.5f),
                    end = Offset(cx - w * 0.14f, h * 0.78f),
                    strokeWidth = w * 0.08f,
                    cap = StrokeCap.Round
                )

                // Right dot
                drawCircle(diagramColor, w * 0.055f, Offset(cx + w * 0.12f, h * 0.74f))
            }
            // Builds an id from the index, so 3 gives "faq_3".
            25 -> {
                "faq_" + (p1 as Int)
            }
            // Kind 26 draws the same shapes with the same proportions as kind 24, and only the
            // local names differ. A change to one branch does not carry over to the other.
            26 -> with(p1 as DrawScope) {
                val floatW = size.width
                val floatH = size.height
                val cx = floatW * 0.5f

                val bodyPath = Path().apply {
                    moveTo(cx - floatW * 0.18f, floatH * 0.3f) // Upper left
                    cubicTo(cx - floatW * 0.48f, floatH * 0.42f, cx - floatW * 0.5f, floatH * 0.88f, cx - floatW * 0.18f, floatH * 0.95f) // Left curve
                    lineTo(cx + floatW * 0.18f, floatH * 0.95f) // Bottom
                    cubicTo(cx + floatW * 0.5f, floatH * 0.88f, cx + floatW * 0.48f, floatH * 0.42f, cx + floatW * 0.18f, floatH * 0.3f) // Right curve
                    close()
                }

                val bottleGlass = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xFF34D399),
                        Color(0xFF10B981),
                        Color(0xFF047857)
                    )
                )
                drawPath(bodyPath, bottleGlass)

                val neckPath = Path().apply {
                    moveTo(cx - floatW * 0.24f, floatH * 0.14f) // Top left
                    lineTo(cx + floatW * 0.24f, floatH * 0.14f) // Top right
                    lineTo(cx + floatW * 0.16f, floatH * 0.3f)
                    lineTo(cx - floatW * 0.16f, floatH * 0.3f)
                    close()
                }
                drawPath(neckPath, Color(0xFF10B981))

                // Band across the neck
                drawRoundRect(
                    color = Color(0xFF047857),
                    topLeft = Offset(cx - floatW * 0.20f, floatH * 0.28f),
                    size = Size(floatW * 0.40f, floatH * 0.07f),
                    cornerRadius = CornerRadius(2f, 2f)
                )

                val diagramColor = Color(0xFF064E3B)

                // Left dot
                drawCircle(diagramColor, floatW * 0.055f, Offset(cx - floatW * 0.12f, floatH * 0.54f))

                // Diagonal line
                drawLine(
                    color = diagramColor,
                    start = Offset(cx + floatW * 0.14f, floatH * 0.5f),
                    end = Offset(cx - floatW * 0.14f, floatH * 0.78f),
                    strokeWidth = floatW * 0.08f,
                    cap = StrokeCap.Round
                )

                // Right dot
                drawCircle(diagramColor, floatW * 0.055f, Offset(cx + floatW * 0.12f, floatH * 0.74f))
            }
            // Checks that the argument is a String, then discards it and returns Unit.
            27 -> {
                p1 as String
                Unit
            }
            // Returns the ticket's id. Any kind outside 0 to 28 falls to the else branch, which
            // halves an Int and truncates toward zero, so 7 gives 3 and −7 gives −3.
            28 -> {
                (p1 as SupportTicket).id
            }
            else -> {
                (p1 as Int) / 2
            }
        }
    }
}
