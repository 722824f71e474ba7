/*
 * Fetches promo code stickers when variant is 0 and social channels for any other value, passing
 * the same six arguments by position to either call. runCatching turns any thrown Throwable into a
 * failed Result instead of letting it propagate.
 */
package app.state

import android.app.Application
import com.privolia.app.compose.viewmodel.PromoCodeViewModel

class PromoCodeLoader(
    private val viewModel: PromoCodeViewModel,
    private val application: Application,
    private val firstText: String,
    private val secondText: String,
    private val thirdText: String,
    private val flag1: Boolean,
    private val flag2: Boolean,
    private val variant: Int,
) {
    suspend fun load(): Result<List<Any?>> = runCatching {
        when (variant) {
            0 -> viewModel.api.getPromoCodeStickers(application, firstText, secondText, thirdText, flag1, flag2)
            else -> viewModel.api.getSocialChannels(application, firstText, secondText, thirdText, flag1, flag2)
        }
    }
}
