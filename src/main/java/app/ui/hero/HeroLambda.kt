/*
 * Builds the header content for a hero screen and draws one of two layouts chosen by kind. Both
 * layouts share one shape: a top bar with a circular back button, a centered title and a subtitle
 * that shows only when visible enough, then a column that appears once revealProgress passes a
 * small threshold. Every input is a val, so a caller changes the output by passing new values to a
 * new instance. The keyed remember calls then rebuild the graphics layer blocks from those values.
 */
package app.ui.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.compose.hero.HeroArtwork
import app.compose.leaderboard.ScaleTranslationLambda
import ui.ComposeHelpers.addSpacer
import app.compose.screens.topPadding
import app.config.StringBundle
import app.earn.buttons.UiLambdaDispatcher
import app.ui.home.GraphicsLayerAnimator

/**
 * Implementing the composable function type lets an instance be passed wherever BoxScope content
 * is expected, such as a Box content slot. kind 0 selects the hero layout, and any other value
 * selects the promo layout.
 */
internal class HeroLambda(
    private val extraSpacing: Float,
    private val revealProgress: Float,
    private val slideOffset: Float,
    private val scale: Float,
    private val onBackClick: () -> Unit,
    private val strings: StringBundle,
    private val subtitleAlpha: Float,
    private val kind: Int,
) : @Composable (androidx.compose.foundation.layout.BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: androidx.compose.foundation.layout.BoxScope): Unit = when (kind) {
        // Hero layout: a gradient title over the card title and card subtitle.
        0 -> Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top bar row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = topPadding(4f, extraSpacing),
                        bottom = 4.dp
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back button
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF1E1E24))
                        .clickable { onBackClick() },
                    contentAlignment = Alignment.Center
                ) {
                    // The 18 dp icon is centered in the 36 dp circle, and its "Back" description
                    // is what accessibility services announce.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
                // Equal weights on this spacer and the one after the title split the spare width
                // evenly. The fixed 36 dp spacer at the end matches the back button, so the title
                // is centered in the whole row and not just in the space to the right of the
                // button.
                Spacer(Modifier.weight(1f))
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Font size falls as scale grows: scale 0.8 gives 18 sp, while 0.5 or less,
                    // such as 0.3, gives 20 sp. The brush spreads the four listed colors across
                    // the text from left to right.
                    Text(
                        text = strings.heroTitle,
                        style = TextStyle(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFFFFFFF),
                                    Color(0xFFF0F9FF),
                                    Color(0xFF38BDF8),
                                    Color(0xFFFFFFFF)
                                )
                            ),
                            fontSize = if (scale > 0.5f) 18.sp else 20.sp,
                            fontWeight = FontWeight.Black,
                            fontFamily = FontFamily.SansSerif,
                            letterSpacing = 1.2.sp,
                            shadow = androidx.compose.ui.graphics.Shadow(
                                color = Color(0xFF38BDF8).copy(alpha = 0.45f), blurRadius = 6f, offset =
                                    androidx.compose.ui.geometry.Offset(0f, 2f)
                            )
                        )
                    )
                    // Below 0.01 the subtitle is left out of composition, not drawn transparent,
                    // so it takes no height. An alpha of 0.005 removes it and 0.02 composes it.
                    if (subtitleAlpha > 0.01f) {
                        Text(
                            text = strings.heroSubtitle,
                            color = AppColors.colorSurface,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.4.sp,
                            modifier = Modifier.graphicsLayer(
                                remember(subtitleAlpha) {
                                    // Keyed on subtitleAlpha, so the same block is reused while
                                    // the alpha stays the same and a new one is built when it
                                    // changes. The object is passed as the graphicsLayer block, so
                                    // it runs in GraphicsLayerScope.
                                    GraphicsLayerAnimator(subtitleAlpha, 2)
                                }
                            )
                        )
                    }
                }
                Spacer(Modifier.weight(1f))
                Spacer(Modifier.size(36.dp))
            }

            // Revealed content, transformed through a graphics layer
            if (revealProgress > 0.01f) Column(
                modifier = Modifier.graphicsLayer(
                    remember(revealProgress, slideOffset, scale) {
                        // Keyed on all three inputs, so a change in any of them rebuilds the
                        // block. Because it sits on the whole revealed column, both texts move
                        // together.
                        ScaleTranslationLambda(revealProgress, slideOffset, scale, 1)
                    }
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // These two spacer calls set the gap above the card title and the gap between the
                // title and the subtitle.
                addSpacer(10f, Modifier)
                Text(
                    text = strings.cardTitle,
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Black
                )
                addSpacer(4f, Modifier)
                Text(
                    text = strings.cardSubtitle,
                    color = AppColors.colorSurface,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
        else -> Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 18.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Top bar row
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = topPadding(4f, extraSpacing),
                        bottom = 4.dp
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every kind other than 0 lands here. SpaceBetween stands in for the weighted
                // spacers: with three children, the two outer ones are both 36 dp wide, so the
                // title column still ends up centered. The offset draws the button 1.5 dp higher
                // without changing the space it takes in the row.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .offset(y = (-1.5).dp)
                        .clip(CircleShape)
                        .background(Color(0xFF1E1E24))
                        .clickable { onBackClick() },
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        modifier = Modifier.size(18.dp),
                        tint = Color.White
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Follows the same scale rule as the hero title, one size smaller: above 0.5
                    // gives 17 sp, otherwise 18 sp.
                    Text(
                        text = strings.promoTitle,
                        color = Color.White,
                        fontSize = if (scale > 0.5f) 17.sp else 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    if (subtitleAlpha > 0.01f) {
                        // Uses the same 0.01 threshold and keyed remember as the hero subtitle.
                        // Only the second argument passed to GraphicsLayerAnimator differs.
                        Text(
                            text = strings.promoLabel,
                            color = AppColors.colorSurface,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 0.4.sp,
                            modifier = Modifier.graphicsLayer(remember(subtitleAlpha) { GraphicsLayerAnimator(subtitleAlpha, 4) })
                        )
                    }
                }
                Spacer(Modifier.size(36.dp))
            }

            // Revealed content, transformed through a graphics layer
            if (revealProgress > 0.01f) Column(
                modifier = Modifier.graphicsLayer(
                    remember(revealProgress, slideOffset, scale) {
                        // Uses the same three keys as the hero branch, with a different final
                        // argument.
                        ScaleTranslationLambda(revealProgress, slideOffset, scale, 2)
                    }
                ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(4.dp))
                // The remember has no keys, so the UiLambdaDispatcher block is built once and kept
                // while this call stays in composition. Changes to revealProgress or scale do not
                // rebuild it, though it still moves with the enclosing column's layer.
                HeroArtwork(
                    modifier = Modifier
                        .size(86.dp)
                        .graphicsLayer(remember { UiLambdaDispatcher(15) })
                )
                addSpacer(6f, Modifier)
                // promoLabel is also the top-bar subtitle, so the same text shows twice whenever
                // both alpha thresholds are passed.
                Text(
                    text = strings.promoLabel,
                    color = AppColors.colorSurface,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
