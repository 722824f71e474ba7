package theme

import androidx.compose.ui.graphics.Color

/**
 * Gathers the shared theme colors under one object so callers read them through one name.
 */
object AppPalette {
    val appBlack = com.privolia.app.compose.theme.appBlack
    val appSurface = com.privolia.app.compose.theme.appSurface
    val appSurfaceRaised = com.privolia.app.compose.theme.appSurfaceRaised
    val appSurfaceMuted = com.privolia.app.compose.theme.appSurfaceMuted
    val appSurfaceOverlay = com.privolia.app.compose.theme.appSurfaceOverlay
    val appBorder = com.privolia.app.compose.theme.appBorder
    val appBorderStrong = com.privolia.app.compose.theme.appBorderStrong
    val appTextPrimary = com.privolia.app.compose.theme.appTextPrimary
    val appTextSecondary = com.privolia.app.compose.theme.appTextSecondary
    val appTextMuted = com.privolia.app.compose.theme.appTextMuted
    val appAccent = com.privolia.app.compose.theme.appAccent
    val appError = com.privolia.app.compose.theme.appError
    /**
     * Scrim is appBlack at 0.78 alpha, so an opaque black keeps about 199 of 255 alpha steps.
     */
    val appBlackScrim = appBlack.copy(alpha = 0.78f)

    val appNavy = Color(0xFF111827)

    val appWhite = Color(0xFFFFFFFF)

    // Colors built but never stored
    init {
        Color(0xFFFFFFFF)
        Color(0xFFFAFAFC)
        Color(0xFFF0F1F4)
        Color(0xFFD8DAE0)
        Color(0xFFB8BAC0)
        Color(0xFFD4AF37)
        Color(0xFFFFFFFF)
    }
}
