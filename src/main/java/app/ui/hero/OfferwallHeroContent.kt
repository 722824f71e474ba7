/*
 * Draws the offerwall hero as a column. The top row holds a circular back button, a centred title
 * and subtitle, and trailing space that balances the button; below it sits the title card. The
 * caller drives the collapse with four floats: revealProgress picks the title size,
 * collapsedTitleAlpha fades the subtitle, and contentAlpha and contentScale fade and scale the
 * card. Each faded part leaves composition once its alpha is 0.01 or less.
 */
package app.ui.hero

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.config.StringBundle

/**
 * The offerwall hero (HeroLambda kind 0 in plain form): back button and title row, then the
 * offerwall title card, which fades and shrinks as the hero collapses.
 */
@Composable
fun OfferwallHeroContent(
    topInset: Dp,
    contentAlpha: Float,
    contentScale: Float,
    revealProgress: Float,
    onClick: () -> Unit,
    strings: StringBundle,
    collapsedTitleAlpha: Float
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 18.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = topInset + 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before the background and clickable, so both the dark fill and the
            // press ripple stay within the 36 dp circle.
            Box(
                modifier = Modifier.size(36.dp).clip(CircleShape).background(Color(0xFF1E1E24)).clickable { onClick() },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", modifier = Modifier.size(18.dp), tint = Color.White)
            }
            Spacer(Modifier.weight(1f))
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The title drops from 20 sp to 18 sp once revealProgress passes 0.5. For example,
                // 0.6 gives 18 sp and 0.5 still gives 20 sp.
                Text(strings.heroTitle, color = Color.White, fontSize = if (revealProgress > 0.5f) 18.sp else 20.sp, fontWeight = FontWeight.Black)
                // Below the threshold the subtitle is removed rather than drawn invisible, so the
                // title column also loses its height.
                if (collapsedTitleAlpha > 0.01f) {
                    Text(strings.heroSubtitle, color = AppColors.colorSurface, fontSize = 10.5.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.graphicsLayer { alpha = collapsedTitleAlpha })
                }
            }
            Spacer(Modifier.weight(1f))
            // The two equal weights split the free space evenly, and this 36 dp spacer mirrors the
            // back button, so the title sits at the row's true centre.
            Spacer(Modifier.size(36.dp))
        }
        // The scale is applied in the graphics layer, so the card keeps its full layout size while
        // it shrinks visually. It gives up that space only when the alpha check removes it.
        if (contentAlpha > 0.01f) Column(
            modifier = Modifier.graphicsLayer {
                alpha = contentAlpha
                scaleX = contentScale
                scaleY = contentScale
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.size(10.dp))
            Text(strings.cardTitle, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Black)
            Spacer(Modifier.size(4.dp))
            Text(strings.cardSubtitle, color = AppColors.colorSurface, fontSize = 12.5.sp, fontWeight = FontWeight.Medium)
        }
    }
}
