/*
 * Bundles nine composable lambdas as shared companion-object values and exposes them through one
 * Function4 object keyed by an integer id. A caller builds ComposableSingletonLambda with an id
 * and invokes it with four arguments. invoke then picks the matching lambda and passes all four on
 * unchanged. The lambdas capture no outside state, so one instance of each serves every caller.
 * Eight of them draw loading placeholders for lazy list items, and id 0 draws a pager page
 * background.
 */
package app.compose.lambdas2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.components.ShimmerCard
import app.compose.components.Shimmer as ShimmerComponent
import app.compose.earn.twoColumnOfferCardShimmer
import app.compose.leaderboard.LeaderboardLambdas
import app.compose.milestones.MilestoneSkeleton
import app.compose.ranking.LeaderboardRows
import app.compose.wallet.TransactionItemSkeleton
import com.privolia.app.R

/**
 * Runs one of several non-capturing composable lambdas, chosen by [lambdaId].
 */
class ComposableSingletonLambda(@JvmField val lambdaId: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The suppression is needed because the cast to a generic Function4 cannot check type
     * arguments at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Compiled composable lambdas take (scope, index, composer, changed).
        val content = when (lambdaId) {
            0 -> loginBackground
            1 -> earnOfferShimmer1
            2 -> earnOfferShimmer2
            3 -> leaderboardRankRow
            4 -> milestonesLoading
            5 -> milestoneShimmer
            6 -> notificationShimmer
            // Ids 0 to 7 each select one lambda, and any other id, negative or above 7, falls to
            // transactionSkeleton2.
            7 -> transactionSkeleton1
            else -> transactionSkeleton2
        } as Function4<Any?, Any?, Any?, Any?, Any?>
        // If the selected value does not implement Function4, the cast fails with
        // ClassCastException before this call. Otherwise the result is whatever that lambda
        // returns.
        return content(p1, p2, p3, p4)
    }

    /**
     * These lambdas are held in the companion so each is created once and shared by all instances.
     */
    companion object {

        /**
         * A full-size black box at 0.36 alpha is drawn after the image, so it sits on top and
         * darkens it.
         */
        private val loginBackground: @Composable PagerScope.(Int) -> Unit = { page ->
            Image(
                painter = painterResource(
                    id = when (page) {
                        // Pages 0 and 1 get images 1 and 2, while page 2, 7 or -1 all get image 3,
                        // so later pages reuse the last image.
                        0 -> R.drawable.bg_image_1
                        1 -> R.drawable.bg_image_2
                        else -> R.drawable.bg_image_3
                    }
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = Color.Black.copy(alpha = 0.36f)
                    )
            )
        }

        /**
         * This lambda ignores the item index and draws the same padded shimmer as
         * earnOfferShimmer2.
         */
        private val earnOfferShimmer1: @Composable LazyItemScope.(Int) -> Unit = {
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                twoColumnOfferCardShimmer()
            }
        }

        private val earnOfferShimmer2: @Composable LazyItemScope.(Int) -> Unit = {
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                twoColumnOfferCardShimmer()
            }
        }

        /**
         * The item index is offset by five, so index 0 renders rank row 5 and index 3 renders rank
         * row 8.
         */
        private val leaderboardRankRow: @Composable LazyItemScope.(Int) -> Unit = { index ->
            LeaderboardRows.RankRow(index + 5, LeaderboardLambdas.rankRowContent)
        }

        private val milestonesLoading: @Composable LazyItemScope.(Int) -> Unit = {
            MilestoneSkeleton()
        }

        /**
         * The width fills the parent while the height is fixed at 64dp, whatever the item index.
         */
        private val milestoneShimmer: @Composable LazyItemScope.(Int) -> Unit = {
            ShimmerComponent(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp),
                shape = RoundedCornerShape(10.dp)
            )
        }

        private val notificationShimmer: @Composable LazyItemScope.(Int) -> Unit = {
            ShimmerCard(
                height = 84.dp,
                shape = RoundedCornerShape(16.dp)
            )
        }

        /**
         * This lambda ignores the index and renders the same skeleton as transactionSkeleton2.
         */
        private val transactionSkeleton1: @Composable LazyItemScope.(Int) -> Unit = {
            TransactionItemSkeleton()
        }

        private val transactionSkeleton2: @Composable LazyItemScope.(Int) -> Unit = {
            TransactionItemSkeleton()
        }
    }
}
