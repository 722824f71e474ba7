/*
 * Holds the app's colours in one object. Most fields read the theme palette directly or alias
 * another field here, so a change to a theme value reaches every alias of it. A few fields are
 * fixed literals that no theme change touches.
 */
package app.compose.components

import androidx.compose.ui.graphics.Color

object AppColors {
    val appBlack = com.privolia.app.compose.theme.AppBlack
    val appSurface = com.privolia.app.compose.theme.AppSurface
    val appSurfaceRaised = com.privolia.app.compose.theme.AppSurfaceRaised
    val appSurfaceMuted = com.privolia.app.compose.theme.AppSurfaceMuted
    val appSurfaceOverlay = com.privolia.app.compose.theme.AppSurfaceOverlay
    val appBorder = com.privolia.app.compose.theme.AppBorder
    val appBorderStrong = com.privolia.app.compose.theme.AppBorderStrong
    val appTextPrimary = com.privolia.app.compose.theme.AppTextPrimary
    val appTextSecondary = com.privolia.app.compose.theme.AppTextSecondary
    val appTextMuted = com.privolia.app.compose.theme.AppTextMuted
    val appAccent = com.privolia.app.compose.theme.AppAccent
    val appError = com.privolia.app.compose.theme.AppError
    /**
     * The app's black at 78% opacity. It must stay below appBlack, since an object's property
     * initializers run top to bottom.
     */
    val appBlackScrim = appBlack.copy(alpha = 0.78f)

    /**
     * Fixed literals, independent of the theme palette.
     */
    val appNavy = Color(0xFF111827)

    val appWhite = Color(0xFFFFFFFF)

    // Values of the former Java holder (app/compose/components/AppColors.java) that callers read
    val colorSurface = Color(0xFFA2A7B5)
    val colorOutline = Color(0xFF6B7280)
    /**
     * StatusIcons paints DayStatusIcon with colorBackground and StatusIcon with colorAccent, so
     * changing these two recolours those dots.
     */
    val colorBackground = Color(0xFF06B6D4)
    val colorAccent = Color(0xFFD97706)
    val colorMuted = Color(0xFF9F1239)
    val colorDark = Color(0xFF047857)

    // Further names callers read, mapped onto the palette of compose/theme/Color.kt
    val appBackground = com.privolia.app.compose.theme.AppBlack
    /**
     * An alias takes the value of the field it names when the object initializes. appBackground
     * and appBlack both read AppBlack, so appBackgroundColor equals appBlack.
     */
    val appBackgroundColor = appBackground
    val appMuted = appTextMuted
    val appFaint = appSurfaceMuted
    val appSurfaceTint = appSurfaceMuted
    val appCardDefault = appSurfaceRaised
    val appAccentSoft = com.privolia.app.compose.theme.AppAccentMuted
    val appFocus = appBorderStrong
    val Error = appError
    val success = com.privolia.app.compose.theme.AppSuccess
    val textPrimary = appTextPrimary
    val textSecondary = appTextSecondary
    val colorOnSurface = appTextPrimary
    val colorText = appTextPrimary
    val colorTextSecondary = appTextSecondary
    val colorIcon = appTextSecondary
    val titleColor = appTextPrimary
    val textHighlight = appAccent
    val linkText = com.privolia.app.compose.theme.AppInfo
    val colorHeader = appSurfaceRaised
    val heroBackground = appSurface
    val cardSurface = appSurfaceRaised
    val surface = appSurface
    val outline = appBorder
    val onSurface = appTextPrimary
    val accent = appAccent
    val primary = appAccent
    /**
     * onPrimary and buttonContent are appBlack, the content colour placed on primary, which is
     * appAccent.
     */
    val onPrimary = appBlack
    val buttonContent = appBlack
    val neutral = appTextMuted
    /**
     * The three shimmer tones step from the muted surface through the raised surface to the border
     * colour.
     */
    val shimmerLow = appSurfaceMuted
    val shimmerMid = appSurfaceRaised
    val shimmerHigh = appBorder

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
