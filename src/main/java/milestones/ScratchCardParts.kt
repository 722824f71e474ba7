package milestones

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** Placeholder art behind the scratch card: one soft disc in the middle of the modal. */
@Composable
fun ScratchModalBackdrop() {
    Canvas(Modifier.fillMaxSize()) {
        drawCircle(Color(0x3338BDF8), radius = size.minDimension / 2.5f, center = Offset(size.width / 2f, size.height / 2f))
    }
}

/** Placeholder art on the card's cover: one gold disc that the scratch trail erases with the cover. */
@Composable
fun ScratchCardStarPattern() {
    Canvas(Modifier.fillMaxSize()) {
        drawCircle(Color(0xFFFBBF24), radius = size.minDimension / 6f, center = Offset(size.width / 2f, size.height / 2f))
    }
}
