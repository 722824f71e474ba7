/*
 * Builds one dark Material 3 colour scheme from the app's colour constants and applies it to
 * everything under privoliaTheme, so the device's light or dark setting never changes the palette.
 */
package com.privolia.app.compose.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Slots not named here keep darkColorScheme's defaults; onPrimary is the background black, so text
 * on primary purple is dark.
 */
private val PrivoliaColorScheme = darkColorScheme(
    primary = privoliaPurple,
    secondary = privoliaPurpleLight,
    tertiary = privoliaAccent,
    background = AppBlack,
    surface = AppSurface,
    surfaceVariant = AppSurfaceMuted,
    outline = AppBorder,
    onPrimary = AppBlack,
    onBackground = AppTextPrimary,
    onSurface = AppTextPrimary,
    onSurfaceVariant = AppTextSecondary,
    error = AppError,
)

/** The app's Material theme: the dark palette of Color.kt. */
@Composable
fun privoliaTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = PrivoliaColorScheme, content = content)
}
