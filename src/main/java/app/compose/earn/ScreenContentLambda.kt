/*
 * Renders one of five composable blocks chosen by the variant number given at construction: an
 * offerwall banner slider, loading placeholders or animated milestone cards, a confirm button, a
 * withdrawal success panel, or a referral code share section. The constructors place their
 * arguments into the same four stored slots, and invoke casts those slots back to the types its
 * branch expects. Click handlers are built inside remember, so each keeps one instance across
 * recompositions until its keys change. The invoke argument is read only by the milestone branch,
 * as its loading flag.
 */
package app.compose.earn

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.AppColors
import app.compose.components.BannerSlider2
import app.compose.components.ShimmerCard as Placeholder
import app.compose.lambdas.ButtonStyle
import app.compose.lambdas.PrimaryButton
import app.config.LocalePreferences
import app.config.StringBundle
import app.referral.ui.ShareAction
import app.referral.ui.ShareLinkSection
import app.state.OfferwallSuccess
import com.privolia.app.ActionThunk
import com.privolia.app.MilestoneCardsContent
import ui.LayoutUtils

/**
 * Composable content shared by several screens; [variant] selects which content is shown
 * and how the captured values are read.
 */
class ScreenContentLambda private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val callback: Function<*>,
) : @Composable (Any?) -> Unit {

    /**
     * Fixes variant to 2 and stores preferences in first, the selected state in second, the
     * strings in third and onSelect as the callback, which is the layout the confirm-button branch
     * reads back.
     */
    constructor(preferences: LocalePreferences, onSelect: Function1<*, *>, selected: MutableState<*>, strings: StringBundle) :
        this(2, preferences, selected, strings, onSelect)

    /**
     * Takes the callback before third, while the next constructor takes it after; both fill the
     * stored slots the same way.
     */
    constructor(first: Any?, second: Any?, callback: Function<*>, third: Any?, variant: Int) :
        this(variant, first, second, third, callback)

    constructor(first: Any?, second: Any?, third: Any?, callback: Function<*>, variant: Int) :
        this(variant, first, second, third, callback)

    /**
     * Each branch casts the stored slots to its own types, so a slot holding another type throws
     * ClassCastException during composition.
     */
    @Composable
    override fun invoke(argument: Any?) {
        // Any variant other than 0 to 3 falls through to the referral share branch, so 4 and -1
        // both render it.
        when (variant) {
            0 -> {
                val offerwalls = first as OfferwallSuccess
                val bannerListState = second as LazyListState
                val context = third as Context
                val onBannerClick = callback as Function1<*, *>
                val banners = offerwalls.banners
                // Keyed on context and the banner callback, so the slider keeps the same click
                // handler across recompositions and gets a new one only when either key changes.
                val onClick = remember(context, onBannerClick) {
                    ContextActionLambda(context, onBannerClick, 0)
                }
                BannerSlider2.Show(banners, bannerListState, onClick)
            }
            1 -> {
                val milestoneIndex = first as MutableIntState
                val milestones = second as List<*>
                val onOpen = callback as Function1<*, *>
                val onSelect = third as Function1<*, *>
                // The only branch that reads the invoke argument; it must be a non-null Boolean,
                // because null or any other value fails the cast.
                val isLoading = argument as Boolean
                if (isLoading) {
                    // While loading, two 84 dp placeholders with a 10 dp gap fill the area, 178 dp
                    // tall in total before padding.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Placeholder(height = 84.dp, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp))
                        Placeholder(height = 84.dp, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(20.dp))
                    }
                } else {
                    // The remember call has no keys, so the transition spec is created once for
                    // this call site and is not rebuilt on recomposition.
                    val transitionSpec = remember { RotationTransitionLambda(12) }
                    // Changing milestoneIndex.intValue starts a transition, and the content lambda
                    // receives the target index and draws the milestone cards for it.
                    AnimatedContent(
                        targetState = milestoneIndex.intValue,
                        transitionSpec = transitionSpec,
                        label = "milestones2CardsRotation",
                    ) { target ->
                        MilestoneCardsContent(milestones, onOpen, onSelect, 1).invoke(this, target)
                    }
                }
            }
            2 -> {
                val preferences = first as LocalePreferences
                val onSelect = callback as Function1<*, *>
                val selected = second as MutableState<*>
                val strings = third as StringBundle
                // The outer box only adds spacing, 10 dp above and 16 dp below, and centers the 50
                // dp tall button inside it.
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 16.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The selected state is passed to the handler but is not a remember key, so a
                    // new handler is built only when preferences or onSelect change.
                    val onClick = remember(preferences, onSelect) {
                        ActionThunk(preferences, onSelect, selected, 5)
                    }
                    Box(
                        modifier = LayoutUtils.decorate(Modifier.fillMaxWidth().height(50.dp), 12)
                            .background(Color.White)
                            .clickable(onClick = onClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The label comes from the supplied string bundle, unlike the fixed
                        // English texts in the withdrawal branch.
                        Text(
                            text = strings.confirmLabel,
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.3.sp,
                        )
                    }
                }
            }
            3 -> {
                val title = first as String
                val message = second as String
                val onViewRequests = third as () -> Unit
                val onBackToWallet = callback as () -> Unit
                Column(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Two nested circles, a 76 dp ring with a translucent fill and border around a
                    // 52 dp solid circle, leave a 12 dp band on each side, and the 32 dp check
                    // icon sits in the inner circle.
                    Box(
                        modifier = Modifier.size(76.dp)
                            .clip(CircleShape)
                            .background(Color(0xFF10B981).copy(alpha = 0.15f))
                            .border(2.dp, Color(0xFF10B981).copy(alpha = 0.4f), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Box(
                            modifier = Modifier.size(52.dp).clip(CircleShape).background(Color(0xFF10B981)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Default.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier.size(32.dp),
                                tint = Color.White,
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(18.dp))
                    // isBlank is true for an empty or whitespace-only title, so a title of two
                    // spaces still shows the default heading.
                    Text(
                        text = if (title.isBlank()) "Request Received!" else title,
                        color = AppColors.colorText,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Black,
                        letterSpacing = (-0.5).sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Falls back to the fixed message under the same blank rule as the title.
                    Text(
                        text = if (message.isBlank()) {
                            "Your withdrawal request has been received successfully! We will process and send your payout soon."
                        } else {
                            message
                        },
                        modifier = Modifier.padding(horizontal = 6.dp),
                        color = AppColors.colorSurface,
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        textAlign = TextAlign.Center,
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Both buttons span the full width. This one sets the accent container color
                    // and white content, while the second uses the quiet style and sets no colors.
                    PrimaryButton(
                        text = "My Withdrawal Requests",
                        onClick = onViewRequests,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(14.dp),
                        containerColor = Color(0xFF10B981),
                        contentColor = Color.White,
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    PrimaryButton(
                        text = "Back to Wallet",
                        onClick = onBackToWallet,
                        modifier = Modifier.fillMaxWidth(),
                        style = ButtonStyle.Quiet,
                        shape = RoundedCornerShape(14.dp),
                    )
                }
            }
            else -> {
                // The slots are read as code, clipboard, callback and context, so the construction
                // must place the code in first and the clipboard in second.
                val referralCode = first as String
                val clipboard = second as ClipboardManager
                val onCopied = callback as Function0<*>
                val context = third as Context
                // The spacer is emitted into the caller's layout ahead of the share section and
                // adds 20 dp before it.
                Spacer(modifier = Modifier.height(20.dp))
                // The copy handler is rebuilt whenever the clipboard, the code or onCopied
                // changes, so it copies the current code.
                val onCopyClick = remember(clipboard, referralCode, onCopied) {
                    ActionThunk(clipboard, referralCode, onCopied, 7)
                }
                // The share handler is keyed only on context and code, the two values it is built
                // from.
                val onShareClick = remember(context, referralCode) {
                    ShareAction(context, referralCode, 3)
                }
                ShareLinkSection(referralCode = referralCode, onCopyClick = onCopyClick, onShareClick = onShareClick)
            }
        }
    }
}
