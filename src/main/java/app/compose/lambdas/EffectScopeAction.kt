/*
 * Applies one of several animated visual effects to a Compose scope that arrives untyped, and the
 * integer kind picks both the effect and the scope type it expects. Kinds 5, 6 and 7 paint
 * gradient shapes on a DrawScope. Kind 10 draws the content and then lays a shimmer over it. Every
 * other kind writes the progress value into GraphicsLayerScope transform properties. The progress
 * State is read on each invocation, so every call uses the current animated value. Passing a scope
 * of the wrong type for the kind fails at the cast.
 */
package app.compose.lambdas

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.home.AccentColor
import app.ui.home.ActionButton
import app.ui.home.DefaultCardColor
import app.ui.home.darkCornerColor
import kotlin.ranges.coerceIn

/** Graphics-layer and draw actions driven by an animated [progress] value; [kind] selects the effect. */
class EffectScopeAction(private val progress: State<Float>, private val kind: Int) :
    Function1<Any?, Unit> {
    /**
     * The scope is cast according to kind before any use, so the caller must install this on a
     * draw block for kinds 5, 6 and 7, on a content-draw block for kind 10, and on a graphics
     * layer for all others.
     */
    override fun invoke(scope: Any?) {
        when (kind) {
            5 -> {
                val drawScope = scope as DrawScope
                // With height 1000 and progress 0.5 the parallax is 150 px, and the two ovals
                // below move by it in opposite directions.
                val parallax = drawScope.size.height * progress.value * 0.3f
                // The oval starts at minus 20% of the width and spans 140% of it, so it overhangs
                // both sides. The gradient's startY and endY shift by the same parallax as
                // topLeft, which keeps the fade aligned with the shape.
                drawScope.drawOval(
                    brush = Brush.verticalGradient(
                        listOf(DefaultCardColor.copy(alpha = 0.08f), Color.Transparent),
                        startY = drawScope.size.height * 0.05f + parallax,
                        endY = drawScope.size.height * 0.35f + parallax
                    ),
                    topLeft = Offset(-drawScope.size.width * 0.2f, drawScope.size.height * 0.05f + parallax),
                    size = Size(drawScope.size.width * 1.4f, drawScope.size.height * 0.35f)
                )
                // This oval subtracts parallax, so as progress grows it rises while the first oval
                // sinks.
                drawScope.drawOval(
                    brush = Brush.verticalGradient(
                        listOf(darkCornerColor.copy(alpha = 0.05f), Color.Transparent),
                        startY = drawScope.size.height * 0.1f - parallax,
                        endY = drawScope.size.height * 0.4f - parallax
                    ),
                    topLeft = Offset(drawScope.size.width * 0.1f, drawScope.size.height * 0.1f - parallax),
                    size = Size(drawScope.size.width * 1.3f, drawScope.size.height * 0.3f)
                )
            }

            6 -> {
                val drawScope = scope as DrawScope
                // The gradient alpha is scaled by progress: at progress 0 nothing shows and at 1
                // the centre reaches 0.18. The gradient and the circle share one radius, so the
                // fade ends exactly at the circle's edge.
                drawScope.drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            AccentColor.copy(alpha = 0.18f * progress.value),
                            Color.Transparent
                        ),
                        radius = drawScope.size.minDimension * 0.75f
                    ),
                    radius = drawScope.size.minDimension * 0.75f,
                    center = drawScope.center
                )
            }

            7 -> {
                val drawScope = scope as DrawScope
                // As progress goes from 0 to 1 the band's start moves from the left edge to the
                // right edge. The band runs diagonally across 75% of the width and the full
                // height.
                val shimmerOffset = drawScope.size.width * progress.value
                drawScope.drawRect(
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color.Transparent,
                            Color.White.copy(alpha = 0.05f),
                            AccentColor.copy(alpha = 0.4f),
                            Color.White.copy(alpha = 0.7f),
                            AccentColor.copy(alpha = 0.4f),
                            Color.White.copy(alpha = 0.05f),
                            Color.Transparent
                        ),
                        start = Offset(shimmerOffset, 0f),
                        end = Offset(shimmerOffset + drawScope.size.width * 0.75f, drawScope.size.height)
                    )
                )
            }

            10 -> {
                // The content is drawn first so the shimmer rectangle is painted on top of it
                // rather than under it.
                val drawScope = scope as ContentDrawScope
                drawScope.drawContent()
                // Nothing is drawn when progress is at or near 0 or 1, so no band shows while the
                // animation is at rest.
                if (progress.value > 0.001f && progress.value < 0.999f) {
                    // With width 200, progress 0 puts the band start at minus 200 and progress 1
                    // puts it at 300. The 140-wide band therefore enters from fully off the left
                    // and leaves fully off the right.
                    val shimmerStart = -drawScope.size.width + drawScope.size.width * 2.5f * progress.value
                    drawScope.drawRect(
                        brush = Brush.linearGradient(
                            colors = ActionButton.shimmerColors,
                            start = Offset(shimmerStart, 0f),
                            end = Offset(shimmerStart + drawScope.size.width * 0.7f, drawScope.size.height)
                        )
                    )
                }
            }

            else -> {
                val graphicsScope = scope as GraphicsLayerScope
                when (kind) {
                    0 -> {
                        // The progress value is used directly as degrees, so the animation must
                        // already run in degree units.
                        graphicsScope.rotationZ = progress.value
                    }

                    1 -> {
                        // Kinds 1, 2, 8, 9, 11, 14, 16 and 17, and every unlisted kind, apply the
                        // same uniform scale.
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    2 -> {
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    3 -> {
                        graphicsScope.alpha = progress.value
                    }

                    4 -> {
                        // The offset is a fraction of the layer height. Alpha only drops for
                        // negative progress: with height 100 and progress -0.3 the layer moves up
                        // 30 px at alpha 0.7, and any progress of 0 or more gives alpha 1.
                        graphicsScope.translationY = graphicsScope.size.height * progress.value
                        graphicsScope.alpha = (1f + progress.value).coerceIn(0f, 1f)
                    }

                    8 -> {
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    9 -> {
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    11 -> {
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    12 -> {
                        // Unlike kind 4, the value is used as raw pixels rather than scaled by the
                        // layer height.
                        graphicsScope.translationY = progress.value
                    }

                    13 -> {
                        graphicsScope.rotationZ = progress.value
                    }

                    14 -> {
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    15 -> {
                        graphicsScope.alpha = progress.value
                    }

                    16 -> {
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    17 -> {
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }

                    else -> {
                        // Any kind not listed above ends up here and is scaled uniformly.
                        graphicsScope.scaleX = progress.value
                        graphicsScope.scaleY = progress.value
                    }
                }
            }
        }
    }
}
