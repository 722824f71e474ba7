/*
 * Renders one of two screen fragments from six untyped captured values, picked by the integer kind
 * given at construction. For kind 0, the captures are cast to the splash view model, context, URI
 * handler, animatable, a hide flag and an observed dialog state. It draws an animated background
 * and then at most one dialog matching the current dialog state. For any other kind, the same six
 * slots hold a string bundle and five click callbacks for a column of profile menu items. The
 * caller must fill the slots in the order the chosen branch reads them.
 */
package app.compose.lambdas2

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material.icons.outlined.SupportAgent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.decode.beta_2
import com.privolia.app.LinkActionLambda
import com.privolia.app.R
import com.privolia.app.compose.viewmodel.SplashViewModel
import components.ScreenBackground
import profile.ProfileMenuItem
import state.LinkDialogState
import state.MessageDialogState
import state.NoticeDialogState
import state.PlainDialogState
import state.SplashDialogState
import app.config.StringBundle as AppStrings
import app.config.LocalStringsKt.LocalStrings as LocalAppStrings
import theme.HighlightColor
import theme.screenPadding

// kind 0: splash screen scaffold content; any other kind: profile menu section
class ScreenContentLambda(
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val fifthCapture: Any?,
    private val sixthCapture: Any?,
    private val kind: Int
) {
    /**
     * Casts the captures on every composition, so a null or mismatched value in any slot makes the
     * cast throw in that branch. The receiver is read as scaffold PaddingValues only in the kind 0
     * branch, and the other branch ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any) {
        when (kind) {
            0 -> {
                // Slot order here is view model, context, URI handler, animatable, hide flag,
                // dialog state, and each position must match its cast.
                val viewModel = firstCapture as SplashViewModel
                val context = secondCapture as Context
                val uriHandler = thirdCapture as UriHandler
                val animatable = fourthCapture as Animatable<*, *>
                val hideDialogs = fifthCapture as MutableState<Boolean>
                val dialogState = sixthCapture as State<SplashDialogState?>
                val paddingValues = receiver as PaddingValues

                // The scaffold padding goes to the background, whose content is an
                // AnimatedContentLambda built with kind 0 around the captured animatable and
                // wrapped by rememberComposableLambda.
                ScreenBackground(
                    Modifier.screenPadding(paddingValues),
                    false,
                    content = rememberComposableLambda(-224292020, true, AnimatedContentLambda(animatable, 0))
                )

                // Reading hideDialogs.value and dialogState.value during composition subscribes
                // this lambda to both, so a change to either recomposes it. While the flag is
                // true, no dialog is composed whatever the dialog state holds.
                if (!hideDialogs.value) {
                    val strings = LocalAppStrings.current
                    // A null state, or any type not listed below, falls to the else branch and
                    // shows nothing.
                    when (val dialog = dialogState.value) {
                        is PlainDialogState -> {
                            // Remembered per view model so recomposition keeps the same callback.
                            // The trailing 1 and the notice dialog's 0 both retry the startup.
                            val onConfirm = remember(viewModel) { SplashRetryAction(viewModel, 1) }
                            StatusDialog(
                                strings.plainDialogTitle,
                                strings.plainDialogMessage,
                                strings.primaryButton,
                                onConfirm
                            )
                        }

                        is MessageDialogState -> {
                            // The confirm action is rebuilt only when the context changes. This
                            // message dialog shows the state's own message rather than a bundle
                            // string.
                            val onConfirm = remember(context) { beta_2(context, 3) }
                            StatusDialog(
                                strings.messageDialogTitle,
                                dialog.message,
                                strings.closeButton,
                                onConfirm
                            )
                        }

                        is LinkDialogState -> {
                            // Blank-or-whitespace fields fall back to bundle defaults: a title of
                            // "   " shows strings.linkDialogTitle, and the message works the same
                            // way.
                            val title = if (dialog.title.isBlank()) strings.linkDialogTitle else dialog.title
                            val message = if (dialog.message.isBlank()) strings.linkDialogMessage else dialog.message
                            // The button label depends only on the link. A non-blank link gives
                            // the open-link label, while a null, empty or whitespace link gives
                            // the close label.
                            val buttonText =
                                if (!dialog.link.isNullOrBlank()) strings.openLinkButton else strings.closeButton
                            // Keyed on all three inputs, so a new LinkDialogState instance gets a
                            // fresh action instead of one built from an older dialog.
                            val onConfirm = remember(dialog, uriHandler, context) {
                                LinkActionLambda(dialog, uriHandler, context, 2)
                            }
                            // Only this branch uses LinkStatusDialog; the other three use
                            // StatusDialog.
                            LinkStatusDialog(title, message, buttonText, onConfirm)
                        }

                        is NoticeDialogState -> {
                            // Same action type as the plain dialog, but built with 0 instead of 1,
                            // so the two remembered instances are distinct.
                            val onConfirm = remember(viewModel) { SplashRetryAction(viewModel, 0) }
                            StatusDialog(
                                strings.noticeDialogTitle,
                                dialog.message,
                                strings.primaryButton,
                                onConfirm
                            )
                        }

                        else -> Unit
                    }
                }
            }

            else -> {
                // In this branch the slots are the string bundle followed by five callbacks in
                // menu order: achievements, promo code, support, language, share.
                val strings = firstCapture as AppStrings
                val onAchievementsClick = secondCapture as () -> Unit
                val onPromoCodeClick = thirdCapture as () -> Unit
                val onSupportClick = fourthCapture as () -> Unit
                val onLanguageClick = fifthCapture as () -> Unit
                val onShareClick = sixthCapture as () -> Unit

                // The column fills the width with 14dp side padding and 10dp between items, with
                // items aligned to the start.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only the achievements and promo-code items pass this tint. Support, language
                    // and share pass no iconTint.
                    val tint = HighlightColor
                    ProfileMenuItem(
                        title = strings.achievementsTitle,
                        subtitle = strings.achievementsSubtitle,
                        icon = Icons.Filled.EmojiEvents,
                        iconTint = tint,
                        backgroundColor = Color(4280427566L),
                        onClick = onAchievementsClick
                    )
                    // This item passes a drawable painter where the others pass a vector icon.
                    ProfileMenuItem(
                        title = strings.promoCodeTitle,
                        subtitle = strings.promoCodeSubtitle,
                        painter = painterResource(R.drawable.promo_code),
                        iconTint = tint,
                        backgroundColor = Color(4280427566L),
                        onClick = onPromoCodeClick
                    )
                    ProfileMenuItem(
                        title = strings.supportTitle,
                        subtitle = strings.supportSubtitle,
                        icon = Icons.Outlined.SupportAgent,
                        backgroundColor = Color(4280427566L),
                        onClick = onSupportClick
                    )
                    ProfileMenuItem(
                        title = strings.languageTitle,
                        subtitle = strings.languageSubtitle,
                        icon = Icons.Default.Translate,
                        backgroundColor = Color(4280427566L),
                        onClick = onLanguageClick
                    )
                    ProfileMenuItem(
                        title = strings.shareTitle,
                        subtitle = strings.shareSubtitle,
                        icon = Icons.Default.Share,
                        backgroundColor = Color(4280427566L),
                        onClick = onShareClick
                    )
                }
                // The Spacer sits after the Column, not inside it, so it lands in whatever layout
                // invokes this lambda and adds 24dp below the menu.
                Spacer(Modifier.height(24.dp))
            }
        }
    }
}
