/*
 * Holds the six paths WingDrawer paints: an outline plus two accents per side.
 */
package app.compose.screens

import androidx.compose.ui.graphics.Path

data class WingGeometry(
    val rightWing: Path,
    val leftWing: Path,
    val rightAccent1: Path,
    val rightAccent2: Path,
    val leftAccent1: Path,
    val leftAccent2: Path
)
