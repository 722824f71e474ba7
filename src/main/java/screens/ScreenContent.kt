/*
 * Draws either the wallet transaction history screen or the daily bonus screen from one callable
 * object, with the variant choosing what invoke draws. Each constructor stores its screen's state
 * holders in the same untyped fields, and the matching body casts them back, so a body only works
 * on an instance built by its own constructor. For history, the wallet UI state is filtered,
 * sorted, grouped into day buckets and shown in a lazy list under a header and filter row, with an
 * animated floating button. For the daily bonus, the measured container size and the day bounds
 * feed the bonus content and a reward animation that shows while the claim phase is not idle.
 */
package screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.compose.viewmodel.WalletViewModel
import com.privolia.app.models.AnimationEffectsConfig
import com.privolia.app.models.Transaction
import common.ComposableBlock
import common.StateLambda
import common.ViewModelAction
import components.ScreenBackground
import dailybonus.ClaimPhase
import dailybonus.DailyBonusBackdrop
import dailybonus.DailyBonusComposables
import dailybonus.DailyBonusContent
import dailybonus.RewardAnimationOverlay
import format.parseTimestampMillis
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import lists.GroupedTransactionList
import app.config.StringBundle as AppStrings
import motion.SlideOffset
import app.compose.earn.SortComparator
import theme.TextMuted
import theme.scaffoldPadding
import theme.topInsetPadding
import app.state.DailyBonusState
import app.state.WalletErrorState
import app.state.WalletSuccessState as WalletLoadedState

/**
 * Screen content block: variant 0 draws the transaction history body, variant 1 wraps it
 * in the screen background, variant 2 draws the daily bonus screen.
 */
@Suppress("UNCHECKED_CAST")
class ScreenContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the body in invoke. The bonus constructor always sets 2, and the wallet constructor
     * takes 0 or 1 from its caller; any value other than 0 or 1 takes the bonus branch.
     */
    val variant: Int
    /**
     * Holds the measured container size for the bonus screen, or the tracked state handed to
     * TransactionListEffect for history.
     */
    val sharedState: MutableState<*>
    /**
     * In history it keys both the list effect and its LaunchedEffect; in the bonus screen it is
     * passed straight to DailyBonusContent.
     */
    val flag: Boolean
    /**
     * The day bounds map for the bonus screen, or the WalletViewModel for history.
     */
    val source: Any?
    val status: Any?
    val settings: Any?
    val onBack: () -> Unit
    /**
     * The HomeViewModel for the bonus screen, or the wallet UI state for history.
     */
    val model: Any?
    val behavior: Any?
    val selection: MutableState<*>
    /**
     * The claim phase for the bonus screen, or the selected transaction period for history.
     */
    val mode: MutableState<*>
    /**
     * The selected day for the bonus screen, or the focus state shared with the list effect and
     * the grouped list for history.
     */
    val focus: MutableState<*>
    val position: Any?
    val resources: Any?

    constructor(
        containerSize: MutableState<IntSize>,
        flag: Boolean,
        dayBounds: Map<Int, Rect>,
        bonusState: DailyBonusState?,
        config: AnimationEffectsConfig,
        onBack: () -> Unit,
        viewModel: HomeViewModel,
        dayState: MutableIntState,
        busyState: MutableState<Boolean>,
        phaseState: MutableState<ClaimPhase>,
        selectedDayState: MutableState<Int?>,
        progressState: MutableIntState,
        rewardState: MutableIntState,
    ) {
        // Fixes the bonus branch, since invoke sends every variant other than 0 and 1 to
        // DailyBonusBody.
        variant = 2
        sharedState = containerSize
        this.flag = flag
        source = dayBounds
        status = bonusState
        settings = config
        this.onBack = onBack
        model = viewModel
        behavior = dayState
        selection = busyState
        mode = phaseState
        focus = selectedDayState
        position = progressState
        resources = rewardState
    }

    /**
     * The caller passes variant 0 for the bare body inside a BoxScope, or 1 for the body wrapped
     * in ScreenBackground with scaffold padding.
     */
    constructor(
        viewModel: WalletViewModel,
        onBack: () -> Unit,
        flag: Boolean,
        trackedState: MutableState<*>,
        uiState: State<*>,
        filterName: MutableState<String>,
        period: MutableState<TransactionPeriod>,
        focusState: MutableState<*>,
        flingBehavior: FlingBehavior,
        listState: LazyListState,
        strings: AppStrings,
        fabVisible: MutableState<Boolean>,
        fabState: MutableState<*>,
        variant: Int,
    ) {
        this.variant = variant
        source = viewModel
        this.onBack = onBack
        this.flag = flag
        sharedState = trackedState
        model = uiState
        selection = filterName
        mode = period
        focus = focusState
        behavior = flingBehavior
        position = listState
        resources = strings
        status = fabVisible
        settings = fabState
    }

    /**
     * p1 is the receiver for the block, p2 the active Composer and p3 the change flags. The casts
     * throw ClassCastException if a caller passes other kinds of values.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = p3 as Int
        when (variant) {
            0 -> {
                // The BoxScope receiver is only needed to match the caller's signature; the body
                // does not use it.
                val content: @Composable (BoxScope) -> Unit = { TransactionHistoryBody() }
                callComposable(content, p1 as BoxScope, composer, changed)
            }
            1 -> {
                val content: @Composable (PaddingValues) -> Unit = { padding -> TransactionHistoryScaffold(padding) }
                callComposable(content, p1 as PaddingValues, composer, changed)
            }
            else -> {
                // Unlike variant 1, the scaffold padding is ignored here, so the bonus body lays
                // itself out edge to edge.
                val content: @Composable (PaddingValues) -> Unit = { DailyBonusBody() }
                callComposable(content, p1 as PaddingValues, composer, changed)
            }
        }
        // Returns Unit on every branch.
        return Unit
    }

    /** Calls a compiled composable block, which takes the composer and change flags as trailing arguments. */
    private fun <T> callComposable(block: Any, receiver: T, composer: Composer, changed: Int) {
        (block as Function3<T, Composer, Int, Unit>).invoke(receiver, composer, changed)
    }

    @Composable
    private fun TransactionHistoryScaffold(padding: PaddingValues) {
        ScreenBackground(Modifier.scaffoldPadding(padding), false) {
            TransactionHistoryBody()
        }
    }

    @Composable
    private fun TransactionHistoryBody() {
        // These casts expect fields filled by the wallet constructor; on a bonus instance the
        // first cast fails, because source then holds a Map.
        val viewModel = source as WalletViewModel
        val uiState = model as State<*>
        val flingBehavior = behavior as FlingBehavior
        val listState = position as LazyListState
        val strings = resources as AppStrings
        val fabVisible = status as MutableState<Boolean>
        val fabState = settings as MutableState<*>
        val filterName = selection as MutableState<String>
        val period = mode as MutableState<TransactionPeriod>
        // Only error and loaded states are handled; any other state value throws
        // NoWhenBranchMatchedException.
        when (val value = uiState.value) {
            is WalletErrorState -> {
                // Keyed on the view model, so the retry action is rebuilt only when a different
                // view model instance arrives.
                val onRetry = remember(viewModel) { ViewModelAction(viewModel, 12) as () -> Unit }
                TransactionHistoryError(value.message, onRetry, onBack)
            }
            is WalletLoadedState -> {
                // Unknown stored names fall back to showing all transactions.
                val filter = remember(filterName.value) {
                    try {
                        TransactionFilter.valueOf(filterName.value)
                    } catch (e: Exception) {
                        TransactionFilter.All
                    }
                }
                val transactions = value.transactions
                val selectedPeriod = period.value
                // Recomputed only when the transaction list, the filter or the period changes.
                // Switching the filter from All to another value changes the ordinal key and
                // reruns the pipeline.
                val visibleTransactions = remember(transactions, filter.ordinal, selectedPeriod.ordinal) {
                    // The sequence applies the filter predicate, then the period predicate, then
                    // the sort, and nothing runs until toList builds the final list.
                    transactions.asSequence()
                        .filter(coil.disk.alpha_2(filter, 15) as (Transaction) -> Boolean)
                        .filter(StateLambda(period, 9) as (Transaction) -> Boolean)
                        .sortedWith(SortComparator(6) as Comparator<Transaction>)
                        .toList()
                }
                // A new effect object is built when the flag, the tracked state or the visible
                // list changes.
                val listEffect = remember(flag, sharedState, visibleTransactions) {
                    TransactionListEffect(flag, visibleTransactions, sharedState, focus, null)
                }
                // The effect's keys are only the visible list and the flag, so it is cancelled and
                // relaunched only when one of those changes.
                LaunchedEffect(visibleTransactions, flag, listEffect as suspend CoroutineScope.() -> Unit)
                // Buckets transactions by day relative to today, keeping their order.
                val groups = remember(visibleTransactions) {
                    if (visibleTransactions.isEmpty()) {
                        emptyList()
                    } else {
                        // Today is read inside a remember keyed only on the visible list, so
                        // labels are not refreshed at midnight until the list itself changes.
                        val zone = ZoneId.systemDefault()
                        val today = LocalDate.now(zone)
                        val yesterday = today.minusDays(1L)
                        // If today is day 10, day 9 is Yesterday and days 4 to 8 are This Week.
                        // Dates after today are not before weekStart either, so future timestamps
                        // also land in This Week.
                        val weekStart = today.minusDays(6L)
                        // A LinkedHashMap keeps labels in the order they first appear. Group order
                        // therefore follows the sorted transactions rather than a fixed
                        // Today-first order.
                        val byLabel = LinkedHashMap<String, MutableList<Transaction>>()
                        for (transaction in visibleTransactions) {
                            // A timestamp that cannot be parsed yields null and leaves the label
                            // as Earlier.
                            val millis = parseTimestampMillis(transaction.timestamp)
                            var label = "Earlier"
                            if (millis != null) {
                                val date = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()
                                if (date == today) {
                                    label = "Today"
                                } else if (date == yesterday) {
                                    label = "Yesterday"
                                } else if (!date.isBefore(weekStart)) {
                                    label = "This Week"
                                }
                            }
                            // The first transaction with a given label creates that label's list;
                            // later ones append to it.
                            byLabel.getOrPut(label) { ArrayList() }.add(transaction)
                        }
                        val result = ArrayList<TransactionGroup>(byLabel.size)
                        for ((key, items) in byLabel) {
                            result.add(TransactionGroup(key, items))
                        }
                        result
                    }
                }
                Box(modifier = Modifier.fillMaxSize()) {
                    // The content is capped at 840dp wide and centred at the top, so on wide
                    // screens it does not stretch across the full width.
                    Column(
                        modifier = Modifier
                            .widthIn(max = 840.dp)
                            .fillMaxSize()
                            .align(Alignment.TopCenter)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp + topInsetPadding(), bottom = 6.dp)
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier
                                    .size(38.dp)
                                    .clip(CircleShape)
                                    .background(Color(4279638050L))
                                    .border(1.dp, Color(4280691000L), CircleShape)
                                    .clickable { onBack() },
                                contentAlignment = Alignment.Center
                            ) {
                                Icon(
                                    Icons.AutoMirrored.Rounded.ArrowBack,
                                    contentDescription = "Back",
                                    modifier = Modifier.size(18.dp),
                                    tint = Color.White
                                )
                            }
                            Spacer(Modifier.width(14.dp))
                            Column {
                                Text(
                                    strings.transactionHistoryTitle,
                                    color = Color.White,
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Text(
                                    strings.transactionHistorySubtitle,
                                    color = TextMuted,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.SemiBold,
                                    letterSpacing = 0.5.sp
                                )
                            }
                        }
                        // Storing the chosen enum's name changes the key of the filter remember
                        // above, which in turn reruns the visible-list pipeline.
                        TransactionFilterRow(filter, { selected: TransactionFilter -> filterName.value = selected.name }, null)
                        Spacer(Modifier.height(4.dp))
                        // The placeholder applies while loading, or while fetching with nothing to
                        // show yet.
                        val showPlaceholder = value.isLoading || (value.isFetching && visibleTransactions.isEmpty())
                        val bottomInset = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        // Because the loading view also requires an empty list, a load with
                        // visible items keeps the list on screen. With isLoading true and three
                        // items, the list shows; with zero items, the loading view shows; with
                        // zero items and no loading or fetching, the empty view shows.
                        if (showPlaceholder && visibleTransactions.isEmpty()) {
                            TransactionsLoading(flingBehavior)
                        } else if (visibleTransactions.isEmpty()) {
                            TransactionsEmpty()
                        } else {
                            // The list content lambda is remembered per groups value, so the
                            // LazyColumn receives the same lambda until the grouping changes.
                            val listContent = remember(groups) {
                                GroupedTransactionList(1, focus, groups) as LazyListScope.() -> Unit
                            }
                            // The bottom content padding is 100dp plus the navigation bar inset,
                            // so the last rows can scroll above that space.
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 100.dp + bottomInset),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                flingBehavior = flingBehavior,
                                content = listContent
                            )
                        }
                    }
                    // Both offset functions are remembered once, so the button's animations reuse
                    // the same instances across recompositions.
                    val enterOffset = remember { SlideOffset(29) as (Int) -> Int }
                    val exitOffset = remember { ExitSlideOffset(0) as (Int) -> Int }
                    // The button appears and disappears with fabVisible. Entry fades in over
                    // 180ms, scales up from 0.8 and slides in; exit fades out over 150ms, scales
                    // down to 0.8 and slides out.
                    AnimatedVisibility(
                        visible = fabVisible.value,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .navigationBarsPadding()
                            .padding(end = 20.dp, bottom = 20.dp),
                        enter = fadeIn(tween(180)) + scaleIn(initialScale = 0.8f) +
                            slideInVertically(initialOffsetY = enterOffset),
                        exit = fadeOut(tween(150)) + scaleOut(targetScale = 0.8f) +
                            slideOutVertically(targetOffsetY = exitOffset)
                    ) {
                        // The button block gets this AnimatedVisibility scope as its receiver,
                        // along with the current composer and zero change flags.
                        callComposable(ComposableBlock(11, period, fabState), this, currentComposer, 0)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    @Composable
    private fun DailyBonusBody() {
        // These casts expect fields filled by the bonus constructor, which puts the day bounds map
        // in source.
        val dayBounds = source as Map<Int, Rect>
        val bonusState = status as DailyBonusState?
        val config = settings as AnimationEffectsConfig
        val viewModel = model as HomeViewModel
        val dayState = behavior as MutableIntState
        val progressState = position as MutableIntState
        val rewardState = resources as MutableIntState
        val containerSize = sharedState as MutableState<IntSize>
        val busyState = selection as MutableState<Boolean>
        val phaseState = mode as MutableState<ClaimPhase>
        val selectedDayState = focus as MutableState<Int?>
        // Every layout pass writes the measured size into containerSize. That size drives both the
        // fallback rectangle and the reward overlay.
        Box(modifier = Modifier.fillMaxSize().onGloballyPositioned { containerSize.value = it.size }) {
            DailyBonusBackdrop(null)
            // Claiming is allowed when there is no bonus state, or when it is active with a count
            // of zero, because && binds tighter than ||. An active state with count 1 disables
            // claiming.
            val canClaim = bonusState == null || bonusState.active && bonusState.count == 0
            // Keyed only on the view model, so the progress and reward state holders captured here
            // stay the ones seen when this view model first arrived.
            val onClaim = remember(viewModel) { coil.compose.f(viewModel, progressState, rewardState, 6) }
            DailyBonusContent(
                dayState.intValue,
                busyState.value,
                phaseState.value,
                selectedDayState.value,
                flag,
                progressState.intValue,
                dayBounds,
                canClaim,
                config,
                onBack,
                onClaim,
                null
            )
            // The dimming overlay sits at zIndex 50 above the bonus content whenever the phase is
            // not IDLE. It fades in over 380ms and out over 500ms.
            AnimatedVisibility(
                visible = phaseState.value != ClaimPhase.IDLE,
                modifier = Modifier.matchParentSize().zIndex(50f),
                enter = fadeIn(tween(380)),
                exit = fadeOut(tween(500))
            ) {
                callComposable(DailyBonusComposables.overlayContent, this, currentComposer, 0)
            }
            val selectedDay = selectedDayState.value
            // Without measured bounds for the day, animate from the middle of the container.
            val rect = if (selectedDay != null) {
                // With a 1000 by 2000 container, the fallback rectangle spans 350 to 650
                // horizontally and 900 to 1200 vertically.
                dayBounds[selectedDay] ?: Rect(
                    containerSize.value.width * 0.35f,
                    containerSize.value.height * 0.45f,
                    containerSize.value.width * 0.65f,
                    containerSize.value.height * 0.6f
                )
            } else {
                null
            }
            // The reward animation needs a non-idle phase and a selected day; the rectangle is
            // non-null whenever a day is selected.
            if (phaseState.value != ClaimPhase.IDLE && selectedDay != null && rect != null) {
                // Reading through rememberUpdatedState hands the overlay the latest reward value
                // on each recomposition.
                val reward = rememberUpdatedState(rewardState.intValue)
                // The sixth argument is true only when the selected day is 7.
                RewardAnimationOverlay(
                    selectedDay,
                    rect,
                    containerSize.value,
                    phaseState.value,
                    reward.value,
                    selectedDay == 7,
                    null,
                    config
                )
            }
        }
    }
}
