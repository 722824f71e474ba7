/*
 * Chooses one of ten bodies by an integer kind (0 through 8, and a fallback for any other value)
 * and runs it with three values captured in untyped fields. Eight of them build Compose UI. They
 * cast the second and third call arguments to a composer and change flags, hand them to the
 * private compose helper, which skips the group or runs the content, and then return Unit. Kind 2
 * instead forwards its arguments to BufferedChannel.alpha and returns that result. The fallback
 * takes three strings and starts ticket creation on a support view model. Each kind casts its
 * fields and arguments to fixed types, so a caller that builds the wrong combination gets a
 * ClassCastException when the lambda is invoked.
 */
package app.compose.lambdas

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.viewmodel.SupportViewModel
import com.privolia.app.models.SupportChannel
import app.theme.AppThemeColors
import app.theme.SizeDp
import app.compose.earn.ContextClickLambda
import app.compose.earn.pendingOffersSection
import app.state.OfferwallSuccess
import app.state.SettingsSuccess
import app.state.SupportSuccessState
import app.compose.screens.NotificationUpdateScope
import app.compose.screens.OpenLegalUrlAction
import app.compose.screens.OptionSelectAction
import app.compose.screens.CreateTicketTask
import app.compose.components.BannerSlider2
import app.compose.components.AppColors
import app.config.StringBundle
import app.ui.support.SupportChannelCallback
import app.ui.support.SupportHubHeader
import app.ui.support.supportLinkColor
import app.ui.support.supportMutedTextColor
import app.ui.support.ticketDetailsDialog
import modifiers.ModifierHelpers
import app.state.ViewModelActionLambda
import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.CoroutineContext

// Runs [content] with the composer and change flags handed to this lambda by the runtime,
// skipping it when nothing has changed.
@Suppress("UNCHECKED_CAST")
private fun compose(composerArg: Any?, changedArg: Any?, content: @Composable () -> Unit) {
    // Both casts throw if anything other than a Composer and an Int arrives, so every composable
    // kind must pass the runtime's composer and change flags through unchanged.
    val composer = composerArg as Composer
    // Example: changedArg 16 gives 16 and 0x11 = 16, so the group is skipped only when the
    // composer is also skipping. With 17 the result is 17 and the content always runs, as it does
    // with 0. When the content runs, it is called as a raw (Composer, Int) function with flags 1.
    if (((changedArg as Int) and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}

/**
 * first, second and third hold the captured values, and their meaning and type depend on kind. p1
 * is read only by kind 2 and the fallback. The composable kinds use p2 and p3 as composer and
 * flags.
 */
class ScreenLambda(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Any kind outside 0..8 falls to the else branch, which reinterprets p1, p2 and p3 as
        // strings rather than composer arguments.
        when (kind) {
            0 -> {
                val title = first as String
                val message = second as String
                // A nullable cast, so a null third value is allowed and means no retry action.
                val onRetry = third as (() -> Unit)?
                compose(p2, p3) {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Box(
                            modifier = Modifier
                                .size(64.dp)
                                .clip(CircleShape)
                                .background(AppThemeColors.appError.copy(alpha = 0.12f)),
                            contentAlignment = Alignment.Center,
                        ) {
                            Icon(
                                imageVector = Icons.Filled.ErrorOutline,
                                contentDescription = null,
                                modifier = Modifier.size(28.dp),
                                tint = AppThemeColors.appError,
                            )
                        }
                        Spacer(Modifier.height(SizeDp.panelSpacing))
                        Text(
                            text = title,
                            color = AppThemeColors.appTextPrimary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.titleLarge,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(SizeDp.textSpacing))
                        Text(
                            text = message,
                            color = AppThemeColors.appTextSecondary,
                            style = MaterialTheme.typography.bodyMedium,
                            textAlign = TextAlign.Center,
                        )
                        // With a null onRetry, neither the spacer nor the Retry button is emitted,
                        // so the column ends at the message text.
                        if (onRetry != null) {
                            Spacer(Modifier.height(SizeDp.panelSpacing))
                            EnterpriseButton(
                                text = "Retry",
                                onClick = onRetry,
                                modifier = Modifier.fillMaxWidth(),
                                leadingIcon = Icons.Filled.Refresh,
                            )
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val offers = first as List<*>
                val s = second as OfferwallSuccess
                val onOfferClick = third as (Any?) -> Unit
                compose(p2, p3) {
                    Box(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The offers list is passed through untyped. Only countryCode is read from
                        // the OfferwallSuccess state, and it is read each time this content
                        // recomposes.
                        pendingOffersSection(offers = offers, countryCode = s.countryCode, onOfferClick = onOfferClick)
                    }
                }
                return Unit
            }
            2 -> {
                val it = second as BufferedChannel<*>
                val select = third as SelectInstance<*>
                val param = p1 as Throwable
                val state = p2 as Any?
                val context = p3 as CoroutineContext
                // The only branch that returns something other than Unit. All six values go to
                // BufferedChannel.alpha in this order: first, the channel, the select instance,
                // the throwable, the state and the context.
                return BufferedChannel.alpha(first, it, select, param, state, context)
            }
            3 -> {
                val languageState = first as NotificationUpdateScope
                val context = second as Context
                val onLanguageSelect = third as (Any?) -> Unit
                compose(p2, p3) {
                    // Each banner click builds a new ContextClickLambda with kind 2 around the
                    // captured context and callback, then invokes it with the clicked item.
                    BannerSlider2(
                        languageState.offers,
                        onBannerClick = { ContextClickLambda(context, onLanguageSelect, 2).invoke(it) },
                    )
                }
                return Unit
            }
            4 -> {
                val strings = first as StringBundle
                val s = second as SettingsSuccess
                val context = third as Context
                compose(p2, p3) {
                    // The two links differ only in their label and in the kind passed to
                    // OpenLegalUrlAction (0 or 1). A new action is built on every click from the
                    // captured settings state and context.
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 0.dp),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Text(
                            text = strings.legalLinkLabel,
                            modifier = Modifier.clickable { OpenLegalUrlAction(s, context, 0).invoke() }, color = AppColors.linkText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = strings.secondLegalLinkLabel,
                            modifier = Modifier.clickable { OpenLegalUrlAction(s, context, 1).invoke() }, color = AppColors.linkText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                    // This spacer sits outside the Column but inside the same content block, so
                    // where it lands depends on the caller's layout.
                    Spacer(Modifier.height(24.dp))
                }
                return Unit
            }
            5 -> {
                val liveBanners = first as List<*>
                val liveWins = second as Context
                val onBannerClick = third as (Any?) -> Unit
                compose(p2, p3) {
                    BannerSlider2(
                        liveBanners,
                        onBannerClick = { ContextClickLambda(liveWins, onBannerClick, 3).invoke(it) },
                    )
                    Spacer(Modifier.height(20.dp))
                }
                return Unit
            }
            6 -> {
                val currencies = first as List<String>
                val currencyExpanded = second as MutableState<Boolean>
                val nameState = third as MutableState<Boolean>
                compose(p2, p3) {
                    // One menu item per currency, in list order. An empty list emits no items, and
                    // duplicate strings produce duplicate items.
                    currencies.forEach { currency ->
                        DropdownMenuItem(
                            text = { (LuxuryRewardMedallionLambda(currency, 2) as (Composer, Int) -> Unit)(currentComposer, 0) },
                            onClick = { OptionSelectAction(currency, currencyExpanded, nameState, 1).invoke() },
                        )
                    }
                }
                return Unit
            }
            7 -> {
                val strings = first as StringBundle
                val onSupportChannelClick = second as (SupportChannel) -> Unit
                val channel = third as SupportChannel
                compose(p2, p3) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        SupportHubHeader(Modifier.fillMaxWidth())
                        Spacer(Modifier.height(6.dp))
                        Row(
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 2.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The trailing space keeps the prompt apart from the link text that
                            // follows in the same row.
                            Text(text = "${strings.supportPrompt} ", color = supportMutedTextColor, fontSize = 12.5.sp)
                            Text(
                                modifier = ModifierHelpers.decorate(4f, Modifier)
                                    .clickable { SupportChannelCallback(onSupportChannelClick, channel, 2).invoke() }
                                    .padding(horizontal = 4.dp, vertical = 2.dp),
                                text = strings.supportLinkLabel,
                                color = supportLinkColor,
                                fontSize = 12.5.sp,
                                fontWeight = FontWeight.SemiBold,
                                textDecoration = TextDecoration.Underline,
                            )
                        }
                    }
                }
                return Unit
            }
            8 -> {
                val s = first as SupportSuccessState
                val onSupportChannelClick = second as (SupportChannel) -> Unit
                val onGuidelinesClick = third as SupportChannel
                compose(p2, p3) {
                    Box(
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Dismissing the dialog invokes SupportChannelCallback kind 1 with the
                        // captured channel, even though that local variable is named
                        // onGuidelinesClick.
                        ticketDetailsDialog(s.ticketing, onDismiss = { SupportChannelCallback(onSupportChannelClick, onGuidelinesClick, 1).invoke() })
                    }
                }
                return Unit
            }
            else -> {
                val clappedKeys = first as SupportViewModel
                val isDownloading = second as MutableState<Boolean>
                val showReactionPicker = third as MutableState<Boolean>
                val albumId = p1 as String
                val forumName = p2 as String
                val topicName = p3 as String
                // Runs before any state is touched, ahead of the flag change and the error
                // clearing.
                ViewModelActionLambda.checkInputs(albumId, forumName, topicName)
                // Set to true here and not reset anywhere in this branch.
                isDownloading.value = true
                // The safe cast yields null for any state that is not a SupportSuccessState. In
                // that case the error is not cleared and the task receives null.
                val uiState = clappedKeys.uiStateFlow.value as? SupportSuccessState
                if (uiState != null) {
                    // Publishes a copy with clearError set. The local uiState still refers to the
                    // snapshot read before this write, and that snapshot is what the task
                    // receives.
                    clappedKeys.uiStateFlow.value = uiState.copy(clearError = true)
                }
                // launch returns at once, so the picker is hidden below without waiting for
                // CreateTicketTask to finish or fail.
                clappedKeys.viewModelScope.launch(
                    block = CreateTicketTask(clappedKeys, albumId, forumName, topicName, uiState, null),
                )
                showReactionPicker.value = false
                return Unit
            }
        }
    }
}
