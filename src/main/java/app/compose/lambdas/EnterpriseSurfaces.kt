/*
 * Draws a shaped surface behind composable content, styled one of two ways: a caller's background
 * brush with a fixed deep shadow, or a gradient whose shadow depth and colors come from the
 * style's enum position. EnterpriseSurface picks one of these and applies it before clipping and
 * padding, then places content at the top start. Both paths end in a border that falls back to the
 * shared gradient from surfaceBrush. Only the style path responds to alpha and enabled.
 */
package app.compose.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.compose.components.AppColors
import app.theme.SpacingDp
import theme.ElevationDp
import theme.BorderDp

@Composable
fun EnterpriseSurface(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(SpacingDp.cornerRadius),
    style: ButtonColors2 = ButtonColors2.Raised,
    alpha: Float = 0.9f,
    enabled: Boolean = true,
    backgroundBrush: Brush? = null,
    borderBrush: Brush? = null,
    contentPadding: PaddingValues,
    content: @Composable BoxScope.() -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }

    // A non-null backgroundBrush takes priority: style, alpha and enabled are then ignored and the
    // shadow is always level4.
    val surfaceMod =
        if (backgroundBrush != null) {
            Modifier
                .shadow(
                    elevation = ElevationDp.level4,
                    shape = shape,
                    ambientColor = AppColors.appSurfaceOverlay
                        .copy(alpha = 0.62f),
                    spotColor = Color.White.copy(alpha = 0.04f),
                )
                .background(backgroundBrush, shape)
                .border(BorderDp.width, borderBrush ?: surfaceBrush(alpha = 1.0f), shape)
        } else {
            // Disabled surfaces scale alpha by 0.42, so the default 0.9 becomes about 0.378 for
            // every gradient stop.
            surfaceBorderModifier(
                modifier = Modifier,
                shape = shape,
                style = style,
                alpha = if (enabled) alpha else alpha * 0.42f,
            )
        }

    // The surface styling comes before clip, so the shadow, background and border are not clipped;
    // padding comes after it, so content is inset and still clipped to the shape.
    Box(
        modifier =
            modifier
                .then(surfaceMod)
                .clip(shape)
                .then(Modifier)
                .padding(contentPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}

/**
 * Each stop's alpha replaces the color's own and is scaled by alpha: at 1.0 the four stops run
 * 0.18, 0.72, 0.48, 0.04 from top to bottom.
 */
fun surfaceBrush(alpha: Float): Brush =
    Brush.verticalGradient(
        listOf(
            Color.White.copy(alpha = 0.18f * alpha),
            AppColors.appBorderStrong.copy(alpha = 0.72f * alpha),
            AppColors.appBorder
                .copy(alpha = 0.48f * alpha),
            Color.White.copy(alpha = 0.04f * alpha),
        ),
    )

// Shadow depth and gradient stops follow the style's position in its enum.
fun surfaceBorderModifier(
    modifier: Modifier,
    shape: Shape,
    style: ButtonColors2,
    alpha: Float,
    highlightAlpha: Float = 0.82f,
): Modifier {
    // Ordinals 0 and 3 share level1; any constant past the fourth throws, so a new style needs a
    // branch here and in tokens.
    val elevation =
        when (style.ordinal) {
            0 -> ElevationDp.level1
            1 -> ElevationDp.level2
            2 -> ElevationDp.level3
            3 -> ElevationDp.level1
            else -> throw NoWhenBranchMatchedException()
        }
    val tinted = modifier.shadow(
        elevation = elevation,
        shape = shape,
        ambientColor = AppColors.appSurfaceOverlay
            .copy(alpha = 0.62f),
        spotColor = Color.White.copy(alpha = 0.04f),
    )

    val tokens =
        when (style.ordinal) {
            0 -> listOf(AppColors.appTextSecondary, AppColors.appTextPrimary)
            1 -> listOf(AppColors.appAccent, AppColors.appSurfaceTint, AppColors.appTextPrimary)
            2 -> listOf(AppColors.appSurfaceTint, AppColors.appAccent, AppColors.appTextPrimary)
            3 -> listOf(AppColors.appSurfaceOverlay, AppColors.appTextPrimary, AppColors.appTextSecondary)
            else -> throw NoWhenBranchMatchedException()
        }
    // All stops get the same clamped alpha, which overwrites the tokens' own; for example, alpha
    // 1.2 becomes 1.0.
    val listOf1 =
        tokens.map { token ->
            token.copy(alpha = alpha.coerceIn(0f, 1f))
        }
    val backgroundBrush = Brush.verticalGradient(listOf1)

    // highlightAlpha 0.82 dims the border gradient, turning its top stop from 0.18 into about
    // 0.148.
    return tinted
        .background(backgroundBrush, shape)
        .border(BorderDp.width, surfaceBrush(highlightAlpha), shape)
}
