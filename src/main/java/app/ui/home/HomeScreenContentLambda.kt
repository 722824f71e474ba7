/*
 * Supplies the composable bodies for two screens through one Function3 class: kind 0 lays out the
 * padded home background, kind 1 fills it with the loading crossfade and any pending notification,
 * and the else branch, reached by kind 2 from the promo constructor, draws the promo code content
 * and its dialogs. Each instance keeps its captured values in generic Any? fields, and invoke
 * casts them back according to kind, so the field a value lands in depends on which secondary
 * constructor built the instance. Kind 0 builds a kind 1 instance for its background content, so
 * both carry the same captured home values. Every branch skips when the changed flags allow it,
 * wraps its work in trace events and remembers callbacks in the composer, keyed on the values they
 * capture.
 */
package app.ui.home

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.compose.background.GlassBackground
import app.compose.components.RewardClaimDialog
import app.compose.components.applyPadding
import app.compose.dialogs.PromoSuccessDialog
import app.compose.screens.PromoCodeAction2
import app.compose.screens.PromoCodeContentLambda
import app.config.LocalStringsKt.localStrings as currentStrings
import app.ui.home.HomeData
import app.earn.buttons.UiLambdaDispatcher
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import com.privolia.app.models.AppNotification

/**
 * The primary constructor is private, so instances come only from the two secondary constructors;
 * the field names fit the home case, and the promo constructor reuses the same fields for
 * unrelated values, such as its State in model and its reward amount in sharedState.
 */
class HomeScreenContentLambda private constructor(
    val kind: Int,
    val loading: Boolean,
    val promoModel: Any?,
    val model: Any?,
    val context: Context,
    val function: Any?,
    val sharedState: Any?,
    val enabled: Boolean,
    val extraState: Any?,
    val listState: Any?,
    val stateHolder: MutableState<*>,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Builds the promo code body with kind fixed at 2 and stores the arguments by position:
     * promoState into model, showRewardDialog into function, rewardAmount into sharedState,
     * promoMessage into extraState and showSuccessDialog into listState. The else branch of invoke
     * reads them back from those same fields, so this list and those casts must change together.
     */
    constructor(
        loading: Boolean,
        promoModel: PromoCodeViewModel,
        enabled: Boolean,
        context: Context,
        stateHolder: MutableState<*>,
        promoState: State<*>,
        showRewardDialog: MutableState<*>,
        rewardAmount: MutableIntState,
        promoMessage: MutableState<*>,
        showSuccessDialog: MutableState<*>,
    ) : this(
        2, loading, promoModel, promoState, context, showRewardDialog, rewardAmount, enabled, promoMessage,
        showSuccessDialog, stateHolder
    )

    /**
     * Builds a home body with the caller's kind, which invoke handles as 0 for the padded
     * background or 1 for the content inside it; the notification is stored in promoModel and
     * uiState in sharedState.
     */
    constructor(
        loading: Boolean,
        notification: AppNotification?,
        model: HomeViewModel,
        context: Context,
        function: Function1<*, *>,
        uiState: HomeUiState,
        enabled: Boolean,
        homeData: HomeData,
        listState: LazyListState,
        stateHolder: MutableState<*>,
        kind: Int,
    ) : this(kind, loading, notification, model, context, function, uiState, enabled, homeData, listState, stateHolder)

    /**
     * Called with the lambda's scope argument, the composer and the changed flags as an Int; only
     * kind 0 reads scopeArg, as the PaddingValues it applies to the background.
     */
    override fun invoke(
        scopeArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ) {
        val composer = composerArg as Composer

        // Any kind other than 0 or 1 falls to the promo branch, whose casts assume the fields were
        // filled by the promo constructor.
        when (this.kind) {
            // Home screen body: padded background hosting the kind 1 content
            0 -> {
                val notification = promoModel as AppNotification?
                val viewModel = model as HomeViewModel
                val onNavigate = function as Function1<*, *>
                val uiState = sharedState as HomeUiState
                val homeData = extraState as HomeData
                val lazyListState = listState as LazyListState
                val padding = scopeArg as PaddingValues
                var dirty = changedArg as Int
                // When the 6 mask of the caller's flags is zero, the composer is asked directly
                // whether padding changed, and 4 is recorded for changed, 2 for unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(padding)) 4 else 2
                }
                // Skips only when the masked bits equal 18 and the composer allows skipping: a
                // changedArg of 16 with unchanged padding gives dirty 18, and 18 and 0x13 is 18,
                // so the body is skipped; changed padding gives 20, and 20 and 0x13 is 16, so the
                // body runs.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace start and end sit inside the same branch and are both guarded by
                    // isTraceInProgress, so a skipped pass emits neither.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1613147133, dirty, -1,
                            "com.privolia.app.compose.screens.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:366)"
                        )
                    }
                    // Applies the padding to GlassBackground as a modifier and gives it a kind 1
                    // instance with the same captured values as its content, wrapped in
                    // rememberComposableLambda so the composer keeps one lambda across
                    // recompositions and swaps in the new instance.
                    GlassBackground(
                        applyPadding(Modifier, padding), false, 0L,
                        rememberComposableLambda(
                            164161022, true,
                            HomeScreenContentLambda(
                                loading, notification, viewModel, context, onNavigate, uiState, enabled, homeData,
                                lazyListState, stateHolder, 1
                            ),
                            composer, 54
                        ),
                        composer, 3120, 4
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Home content crossfade plus the optional notification sheet or popup
            1 -> {
                val notification = promoModel as AppNotification?
                val viewModel = model as HomeViewModel
                val onNavigate = function as Function1<*, *>
                val uiState = sharedState as HomeUiState
                val homeData = extraState as HomeData
                val lazyListState = listState as LazyListState
                val changed = changedArg as Int
                // Skips when the masked flags equal 16 and the composer can skip: changed 16
                // skips, while 17 runs the body since 17 and 0x11 is 17.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            164161022, changed, -1,
                            "com.privolia.app.compose.screens.home.HomeScreen.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:370)"
                        )
                    }
                    // Crossfades over 300 ms whenever loading flips; HomeContentLambda receives
                    // the home state, list state, view model and navigation function, but not the
                    // notification, which is handled separately below.
                    Crossfade(
                        loading, null, tween<Float>(300), "home_loading_crossfade",
                        rememberComposableLambda(
                            866271613, true,
                            HomeContentLambda(uiState, enabled, homeData, viewModel, onNavigate, lazyListState),
                            composer, 54
                        ),
                        composer, 28032, 2
                    )

                    // A null notification draws nothing; the empty replace group in the else
                    // branch keeps a group at this position either way.
                    if (notification != null) {
                        composer.startReplaceGroup(-1445604769)

                        // Only the exact string bottom_sheet selects the sheet; any other
                        // presentation, including an unknown one, falls through to the popup.
                        if (notification.presentation == "bottom_sheet") {
                            composer.startReplaceGroup(-1445574327)
                            // Each of the four callbacks is remembered in its own slot, read back
                            // in call order, and rebuilt only when one of its listed inputs
                            // changes; stateHolder is not among the keys. Reordering these steps
                            // would pair slots with the wrong values.
                            val dismissChanged = composer.changedInstance(viewModel) or composer.changedInstance(notification)
                            var dismissValue = composer.rememberedValue()
                            if (dismissChanged || dismissValue === Composer.Empty) {
                                // The trailing 0 is passed to every callback built in the sheet
                                // branch; the popup branch builds the same classes with 1.
                                dismissValue = NotificationDismissCallback(viewModel, notification, 0)
                                composer.updateRememberedValue(dismissValue)
                            }
                            val onDismiss = dismissValue as Function0<*>
                            val actionClickChanged = composer.changedInstance(notification) or composer.changedInstance(
                                viewModel
                            )
                            var actionClickValue = composer.rememberedValue()
                            if (actionClickChanged || actionClickValue === Composer.Empty) {
                                actionClickValue = NotificationDismissAction(notification, viewModel, stateHolder, 0)
                                composer.updateRememberedValue(actionClickValue)
                            }
                            val onActionClick = actionClickValue as Function0<*>
                            val actionChanged = composer.changedInstance(viewModel) or composer.changedInstance(notification) or
                                composer.changedInstance(context) or composer.changed(onNavigate)
                            var actionValue = composer.rememberedValue()
                            if (actionChanged || actionValue === Composer.Empty) {
                                // NotificationActionHandler reports the action, follows the
                                // notification's resolved deep link through onNavigate and adds
                                // the notification id to the set held in stateHolder.
                                actionValue = NotificationActionHandler(viewModel, notification, context, onNavigate, stateHolder, 0)
                                composer.updateRememberedValue(actionValue)
                            }
                            val onAction = actionValue as Function0<*>
                            val buttonClickChanged = composer.changedInstance(viewModel) or composer.changedInstance(notification) or
                                composer.changedInstance(context) or composer.changed(onNavigate)
                            var buttonClickValue = composer.rememberedValue()
                            if (buttonClickChanged || buttonClickValue === Composer.Empty) {
                                buttonClickValue = NotificationButtonHandler(viewModel, notification, context, onNavigate, stateHolder, 0)
                                composer.updateRememberedValue(buttonClickValue)
                            }
                            ModernNotificationBottomSheet(notification, onDismiss, onActionClick, onAction, buttonClickValue as Function1<*, *>, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            // Builds the same four callbacks as the sheet branch, with kind 1 and
                            // a distinct group key, so the popup's remembered slots never reuse
                            // values stored by the sheet.
                            composer.startReplaceGroup(-1443954577)
                            val dismissChanged = composer.changedInstance(viewModel) or composer.changedInstance(notification)
                            var dismissValue = composer.rememberedValue()
                            if (dismissChanged || dismissValue === Composer.Empty) {
                                dismissValue = NotificationDismissCallback(viewModel, notification, 1)
                                composer.updateRememberedValue(dismissValue)
                            }
                            val onDismiss = dismissValue as Function0<*>
                            val actionClickChanged = composer.changedInstance(notification) or composer.changedInstance(
                                viewModel
                            )
                            var actionClickValue = composer.rememberedValue()
                            if (actionClickChanged || actionClickValue === Composer.Empty) {
                                actionClickValue = NotificationDismissAction(notification, viewModel, stateHolder, 1)
                                composer.updateRememberedValue(actionClickValue)
                            }
                            val onActionClick = actionClickValue as Function0<*>
                            val actionChanged = composer.changedInstance(viewModel) or composer.changedInstance(notification) or
                                composer.changedInstance(context) or composer.changed(onNavigate)
                            var actionValue = composer.rememberedValue()
                            if (actionChanged || actionValue === Composer.Empty) {
                                actionValue = NotificationActionHandler(viewModel, notification, context, onNavigate, stateHolder, 1)
                                composer.updateRememberedValue(actionValue)
                            }
                            val onAction = actionValue as Function0<*>
                            val buttonClickChanged = composer.changedInstance(viewModel) or composer.changedInstance(notification) or
                                composer.changedInstance(context) or composer.changed(onNavigate)
                            var buttonClickValue = composer.rememberedValue()
                            if (buttonClickChanged || buttonClickValue === Composer.Empty) {
                                buttonClickValue = NotificationButtonHandler(viewModel, notification, context, onNavigate, stateHolder, 1)
                                composer.updateRememberedValue(buttonClickValue)
                            }
                            ModernNotificationPopup(notification, onDismiss, onActionClick, onAction, buttonClickValue as Function1<*, *>, composer, 0)
                            composer.endReplaceGroup()
                        }
                        // Closes the outer notification group opened before the presentation
                        // check; every start is matched by one end on each path.
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1442371004)
                        composer.endReplaceGroup()
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            // Promo code screen body with its reward and success dialogs
            else -> {
                val viewModel = promoModel as PromoCodeViewModel
                val promoState = model as State<*>
                val showRewardDialog = function as MutableState<Boolean>
                val rewardAmount = sharedState as IntState
                val promoMessage = extraState as State<String>
                val showSuccessDialog = listState as MutableState<Boolean>
                val changed = changedArg as Int

                // Same skip rule as kind 1: changed 16 with a skipping composer skips, any value
                // whose 0x11 bits differ from 16 runs the body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1144818714, changed, -1,
                            "com.privolia.app.compose.screens.profile.PromoCodeScreen.<anonymous>.<anonymous> (PromoCodeScreen.kt:162)"
                        )
                    }
                    // Remembered with no keys, so the transition spec is created on the first
                    // composition and reused for as long as this call site stays in the
                    // composition.
                    var transitionSpec = composer.rememberedValue()
                    if (transitionSpec === Composer.Empty) {
                        transitionSpec = UiLambdaDispatcher(16)
                        composer.updateRememberedValue(transitionSpec)
                    }
                    // Animates between content states as loading changes, with
                    // PromoCodeContentLambda drawing each state from enabled, the promo view
                    // model, context, stateHolder and promoState.
                    AnimatedContent(
                        loading, null, transitionSpec as Function1<*, *>, null, "PromoContentTransition", null,
                        rememberComposableLambda(
                            -1830018711, true,
                            PromoCodeContentLambda(enabled, viewModel, context, stateHolder, promoState),
                            composer, 54
                        ),
                        composer, 1597824, 42
                    )
                    // Strings are read once from the composition and shared by both dialogs below.
                    val strings = currentStrings(composer)

                    // The two flags are checked independently, so when both are true the reward
                    // dialog and the success dialog are both composed, reward first.
                    if (showRewardDialog.value) {
                        composer.startReplaceGroup(1041903295)
                        // Reading intValue and value during composition makes this scope recompose
                        // when the amount or message changes.
                        val tokens = rewardAmount.intValue
                        val title = strings.rewardDialogTitle
                        val subtitle = promoMessage.value
                        val linkBodyText = strings.rewardDialogText

                        // Only the view model is a key; the flag captured in the callback is kept
                        // as long as the same view model stays.
                        val dismissChanged = composer.changedInstance(viewModel)
                        var dismissValue = composer.rememberedValue()
                        if (dismissChanged || dismissValue === Composer.Empty) {
                            // PromoCodeAction2 receives the dialog's flag with kind 1 here and 2
                            // for the success dialog, so one class backs both dismiss callbacks.
                            dismissValue = PromoCodeAction2(viewModel, showRewardDialog, 1)
                            composer.updateRememberedValue(dismissValue)
                        }
                        val onDismiss = dismissValue as Function0<*>
                        RewardClaimDialog(tokens, title, subtitle, linkBodyText, onDismiss, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1042300188)
                        composer.endReplaceGroup()
                    }

                    if (showSuccessDialog.value) {
                        composer.startReplaceGroup(1042349850)
                        val title = strings.promoDialogTitle
                        val subtitle = promoMessage.value
                        // Kotlin's uppercase() uses locale-independent rules, so the button label
                        // is upper-cased the same way under every device locale.
                        val linkBodyText = strings.confirmText.uppercase()

                        val dismissChanged = composer.changedInstance(viewModel)
                        var dismissValue = composer.rememberedValue()
                        if (dismissChanged || dismissValue === Composer.Empty) {
                            dismissValue = PromoCodeAction2(viewModel, showSuccessDialog, 2)
                            composer.updateRememberedValue(dismissValue)
                        }
                        val onDismiss = dismissValue as Function0<*>
                        PromoSuccessDialog(title, subtitle, linkBodyText, onDismiss, null, null, null, composer, 6, 224)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1042782300)
                        composer.endReplaceGroup()
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
