/*
 * Draws the daily bonus header inside a box: a circular back button, a centred serif title between
 * fading gold rules and star glyphs, a subtitle, and a pill that shows streak progress out of
 * seven. Everything sits in one Column that fills the box and is pushed below the status bar. When
 * `compact` is true, the vertical padding, the spacers and the title size all shrink. Blank
 * localised strings fall back to built-in English text.
 */
package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.config.StringBundle

/**
 * Daily bonus header content: a back arrow, the serif italic title with ornaments,
 * the subtitle, and the streak count.
 *
 * @param strings Localised strings (`s0` title, `t0` subtitle, `l3` streak day label).
 * @param onBack   Back-arrow callback.
 * @param currentDay Current streak day.
 * @param compact  Tighter spacing for compact viewport.
 */
class DailyBonusBannerContent(
    private val strings: StringBundle,
    private val onBack: () -> Unit,
    private val currentDay: Int,
    private val compact: Boolean,
) {

    /**
     * Must be called from composable code.
     */
    @Composable
    fun invoke(scope: BoxScope) {
        // The title-row rules, the two star glyphs and the streak pill gradient all share this one
        // value, so their gold always matches.
        val gold = Color(0xFFF59E0B)

        // This is declared as a RowScope extension so that `weight` is available. The two rules
        // split the row's leftover width equally, which keeps the title centred.
        @Composable
        fun RowScope.ornateRule(reverse: Boolean) {
            // `reverse` picks the fade direction. The left rule (false) goes from transparent to
            // gold, so its gold end touches the title. The right rule (true) starts gold beside
            // the title and fades out, so both rules fade toward the outer edges.
            val brush = if (reverse) {
                Brush.horizontalGradient(listOf(gold.copy(alpha = 0.55f), Color.Transparent))
            } else {
                Brush.horizontalGradient(listOf(Color.Transparent, gold.copy(alpha = 0.55f)))
            }
            // This box has no content, so its width comes only from the weight, and the brush
            // paints a 1dp line.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .background(brush),
            )
        }

        // The padding depends on `compact`: 4dp vertical when compact, 6dp otherwise.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .padding(horizontal = 18.dp, vertical = if (compact) 4.dp else 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // ─────── Top bar: circular back arrow ───────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Clip comes before background and clickable, so both the fill and the touch
                // feedback follow the 36dp circle.
                Box(
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF1E1E24))
                        .clickable(onClick = { onBack() }),
                    contentAlignment = Alignment.Center,
                ) {
                    // The fixed description gives screen readers a label for the icon-only button.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        tint = Color.White,
                        modifier = Modifier.size(18.dp),
                    )
                }
                // This spacer takes all the width between the arrow and the trailing 36dp spacer,
                // which pushes the trailing spacer to the right edge.
                Spacer(Modifier.weight(1f))
                // Right spacer balances the back-arrow alignment.
                Spacer(Modifier.size(36.dp))
            }

            // The gap is 1dp when compact and 2dp otherwise.
            Spacer(Modifier.height(if (compact) 1.dp else 2.dp))

            // ─────── Title row: ornate divider · serif italic title · ornate divider ───────
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The stars, the gaps and the title take their own width, and the weighted rules
                // share what remains. For example, in a 300dp row where the fixed items use 180dp,
                // each rule gets 60dp.
                ornateRule(reverse = false)
                Spacer(Modifier.width(10.dp))
                Text(
                    text = "✦",
                    color = gold,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(end = 4.dp),
                )
                // `ifBlank` replaces an empty or whitespace-only `s0` with the fallback title. The
                // size drops from 20sp to 18sp when compact.
                Text(
                    text = strings.s0.ifBlank { "Daily Rewards" },
                    color = Color.White,
                    fontSize = if (compact) 18.sp else 20.sp,
                    fontStyle = FontStyle.Italic,
                    fontFamily = FontFamily.Serif,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.5.sp,
                    textAlign = TextAlign.Center,
                )
                Text(
                    text = "✦",
                    color = gold,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(start = 4.dp),
                )
                Spacer(Modifier.width(10.dp))
                ornateRule(reverse = true)
            }

            Spacer(Modifier.height(if (compact) 2.dp else 4.dp))

            // A blank `t0` falls back to the same way as the title.
            Text(
                text = strings.t0.ifBlank { "Claim daily coins & maintain your streak" },
                color = AppColors.colorAccent,
                fontSize = 11.sp,
                letterSpacing = 0.3.sp,
                textAlign = TextAlign.Center,
            )

            // The streak strip below is not full width, so it wraps its content. Its clip and
            // border use the same 100dp rounded shape, which is larger than the strip's height, so
            // both ends are fully round.
            Spacer(Modifier.height(if (compact) 8.dp else 14.dp))

            // ─────── Streak count strip ───────
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(100.dp))
                    .background(Brush.horizontalGradient(listOf(gold, Color(0xFFEF4444), gold)))
                    .border(1.dp, Color(0xFFFCD34D).copy(alpha = 0.6f), RoundedCornerShape(100.dp))
                    .padding(horizontal = 18.dp, vertical = if (compact) 4.dp else 6.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The emoji has no colour set, so it draws in its own glyph colours.
                Text(
                    text = "🔥",
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.width(8.dp))
                // The denominator is fixed at 7 and `currentDay` is not clamped. For example, 3
                // with an `l3` of "day" shows "3 / 7 DAY", while 9 would show "9 / 7". Kotlin's
                // `uppercase()` is locale-independent.
                Text(
                    text = "$currentDay / 7 ${strings.l3.uppercase()}",
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = AppFonts.displayFontFamily,
                )
            }
        }
    }
}
