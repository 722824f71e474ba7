package com.privolia.app.compose.theme

import androidx.compose.ui.graphics.Color

// Backgrounds & Surfaces
val AppBlack = Color(0xFF000000)
internal val AppSurface = Color(0xFF0B0B0F)
internal val AppSurfaceRaised = Color(0xFF121216)
internal val AppSurfaceMuted = Color(0xFF18181D)
internal val AppSurfaceOverlay = Color(0xFF0E0E11)

// Borders
internal val AppBorder = Color(0xFF25252B)
internal val AppBorderStrong = Color(0xFF3F3F46)

// Text
internal val AppTextPrimary = Color(0xFFF4F4F5)
internal val AppTextSecondary = Color(0xFFA1A1AA)
internal val AppTextMuted = Color(0xFF71717A)

// Accent
val AppAccent = Color(0xFFE4E4E7)
internal val AppAccentMuted = Color(0xFF27272A)

// Semantic
internal val AppSuccess = Color(0xFF22C55E)
internal val AppError = Color(0xFFEF4444)
internal val AppWarning = Color(0xFF94A3B8)
internal val AppInfo = Color(0xFFCBD5E1)

// Aliases mapped onto the app palette
val Purple80 = AppAccent
val PurpleGrey80 = AppTextSecondary
val Pink80 = Purple80

val Purple40 = Pink80
val PurpleGrey40 = PurpleGrey80
val Pink40 = AppAccentMuted

/**
 * The chain resolves as: privoliaPurple is AppAccent, privoliaPurpleLight is AppTextSecondary, and
 * privoliaAccent is AppAccentMuted.
 */
val privoliaPurple = Purple40
val privoliaPurpleLight = PurpleGrey40
val privoliaAccent = Pink40
