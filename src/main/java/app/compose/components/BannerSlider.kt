/*
 * Builds the page content for a banner pager. Each page index is reduced modulo itemCount to pick
 * a banner, so a pager with more pages than banners cycles through the list; for example, with
 * itemCount 3, page 7 shows banners[1]. Each page is a 160 dp rounded box that shows the banner
 * image cropped to fill it and passes the tapped banner to onItemClick.
 */
package app.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Precision

import com.privolia.app.models.BannerItem

import modifiers.roundedCorners

// 4. BANNER SLIDER COMPONENT
// Page content of the banner pager; the page index wraps around the banner list.
fun bannerSliderPage(
    banners: List<BannerItem>,
    itemCount: Int,
    onItemClick: (BannerItem) -> Unit
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val c = page % itemCount
    val item = banners[c]

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp)
            .roundedCorners(20.dp)
            .clickable { onItemClick(item) } // Clickable
    ) {
        val context = LocalContext.current
        // Keyed on the image URL, so the request is rebuilt only when this page shows a different
        // banner, not on every recomposition.
        val request = remember(item.imageUrl) {
            ImageRequest.Builder(context)
                .data(item.imageUrl)
                .crossfade(250)
                .precision(Precision.INEXACT)
                .build()
        }
        AsyncImage(
            model = request,
            contentDescription = item.title,
            modifier = Modifier.fillMaxSize().roundedCorners(20.dp),
            contentScale = ContentScale.Crop
        )
    }
}
