package app.theme

import androidx.compose.ui.unit.dp

/** Content width caps per window size; 600 dp is the medium breakpoint's width. */
object ContentWidths {
    val medium = 600.dp
}
