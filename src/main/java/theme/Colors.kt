/*
 * Re-exports AppColors entries under the names callers import from this package, so each value
 * here is the very colour its AppColors source holds.
 */
package theme

import app.compose.components.AppColors

// Colour names that callers import from this package, mapped onto AppColors
val appAccent = AppColors.appAccent
val appBackground = AppColors.appBackground
val appSurfaceOverlay = AppColors.appSurfaceOverlay
val appTextSecondary = AppColors.appTextSecondary
val AppSurface = AppColors.appSurface
/**
 * AppOnSurface and PrimaryText both read appTextPrimary, and AccentColor repeats appAccent, so
 * changing one source changes both names.
 */
val AppOnSurface = AppColors.appTextPrimary
val TextMuted = AppColors.appTextMuted
val PrimaryText = AppColors.appTextPrimary
val AccentColor = AppColors.appAccent
val HighlightColor = AppColors.textHighlight
val DialogBackground = AppColors.appSurfaceRaised
