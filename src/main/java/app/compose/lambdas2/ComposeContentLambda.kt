/*
 * Builds UI content or forwards internal coroutine calls, depending on an integer tag fixed at
 * construction. Each call to invoke switches on kind. It casts captured to the type that branch
 * expects and, where needed, casts the three arguments as well, so a mismatched value throws
 * ClassCastException at the cast. Kinds 0, 1 and 5 to 8 emit composable content, and kinds 2 to 4
 * pass captured and the arguments straight to static helpers on coroutine classes. Every other
 * kind renders a transaction row.
 */
package app.compose.lambdas2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.SparkleSectionHeader
import com.privolia.app.compose.earn.accentColor2
import com.privolia.app.compose.theme.Dimens
import app.compose.wallet.TransactionItem
import com.privolia.app.compose.wallet.TransactionItemRow
import com.privolia.app.models.ReferralTierConfig
import com.privolia.app.models.WithdrawalMethod
import com.privolia.app.redeem.methodSectionHeader
import app.referral.ui.Dimens2
import com.privolia.app.referral.ui.ReferralTierItem
import com.privolia.app.referral.ui.SparkleInviteHeader
import app.state.ReferralSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import kotlinx.coroutines.selects.SelectInstance

/**
 * Content shared by several screens; [kind] selects which content is shown and
 * [captured] holds the value the content was built with.
 */
class ComposeContentLambda(
    val captured: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any = when (kind) {
        0 -> {
            // Alpha is read inside the graphicsLayer block below, so a running animation updates
            // the layer at draw time instead of recomposing this content.
            val alphaAnimation = captured as Animatable<Float, AnimationVector1D>
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The box is slightly larger than Dimens.Component.logoSplash (a 100 dp value
                // gives 101 dp), and the logo inside fills it.
                Box(
                    modifier = Modifier
                        .size(Dimens.Component.logoSplash * 1.01f)
                        .graphicsLayer { alpha = alphaAnimation.value },
                    contentAlignment = Alignment.Center
                ) {
                    SplashLogo(modifier = Modifier.fillMaxSize())
                }
            }
        }

        1 -> {
            val list = captured as List<*>
            // p1 must be the LazyItemScope of the lazy list item, because fillParentMaxHeight
            // below is only available inside that scope.
            val scope = p1 as LazyItemScope
            // With an empty list the box takes 65% of the parent's height, so the message sits in
            // the middle of the space (a 800 px parent gives 520 px). Otherwise the box gets 48 dp
            // of padding above and below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .then(
                        if (list.isEmpty()) with(scope) { Modifier.fillParentMaxHeight(0.65f) }
                        else Modifier.padding(vertical = 48.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = "No task found",
                    color = accentColor2,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Forwards captured as a Throwable handler, together with the three arguments. p1 must be
        // a Throwable and p3 a CoroutineContext, while p2 passes through uncast.
        2 -> CancellableContinuationImpl.alpha(
            captured as (Throwable) -> Unit,
            p1 as Throwable,
            p2,
            p3 as CoroutineContext
        )

        // Follows the same pattern for the mutex: captured is the mutex instance and p1 is the
        // select instance, while p2 and p3 pass through uncast.
        3 -> MutexImpl.gamma(
            captured as MutexImpl,
            p1 as SelectInstance<*>,
            p2,
            p3
        )

        4 -> SemaphoreAndMutexImpl.alpha(
            captured as SemaphoreAndMutexImpl,
            p1 as Throwable,
            p2 as Unit,
            p3 as CoroutineContext
        )

        5 -> {
            val method = captured as WithdrawalMethod
            // The label is keyed on the name, so it is recomputed only when the name changes. A
            // name of "  Cash " gives "Cash", and a null, empty or whitespace-only name gives
            // "Gift Card".
            val label = remember(method.name) {
                method.name?.trim()?.takeIf { it.isNotBlank() } ?: "Gift Card"
            }
            SparkleSectionHeader(label, null)
            // This 16 dp gap separates the header from the content that follows it in the same
            // scope.
            Spacer(modifier = Modifier.height(16.dp))
        }

        6 -> {
            val sectionName = captured as String
            methodSectionHeader(sectionName)
        }

        7 -> {
            val tier = captured as ReferralTierConfig
            // The tier row is inset by Dimens2.screenPadding on both sides and pinned to the top
            // start of the full-width box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens2.screenPadding),
                contentAlignment = Alignment.TopStart
            ) {
                ReferralTierItem(tier, null)
            }
        }

        8 -> {
            val success = captured as ReferralSuccess
            // The header's capacity is the milestone threshold of the referral success tier.
            SparkleInviteHeader(
                capacity = success.tier.milestoneThreshold
            )
        }

        else -> {
            // This is the fallback for every kind not matched above, including negative values and
            // values over 8. captured must be a TransactionItem here.
            val item = captured as TransactionItem
            TransactionItemRow(transaction = item.transaction)
        }
    }
}
