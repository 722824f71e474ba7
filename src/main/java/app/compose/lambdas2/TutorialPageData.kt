/*
 * Holds the title, description and icon shown on one tutorial carousel page.
 */
package app.compose.lambdas2

import androidx.compose.ui.graphics.vector.ImageVector

data class TutorialPageData(
    val title: String,
    val description: String,
    val icon: ImageVector
)
