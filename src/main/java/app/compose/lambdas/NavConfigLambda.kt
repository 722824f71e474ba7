/*
 * Gives navigation and layout code a single callback type. invoke takes one untyped input, casts
 * it by kind, and either configures it in place or returns a computed value. Kind 0 styles a
 * graphics layer, and kinds 1 to 3 build a crossfade or halve an integer. The other kinds forward
 * to static helpers on ComposeMainActivity for arguments, pop-up rules, nav options, timing and
 * slide transitions.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.privolia.app.ComposeMainActivity
import app.theme.SpacingDp

@Suppress("UNCHECKED_CAST")
class NavConfigLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * Kinds outside 0 to 28, including negatives, reach the else branch.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            (input as GraphicsLayerScope).apply {
                // Sets a 24 px shadow with rounded corners. clip stays false, so the content is
                // not cut to the shape.
                shadowElevation = 24f
                shape = RoundedCornerShape(SpacingDp.spacing32)
                clip = false
            }
            Unit
        }
        // Ignores the input and returns a paired fade-in and fade-out transition.
        1 -> fadeIn() togetherWith fadeOut()
        // Integer division truncates toward zero, so an input of 7 gives 3 and -7 gives -3.
        2 -> (input as Int) / 2
        3 -> (input as Int) / 2
        // Each remaining kind needs the input type named in its cast; a mismatch throws
        // ClassCastException.
        4 -> ComposeMainActivity.defineIntArgument(input as NavArgumentBuilder)
        5 -> ComposeMainActivity.defineLongArgument(input as NavArgumentBuilder)
        6 -> ComposeMainActivity.defineStringArgument(input as NavArgumentBuilder)
        7 -> ComposeMainActivity.defineFloatArgument(input as NavArgumentBuilder)
        8 -> ComposeMainActivity.configureRequiredArgument(input as NavArgumentBuilder)
        9 -> ComposeMainActivity.configureOptionalArgument(input as NavArgumentBuilder)
        10 -> ComposeMainActivity.configureArgumentDefault(input as NavArgumentBuilder)
        11 -> ComposeMainActivity.configurePopUpToAll(input as PopUpToBuilder)
        12 -> ComposeMainActivity.configurePopUpInclusive(input as PopUpToBuilder)
        13 -> ComposeMainActivity.configureRestoreOptions(input as NavOptionsBuilder)
        14 -> ComposeMainActivity.transitionDuration(input as Int)
        15 -> ComposeMainActivity.scaleByQuarter(input as Int)
        16 -> ComposeMainActivity.scaleFromPanelEighteen(input as Int)
        17 -> ComposeMainActivity.resolveSlideOffset(input as Int)
        18 -> ComposeMainActivity.configureNavOptionsLaunchSingleTop(input as NavOptionsBuilder)
        19 -> ComposeMainActivity.configurePopUpToSaveState(input as PopUpToBuilder)
        20 -> ComposeMainActivity.resolveTabIndex(input as Int)
        21 -> ComposeMainActivity.scaleBy25Percent(input as Int)
        22 -> ComposeMainActivity.resolveTransitionDelay(input as Int)
        23 -> ComposeMainActivity.resolveAnimationDuration(input as Int)
        24 -> ComposeMainActivity.configurePopUpToNotInclusive(input as PopUpToBuilder)
        25 -> ComposeMainActivity.slideInFromEnd(input as AnimatedContentTransitionScope<NavBackStackEntry>)
        26 -> ComposeMainActivity.enterFadeTransition(input as AnimatedContentTransitionScope<NavBackStackEntry>)
        27 -> ComposeMainActivity.slideOutToEnd(input as AnimatedContentTransitionScope<NavBackStackEntry>)
        28 -> ComposeMainActivity.enterFadeScaleTransition(input as AnimatedContentTransitionScope<NavBackStackEntry>)
        else -> ComposeMainActivity.slideOutToStart(input as AnimatedContentTransitionScope<NavBackStackEntry>)
    }
}
