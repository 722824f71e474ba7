/*
 * Fills the whole area with the app surface overlay color, optionally stacks a glow layer and
 * three translucent gradient washes on it, then draws the caller's content on top. Children of the
 * Box are drawn in order, so each wash lies over the one before and the content lies over all of
 * them.
 */
package b5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import app.compose.components.LiquidBackgroundGlows
import app.compose.components.AppColors

@Composable
fun EnterpriseScreenFrame(
    modifier: Modifier,
    showGradients: Boolean = true,
    backgroundColor: Color,
    content: @Composable BoxScope.() -> Unit
) {
    // The passed background color is not applied; the surface overlay color is always used.
    val appOverlay = AppColors.appSurfaceOverlay
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(appOverlay)
    ) {
        // When showGradients is false, the flat overlay fill is the only thing under the content.
        if (showGradients) {
            LiquidBackgroundGlows(modifier = Modifier.fillMaxSize())
            // Vertical wash: overlay alpha climbs from .08 at the top to .58 at the bottom, so the
            // lower part of the screen is shaded more.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                appOverlay.copy(alpha = .08f),
                                appOverlay.copy(alpha = .30f),
                                appOverlay.copy(alpha = .58f)
                            )
                        )
                    )
            )
            // Four evenly spaced stops sit at 0, 1/3, 2/3 and 1 of the width. Alpha .34 at both
            // edges fades to clear, and the middle third stays fully transparent.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                appOverlay.copy(alpha = .34f),
                                Color.Transparent,
                                Color.Transparent,
                                appOverlay.copy(alpha = .34f)
                            )
                        )
                    )
            )
            // No center is given, so the gradient is centered in the box. The radius is in pixels,
            // not dp, so the faint 3.5% white glow spreads farther on low-density screens.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.radialGradient(
                            listOf(AppColors.appWhite.copy(alpha = 0.035f), Color.Transparent),
                            radius = 760f
                        )
                    )
            )
        }
        // The content is drawn last, so it sits above every background layer.
        content()
    }
}
