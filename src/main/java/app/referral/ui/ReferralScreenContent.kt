/*
 * Fills a LazyListScope with the main referral screen, one call per section in on-screen order.
 * The sections are the invite header built from the success state, the share-link section, social
 * sharing, a tier caption with one row per tier, and a learn-more header with one row per entry.
 * The share link and context are each handed to two sections. The clipboard and onInvite callback
 * go only to the share-link section.
 */
package app.referral.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.platform.ClipboardManager
import app.compose.earn.ScreenContentLambda
import app.compose.lambdas.SectionContentLambda
import app.compose.lambdas2.ComposeContentLambda
import app.compose.lambdas2.ScreenItemLambda
import app.earn.buttons.UiLambdaDispatcher
import app.state.ReferralSuccess

/**
 * Constructor values are read only inside invoke, so changed tiers or links need a new instance.
 */
class ReferralScreenContent(
    private val tiers: List<Any>,
    private val learnMore: List<Any>,
    private val screenState: ReferralSuccess,
    private val shareLink: String,
    private val clipboard: ClipboardManager,
    private val onInvite: () -> Unit,
    private val context: Context,
    private val maxVisible: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(
            key = "invite_header",
            contentType = null,
            content = ComposeContentLambda(screenState, 8)
        )
        
        scope.item(
            key = "share_link_section",
            contentType = null,
            content = ScreenContentLambda(shareLink, clipboard, onInvite, context, 4)
        )
        
        scope.item(
            key = "social_share_section",
            contentType = null,
            content = SectionContentLambda(9, context, shareLink)
        )
        
        scope.item(
            key = "tier_caption",
            contentType = null,
            content = ReferralScreenHeaders.tierCaption
        )
        // count = tiers.size means row indices run from 0 to size − 1, and each one is resolved
        // inside TierItemLambda. maxVisible is passed along with the list. With an empty tiers
        // list no rows are added, but the caption above still is.
        scope.items(
                count = tiers.size,
                key = coil.disk.alpha_2(tiers, 14),
                itemContent = TierItemLambda(tiers, maxVisible)
            )
            
            scope.item(
                key = "learn_more_header",
                contentType = null,
                content = ReferralScreenHeaders.learnMoreHeader
            )
            // learnMore follows the same index pattern. Its header is emitted unconditionally, so
            // it appears even when the list is empty.
            scope.items(
                count = learnMore.size,
                key = UiLambdaDispatcher(25),
                itemContent = ScreenItemLambda(learnMore, 1)
            )
    }
}
