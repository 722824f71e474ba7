package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A full-width header of the given height on the given background, with the content drawn inside. */
@Composable
fun SectionHeader(backgroundColor: Color, height: Dp, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxWidth().height(height).background(backgroundColor)) { content() }
}
