/*
 * Combines withdrawal methods, user profile and banners; kept in `redeemEntry` and cleared by
 * `clearSettings`.
 */
package app.cache

import com.privolia.app.models.UserProfileResponse
import com.privolia.app.models.WithdrawalMethodsResponse

data class RedeemCache(
    val methodsResponse: WithdrawalMethodsResponse,
    val userProfileResponse: UserProfileResponse,
    val banners: List<Any>
)
