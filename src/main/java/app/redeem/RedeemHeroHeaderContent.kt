/*
 * Draws a hero header as an object that can be passed wherever a composable BoxScope lambda is
 * expected: a bottom-anchored rate card with a header strip drawn over it at the top. All inputs
 * arrive as constructor fields, and invoke rebuilds the tree from them on each composition. The
 * rate card picks a country from title, or from the device when title is unusable. It then gets a
 * converter for that country, turns coins into a reward value, abbreviates it, and shows the coin
 * card and reward card side by side, then either a rate line or a shimmer while loading, then the
 * code label.
 */
package app.redeem

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.cards.CoinAmountCard
import app.compose.cards.RewardAmountCard
import app.compose.cards.abbreviateAmount
import app.compose.components.AppColors
import app.compose.components.CodeLabel
import app.compose.components.Shimmer
import ui.ComposeHelpers.addSpacer
import app.compose.leaderboard.GraphicsLayerBlock
import app.config.StringBundle
import app.config.rememberStringBundle as appStrings
import app.currency.countryFor
import common.workutils.Companion.detectCountry

/**
 * title serves as the country source for conversion and, when null, as one of the loading
 * triggers; compact only matters in combination with coins and title.
 */
internal class RedeemHeroHeaderContent(
    private val alpha: Float,
    private val delta: Float,
    private val offset: Float,
    private val coins: Long,
    private val title: String?,
    private val compact: Boolean,
    private val onClick: () -> Unit,
    private val state: StringBundle,
    private val context: Context,
    private val code: String
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Rate card, left out once alpha has dropped to near zero
            if (alpha > 0.01f) {
            // The remember is keyed on alpha, delta and offset, so the layer block is only rebuilt
            // when one of those inputs changes.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 26.dp)
                    .graphicsLayer(remember(alpha, delta, offset) { GraphicsLayerBlock(alpha, delta, offset, 3) }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Title row with a small star glyph on each side, both using the same faded indigo
                // tint.
                Row(
                    modifier = Modifier.padding(bottom = 3.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "✦",
                        modifier = Modifier.padding(end = 6.dp),
                        color = Color(0xFFC7D2FE).copy(alpha = 0.85f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Light
                    )
                    // The title is read from the remembered string bundle, while the subtitle
                    // below comes from the state field passed into the constructor.
                    Text(
                        text = appStrings().redeemTitle,
                        color = AppColors.titleColor,
                        fontSize = 16.5.sp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Normal,
                        fontFamily = FontFamily.Serif,
                        letterSpacing = 0.4.sp,
                        textAlign = TextAlign.Center
                    )
                    Text(
                        "✦",
                        modifier = Modifier.padding(start = 6.dp),
                        color = Color(0xFFC7D2FE).copy(alpha = 0.85f),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Light
                    )
                }
                Text(
                    text = state.heroSubtitle,
                    color = AppColors.colorSurface,
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.Medium,
                    letterSpacing = 0.2.sp,
                    textAlign = TextAlign.Center
                )
                addSpacer(10f, Modifier)

                // Loading can only be true in compact mode. For example, compact with 500 coins
                // and a null title gives true, compact with 500 coins and title "IN" gives false,
                // and non-compact is never loading whatever coins and title are.
                val loading = compact && (coins == 0L || title == null)
                // Falls back to the device's country when no usable one was passed
                val resolvedCountry = remember(title) {
                    // A blank title, or the literal text "null", counts as missing. Because the
                    // remember is keyed on title alone, a change of context by itself does not
                    // re-run detectCountry.
                    title?.takeIf { it.isNotBlank() && it != "null" }
                        ?: detectCountry(context)
                }
                // The remembers form a chain: country gives converter, converter gives value,
                // value gives text. A change in coins alone re-converts and re-abbreviates without
                // looking the converter up again.
                val converter = remember(resolvedCountry) { countryFor(resolvedCountry) }
                val value = remember(coins, converter) { converter.convert(coins) }
                val valueText = remember(value) { abbreviateAmount(value) }

                // Conversion row: coins card = reward card
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Both cards take weight 1f, so they split the width left over after the 32dp
                    // "=" circle and its 16dp of horizontal padding.
                    CoinAmountCard(
                        coins,
                        loading,
                        Modifier.weight(1f)
                    )
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF1E212D))
                            .border(1.dp, Color(0xFF3B4254), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Text("=", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Black)
                    }
                    RewardAmountCard(
                        valueText,
                        converter.currency,
                        loading,
                        Modifier.weight(1f)
                    )
                }
                Spacer(Modifier.height(10.dp))
                // While loading, a fixed 130 by 14 dp shimmer stands in for the rate line, so the
                // rate text is never built from a half-resolved converter.
                if (loading) {
                    Shimmer(
                        width = 130.dp,
                        height = 14.dp,
                        shape = RoundedCornerShape(4.dp)
                    )
                } else {
                    Box(
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // The fixed "100 Coins =" prefix assumes rateText describes the value of
                        // 100 coins for this converter.
                        Text(
                            text = "100 Coins = ${converter.rateText}",
                            color = Color.White.copy(alpha = 0.9f),
                            fontSize = 12.sp,
                            fontStyle = FontStyle.Italic,
                            fontWeight = FontWeight.ExtraBold,
                            letterSpacing = 1.5.sp,
                            textDecoration = TextDecoration.Underline,
                        )
                    }
                }
                addSpacer(12f, Modifier)
                Box(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The code string is shown as-is inside a box that only wraps its own width.
                    CodeLabel(code)
                }
            }
            }

            // Declared after the column, so it draws on top of it. It is shown even when alpha
            // hides the rate card, and gets the same coins, title, compact and offset inputs.
            HeroHeaderTop(coins, title, compact, offset, onClick, Modifier.align(Alignment.TopCenter))
        }
    }
}
