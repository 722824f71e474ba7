/*
 * Draws an offer's picture as a square tile of the given size with rounded corners over a faint
 * white wash. A usable URL is loaded by Coil's AsyncImage and cropped to fill the tile; otherwise
 * a white offer glyph sits in the centre. The category is the content description in both cases.
 */
package app.compose.earn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LocalOffer
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage

/** An offer's icon in a rounded tile; without an icon URL, an offer glyph stands in. */
@Composable
fun offerIcon(iconUrl: String?, category: String?, size: Dp, cornerRadius: Dp) {
    Box(
        modifier = Modifier.size(size).clip(RoundedCornerShape(cornerRadius)).background(Color.White.copy(alpha = 0.06f)),
        contentAlignment = Alignment.Center,
    ) {
        // A URL of only spaces counts as missing, so it gets the glyph rather than an image
        // request.
        if (!iconUrl.isNullOrBlank()) {
            AsyncImage(model = iconUrl, contentDescription = category, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        } else {
            // The glyph takes half the tile's side, e.g. 24.dp inside a 48.dp tile.
            Icon(Icons.Rounded.LocalOffer, contentDescription = category, tint = Color.White, modifier = Modifier.size(size / 2))
        }
    }
}
