package app.compose.components

/** Rank look of a UserAvatar. */
enum class PaletteStyle {
    CHAMPION,
    MASTER,
    ELITE,
}
