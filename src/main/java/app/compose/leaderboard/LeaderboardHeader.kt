/*
 * Draws the leaderboard header: a top bar with a back button and a centered title, and below it a
 * collapsible section with the period selector and the top-three podium. The caller drives it
 * through fractions. Expansion fades the section in and removes it when near zero,
 * highlightFraction shrinks the title and lifts the section, and offsetX slides the section
 * sideways. These transforms happen in a graphics layer, so they move what is drawn without
 * changing the space the layout reserves.
 */
package app.compose.leaderboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.rememberStringBundle as appStrings
import com.privolia.app.models.LeaderboardEntry

/**
 * Holds no state, so the caller must recompose it with new values for any motion to appear.
 */
@Composable
private fun LeaderboardHeader(
    topSpacing: Float,
    expansion: Float,
    offsetX: Float,
    highlightFraction: Float,
    onBackClick: () -> Unit,
    subtitle: String,
    onSelect: (String) -> Unit,
    topThree: List<LeaderboardEntry>
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                top = (4f + topSpacing).dp, bottom = 4.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Box(
                modifier = Modifier.size(38.dp).offset(y = (-1.5).dp).clip(CircleShape)
                    .background(Color(0xFF1E1E24)).clickable { onBackClick() },
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "Back",
                    modifier = Modifier.size(18.dp),
                    tint = Color.White)
            }
            Spacer(modifier = Modifier.weight(1.0f))
            Text(text = appStrings().leaderboardTitle,
                color = Color.White,
                fontSize = if (highlightFraction > 0.5f) 18.5.sp else 21.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.3.sp)
            Spacer(Modifier.weight(1.0f))
            // Matches the back button's 38dp width, so the two equal weighted spacers keep the
            // title centered.
            Spacer(Modifier.size(38.dp))
        }
        // At or below 0.01 the section is not composed at all, so it takes no layout space.
        if (expansion > 0.01f) {
            Column(
                modifier = Modifier.fillMaxWidth().graphicsLayer {
                    // Clamped so an overshooting expansion never yields an alpha outside 0 to 1.
                    alpha = expansion.coerceIn(0f, 1f)
                    translationX = offsetX
                    // Lifts the section by a fraction of its own height; for example, 0.5 on a
                    // 200px section moves it up 100px.
                    translationY = -highlightFraction * size.height
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .padding(top = 1.dp, bottom = 4.dp),
                    contentAlignment = Alignment.Center
                ) {
                    PeriodSelector(subtitle, onSelect)
                }
                // The podium sits at the bottom center of this box, 6dp above the column's end.
                Box(
                    modifier = Modifier.fillMaxWidth()
                        .padding(bottom = 6.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    if (topThree.isNotEmpty()) {
                        top3Podium(topThree)
                    } else {
                        top3Podium(emptyList())
                    }
                }
            }
        }
    }
}
