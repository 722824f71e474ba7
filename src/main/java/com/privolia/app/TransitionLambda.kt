/*
 * Gathers navigation animations, nav-option setups and a few small computations behind one
 * one-argument function object, picked by an integer variant. Variants 0 to 23 cast the argument
 * to the type a ComposeMainActivity helper takes and forward it. Variants 24 to 28 compute their
 * result inline, and any other number yields a fixed string.
 */
package com.privolia.app

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.privolia.app.models.Offer

/**
 * Callers must pass an argument of the type the variant expects, such as an
 * AnimatedContentTransitionScope for 0 to 10 or an Int for 13, 18, 19 and 21; a mismatch throws
 * ClassCastException.
 */
class TransitionLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(inv: Any?): Any? {
        return when (variant) {
            0 -> {
                ComposeMainActivity.enterScaleTransition(inv as AnimatedContentTransitionScope<*>)
            }

            1 -> {
                ComposeMainActivity.fadeOutToStart(inv as AnimatedContentTransitionScope<*>)
            }

            2 -> {
                ComposeMainActivity.exitFadeSlideTransition(inv as AnimatedContentTransitionScope<*>)
            }

            3 -> {
                ComposeMainActivity.slideInFromStart(inv as AnimatedContentTransitionScope<*>)
            }

            4 -> {
                ComposeMainActivity.exitSlideTransition(inv as AnimatedContentTransitionScope<*>)
            }

            5 -> {
                ComposeMainActivity.enterSlideTransition(inv as AnimatedContentTransitionScope<*>)
            }

            6 -> {
                ComposeMainActivity.exitSlideUpTransition(inv as AnimatedContentTransitionScope<*>)
            }

            7 -> {
                ComposeMainActivity.fadeInEnter(inv as AnimatedContentTransitionScope<*>)
            }

            8 -> {
                ComposeMainActivity.exitFadeTransition(inv as AnimatedContentTransitionScope<*>)
            }

            9 -> {
                ComposeMainActivity.enterSlideUpTransition(inv as AnimatedContentTransitionScope<*>)
            }

            10 -> {
                ComposeMainActivity.exitScaleTransition(inv as AnimatedContentTransitionScope<*>)
            }

            11 -> {
                ComposeMainActivity.configureNavOptionsRestore(inv as NavOptionsBuilder)
            }

            12 -> {
                ComposeMainActivity.configureNavOptionsPopUp(inv as NavOptionsBuilder)
            }

            13 -> {
                ComposeMainActivity.resolveExitDelay(inv as Int)
            }

            14 -> {
                ComposeMainActivity.configurePopUpToSaved(inv as PopUpToBuilder)
            }

            15 -> {
                ComposeMainActivity.configureNavOptionsBackStack(inv as NavOptionsBuilder)
            }

            16 -> {
                ComposeMainActivity.configurePopUpToInclusive(inv as PopUpToBuilder)
            }

            17 -> {
                ComposeMainActivity.configurePopUpToInclusiveSaved(inv as PopUpToBuilder)
            }

            18 -> {
                ComposeMainActivity.resolveEnterDelay(inv as Int)
            }

            19 -> {
                ComposeMainActivity.scaleByNegative14Percent(inv as Int)
            }

            20 -> {
                ComposeMainActivity.configureNavOptionsSingleTop(inv as NavOptionsBuilder)
            }

            21 -> {
                ComposeMainActivity.scaleByEighteenPercent(inv as Int)
            }

            22 -> {
                ComposeMainActivity.configureSingleTopOptions(inv as NavOptionsBuilder)
            }

            23 -> {
                ComposeMainActivity.defineBooleanArgument(inv as NavArgumentBuilder)
            }

            // New content fades in over 300 ms while sliding up from 20 px below, and old content
            // fades out over 300 ms while sliding 20 px up; togetherWith joins the two into one
            // content transform.
            24 -> {
                fadeIn(animationSpec = tween(300)) +
                        slideInVertically(
                            initialOffsetY = { 20 }
                        ) togetherWith
                        fadeOut(animationSpec = tween(300)) +
                        slideOutVertically(
                            targetOffsetY = { -20 }
                        )
            }

            // Variants 25 and 26 ignore the argument and return the same 20 and -20 offsets used
            // in variant 24.
            25 -> {
                20
            }

            26 -> {
                -20
            }

            27 -> {
                // Whether the offer counts as finished
                val offer = inv as Offer
                // authenticGoals are used when non-empty, otherwise safeGoals. Total and completed
                // come from that list when it has entries, otherwise from the offer's own
                // counters.
                val goals = when {
                    offer.authenticGoals.isNotEmpty() -> offer.authenticGoals
                    else -> offer.safeGoals
                }
                val total = when {
                    goals.isNotEmpty() -> goals.size
                    offer.totalGoals > 0 -> offer.totalGoals
                    else -> 0
                }
                val completed = when {
                    // A goal counts when flagged completed or when its status contains claimed,
                    // completed, success or done; contains is case-sensitive, so "Claimed" does
                    // not match.
                    goals.isNotEmpty() -> goals.count { g ->
                        g.completed ||
                                g.status.contains("claimed") ||
                                g.status.contains("completed") ||
                                g.status.contains("success") ||
                                g.status.contains("done")
                    }

                    else -> offer.completedGoals
                }
                // Since && binds before ||, this reduces to two cases. With a positive total, the
                // offer is finished exactly when completed >= total, so 3 goals with 2 claimed
                // gives false. With a total of 0, it is finished only if offer.completed is set or
                // the offer status contains completed, claimed or success, and done is not checked
                // at this level.
                !(total > 0 && completed < total ||
                        !(total > 0 && completed >= total) &&
                        !offer.completed &&
                        !offer.status.contains("completed") &&
                        !offer.status.contains("claimed") &&
                        !offer.status.contains("success"))
            }

            // Builds a name from the index, so 3 gives "shimmer_3"; any variant outside 0 to 28
            // returns the fixed "offer_shimmer".
            28 -> {
                "shimmer_" + (inv as Int)
            }

            else -> {
                "offer_shimmer"
            }
        }
    }
}
