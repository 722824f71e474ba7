/*
 * Two daily bonus composables. HeaderContent lays out a centred title, subtitle and day line from
 * the caller's string bundle. StreakInfoContent shows a hint box whose title depends on whether
 * today's bonus is claimed, with its text taken from rememberStringBundle.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.StringBundle
import app.config.rememberStringBundle

/** The daily bonus title, its subtitle and the streak's day count. */
@Composable
fun HeaderContent(isLandscape: Boolean, strings: StringBundle, onClaim: () -> Unit, streak: Int) {
    // The top padding is 12 dp in landscape and 24 dp otherwise, giving the shorter window more
    // room for the grid.
    Column(
        Modifier.fillMaxWidth().padding(top = if (isLandscape) 12.dp else 24.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(strings.s0, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
        Text(strings.t0, color = Color(0xFF94A3B8), fontSize = 13.sp)
        // The day label and the streak are joined by one space, so a streak of 3 prints the label
        // followed by " 3".
        Text("${strings.dayLabel} $streak", color = DefaultCardColor, fontSize = 14.sp, fontWeight = FontWeight.Black)
    }
}

/** Under the day grid: the streak hint, "come back tomorrow" once today is claimed. */
@Composable
fun StreakInfoContent(claimedToday: Boolean, hasPremium: Boolean, state: BonusStreak) {
    val strings = rememberStringBundle()
    // The subtitle is the same in both cases; only the title switches between the claimed and the
    // idle text.
    BlackBlurHintContainer(
        text = if (claimedToday) strings.claimedHintTitle else strings.idleHintTitle,
        subtitle = strings.hintSubtitle
    )
}
