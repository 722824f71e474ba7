package app.compose.earn

import app.compose.components.AppColors

/** Colours of the earn screens, taken from the app palette. */
object EarnColors {
    val divider = AppColors.appBorder
    val success = AppColors.success
    val successBackground = AppColors.success.copy(alpha = 0.12f)
    val gradientStart = AppColors.appSurfaceRaised
    val gradientEnd = AppColors.appSurface
}
