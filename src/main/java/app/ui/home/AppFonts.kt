package app.ui.home

import androidx.compose.ui.text.font.FontFamily

/** Font families of the daily bonus texts. */
object AppFonts {
    /** The day counters' family, as in DailyBonusScreenKt. */
    val displayFontFamily = FontFamily.Monospace
}
