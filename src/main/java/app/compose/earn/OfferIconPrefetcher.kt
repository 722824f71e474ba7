package app.compose.earn

import android.content.Context
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Precision
import com.privolia.app.models.Offer

/**
 * Enqueues an image request for every offer icon so the icons are loaded before the offers are shown.
 */
class OfferIconPrefetcher(val offers: List<Offer>, val context: Context, val imageLoader: ImageLoader) {

    /**
     * Null or blank icon URLs are skipped; enqueue returns immediately, so this does not wait for
     * any icon to finish loading.
     */
    fun prefetch() {
        offers.forEach { offer ->
            val effectiveIcon = offer.effectiveIcon
            if (effectiveIcon != null && effectiveIcon.isNotBlank()) {
                // INEXACT precision lets Coil reuse a cached image whose size differs from what is
                // later requested.
                val request = ImageRequest.Builder(context).data(effectiveIcon).precision(Precision.INEXACT).allowHardware(true).build()
                imageLoader.enqueue(request)
            }
        }
    }
}
