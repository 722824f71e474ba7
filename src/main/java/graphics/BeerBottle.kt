package graphics

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SportsBar
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The bottle graphic of the daily bonus's ready card, widthDp wide. */
@Composable
fun beerBottle(widthDp: Dp) {
    Icon(Icons.Filled.SportsBar, contentDescription = null, modifier = Modifier.size(widthDp), tint = Color(0xFFF59E0B))
}
