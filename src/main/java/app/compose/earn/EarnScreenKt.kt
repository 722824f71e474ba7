/*
 * Builds the earn screen from EarnViewModel's state flows. EarnScreen collects uiState, the
 * started ids, the start timestamps and the action message, then picks the error, loading or
 * content branch. EarnScreenContent lays out stats, category chips and offer cards in one
 * LazyColumn, ordering offers through sortOffers; each OfferCardContent hands taps back as task
 * navigation or an offer start. EarnAdEffect runs once per view model: it first subscribes to the
 * model's one-shot events and only then asks for the screen-open interstitial. The action message
 * lives in viewModel.offerActionResult, written by the event handler and cleared from the message
 * row.
 */
@file:JvmName("EarnScreenKt")

package app.compose.earn

import androidx.hilt.navigation.compose.hiltViewModel
import android.app.Activity
import android.os.SystemClock
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.rounded.Casino
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.CloudOff
import androidx.compose.material.icons.rounded.Inbox
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.LocalOffer
import androidx.compose.material.icons.rounded.MonetizationOn
import androidx.compose.material.icons.rounded.RadioButtonUnchecked
import androidx.compose.material.icons.rounded.TaskAlt
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ads.AdCooldownGate
import app.ads.AdPolicy
import app.compose.components.AppColors
import app.compose.components.CoinIcon
import app.compose.components.ShimmerCard
import app.config.LocalStringsKt.LocalStrings
import app.state.AdError
import app.state.AdLoadState
import app.state.Failure
import app.state.OfferwallSuccess
import app.state.OpenAffiliateUrl
import app.state.ShowEarnInterstitialEvent
import app.state.ViewModelAdCallback
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.models.Offer
import com.privolia.app.models.OfferGoal
import common.workutils.Companion.rememberSmoothFlingBehavior
import components.EmptyState
import components.ErrorState
import helpers.openLink
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/** Where a goal stands in its offer: done, the next one to do, or still ahead. */
enum class GoalStatus { Completed, Current, Upcoming }

/** The earn screen: the offerwall of EarnViewModel with its stats, category tabs and offers. */
@Composable
fun EarnScreen(
    windowSizeClass: WindowSizeClass,
    viewModel: EarnViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onNavigateToTask: (id: String, title: String, description: String, reward: Int, icon: String, actionUrl: String) -> Unit,
    onNavigateToSpin: () -> Unit,
) {
    val strings = LocalStrings.current
    val uiState = viewModel.uiState.collectAsState()
    // Started ids and start timestamps both mark an offer as started; either one alone is enough,
    // both in sortOffers and for the card highlight.
    val startedIds = viewModel.startedOfferIds.collectAsState()
    val timestamps = viewModel.offerTimestamps.collectAsState()
    val actionResult = viewModel.offerActionResult.collectAsState()
    val listState = rememberLazyListState()
    val flingBehavior = rememberSmoothFlingBehavior()
    val context = LocalContext.current
    EarnAdEffect(viewModel)
    // The selected offer is remembered across recompositions but not keyed, so it resets only when
    // EarnScreen leaves the composition.
    val selectedOffer = remember { mutableStateOf<Offer?>(null) }
    @Suppress("UNCHECKED_CAST")
    val selectOffer = remember(viewModel) { OfferSelectionAction(viewModel, selectedOffer, 0) as (Offer) -> Unit }
    // The card's start selects the offer and starts it.
    val startOffer: (Offer) -> Unit = remember(viewModel) { { offer -> selectOffer(offer); viewModel.startOffer(offer) } }
    // Used as the card tap. The icon argument falls back from imageUrl to logoUrl to icon, then to
    // an empty string; a null title, description or click URL becomes an empty string.
    val openTask: (Offer) -> Unit = { offer ->
        onNavigateToTask(offer.id, offer.title.orEmpty(), offer.description.orEmpty(), offer.reward, offer.imageUrl ?: offer.logoUrl ?: offer.icon.orEmpty(), offer.effectiveClickUrl.orEmpty())
    }
    // Compact widths cap the column at 600dp, all others at 840dp; the outer Box centres the
    // capped column horizontally.
    val maxWidth = if (windowSizeClass.widthSizeClass == WindowWidthSizeClass.Compact) 600.dp else 840.dp
    Box(Modifier.fillMaxSize().background(AppColors.appBackground), contentAlignment = Alignment.TopCenter) {
        Column(Modifier.widthIn(max = maxWidth).fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, strings.backContentDescription, tint = AppColors.appTextPrimary)
                }
                Box(Modifier.weight(1f)) { EarnHeader() }
                IconButton(onClick = onNavigateToSpin) { Icon(Icons.Rounded.Casino, null, tint = AppColors.appTextPrimary) }
            }
            // Both buttons of the message row only clear offerActionResult, which removes the row
            // on the next recomposition.
            actionResult.value?.let { message ->
                TextAction(message, { viewModel.offerActionResult.value = null }, { viewModel.offerActionResult.value = null })
            }
            // Failure shows the error with a retry that refreshes all offers. A success with no
            // offers while refreshing shows the shimmer cards, and any other success shows the
            // content. Any other state draws nothing under the header.
            when (val state = uiState.value) {
                is Failure -> errorState(state.message, { viewModel.refreshAllOffers() }, onBack)
                is OfferwallSuccess ->
                    if (state.offers.isEmpty() && state.isRefreshing) EarnLoading()
                    else EarnScreenContent(state, viewModel, startedIds.value, timestamps.value, listState, flingBehavior, openTask, startOffer, context)
                else -> Unit
            }
        }
    }
}

/**
 * The view model's events, collected before the open asks for the earnScreenOpen interstitial
 * (events are not replayed), as the left-out EventCollector (kind 0) handles them: an offer start's
 * launch URL opens and its message shows (a link that does not open shows why), a refused start
 * shows its message, and the interstitial event shows the loaded ad, recorded as shown. The init
 * runs the rest of the open (tab, config, ad load).
 */
@Composable
private fun EarnAdEffect(viewModel: EarnViewModel) {
    val context = LocalContext.current
    // A non-Activity context leaves activity null; then no interstitial is ever shown, though the
    // other events are still handled.
    val activity = context as? Activity
    val strings = LocalStrings.current
    // Keyed on the view model, so the collector and the open request restart only when a different
    // view model arrives.
    LaunchedEffect(viewModel) {
        // UNDISPATCHED runs the child immediately, up to its first suspension inside collect, so
        // the subscription exists before showInterstitial runs below.
        launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.events.collect { event ->
                if (event is AdError) viewModel.offerActionResult.value = event.message
                // A link that fails to open replaces any event message with the failure text; a
                // blank message leaves the previous result untouched.
                if (event is OpenAffiliateUrl) {
                    if (!openLink(context, event.url)) viewModel.offerActionResult.value = strings.openLinkFailedMessage
                    else if (!event.message.isNullOrBlank()) viewModel.offerActionResult.value = event.message
                }
                // Every other event stops here, after the two checks above.
                if (event != ShowEarnInterstitialEvent || activity == null) return@collect
                val ad = viewModel.interstitialAd
                // With no loaded ad, the state is marked Failed and a fresh load starts; nothing
                // is shown for this event.
                if (ad == null) {
                    viewModel.mutableAdState.value = AdLoadState.Failed
                    viewModel.loadInterstitial()
                    return@collect
                }
                // The show is recorded and the cooldown stamped before show() is called. The stamp
                // uses elapsedRealtime, which keeps counting through sleep and ignores wall-clock
                // changes.
                AdPolicy.recordAdShown(viewModel.getApplication(), "earnScreenOpen")
                AdCooldownGate.lastTapTime = SystemClock.elapsedRealtime()
                // The callback is attached before show so the ad's full-screen events reach the
                // view model.
                ad.fullScreenContentCallback = ViewModelAdCallback(viewModel, 0)
                ad.show(activity)
            }
        }
        // Without adsConfig, no interstitial is requested on open.
        if (viewModel.adsConfig != null) viewModel.showInterstitial("earnScreenOpen")
    }
}

/**
 * Shows the message with a cloud-off icon and a retry, and puts a back button in the trailing slot
 * so the user can leave a failed load.
 */
@Composable
fun errorState(message: String, onRetry: () -> Unit, onBack: () -> Unit) {
    ErrorState(message, Icons.Rounded.CloudOff, onRetry, null) {
        IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, null, tint = AppColors.appTextPrimary) }
    }
}

/** Stats, category tabs and the offer cards, with pull to refresh. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EarnScreenContent(
    state: OfferwallSuccess,
    viewModel: EarnViewModel,
    startedIds: Set<String>,
    startedAt: Map<String, Long>,
    listState: LazyListState,
    flingBehavior: FlingBehavior,
    onOfferClick: (Offer) -> Unit,
    onOfferAction: (Offer) -> Unit,
    context: Context,
) {
    val strings = LocalStrings.current
    // Id of the one offer expanded by its info button. Tapping the same button again collapses it;
    // tapping another offer's button switches to that offer.
    val expandedId = remember { mutableStateOf<String?>(null) }
    // The refresh indicator follows state.isRefreshing, so it stays up until the view model
    // publishes a state with the flag cleared.
    PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = { viewModel.refreshAllOffers() }, modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            flingBehavior = flingBehavior,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Item keys must be unique across the whole list: the fixed keys stats, tabs and empty
            // share it with the offer ids.
            item(key = "stats") {
                Column(Modifier.fillMaxWidth().background(AppColors.appSurfaceRaised, RoundedCornerShape(16.dp)).padding(12.dp)) {
                    ImageVectorRow(Icons.Rounded.MonetizationOn, strings.coinsLabel, state.coins.toString())
                    ImageVectorRow(Icons.Rounded.LocalOffer, strings.cardTitle, state.stats.availableOffers.toString())
                    ImageVectorRow(Icons.Rounded.TaskAlt, strings.completedLabel, state.stats.completedOffers.toString())
                }
            }
            // The all tab is always first, and a category literally named all is dropped so it
            // does not appear twice. Labels only upper-case the first letter, so games shows as
            // Games.
            item(key = "tabs") {
                // A blank category reaches here as null (Gson's string adapter) and gets no tab.
                val tabs = listOf("all") + state.categories.filter { !it.isNullOrBlank() && it != "all" }
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Selection compares the tab text with state.selectedCategory, and a tap
                    // passes the raw text, not the capitalised label, to selectTab.
                    items(tabs) { tab ->
                        FilterChip(
                            selected = tab == state.selectedCategory,
                            onClick = { viewModel.selectTab(tab) },
                            label = { Text(tab.replaceFirstChar { it.uppercase() }) },
                        )
                    }
                }
            }
            // With no offers, the stats and chips still show, followed by the empty state.
            if (state.offers.isEmpty()) {
                item(key = "empty") { EarnEmptyState() }
            }
            // Sorted on every recomposition of this list; the started test below matches the
            // partition in sortOffers.
            items(sortOffers(state.offers, startedIds, startedAt), key = { it.id }) { offer ->
                val started = offer.id in startedIds || startedAt.containsKey(offer.id)
                // Completed offers show the completed label. Other offers with goals show progress
                // such as 2/5, and the rest show their raw status, or nothing when it is null.
                val statusText = when {
                    offer.completed -> strings.completedLabel
                    offer.totalGoals > 0 -> "${offer.completedGoals}/${offer.totalGoals}"
                    else -> offer.status.orEmpty()
                }
                // A card is highlighted, and its goals shown, when it is started or expanded.
                // Completed offers are passed as disabled, so their start button does nothing.
                OfferCardContent(
                    offer,
                    statusText,
                    started || expandedId.value == offer.id,
                    !offer.completed,
                    onOfferAction,
                    { onOfferClick(offer) },
                    { expandedId.value = if (expandedId.value == offer.id) null else offer.id },
                )
            }
        }
    }
}

/**
 * Started offers first, latest start first (then higher progress, then more goals done), as
 * OfferSortComparator orders them; then the others by reward, highest first (SortComparator 0).
 */
fun sortOffers(offers: List<Offer>, startedIds: Set<String>, startedAt: Map<String, Long>): List<Offer> {
    // partition keeps the input order in both lists and sortedWith is stable, so ties keep the
    // order the view model gave. For example, A started, B unstarted with reward 50 and C
    // unstarted with reward 100 give A, C, B.
    val (started, others) = offers.partition { it.id in startedIds || startedAt.containsKey(it.id) }
    return started.sortedWith(OfferSortComparator(OfferSortComparator(OfferSortComparator(startedAt, 0), 1), 2)) +
        others.sortedWith(SortComparator(0))
}

/** The screen title. */
@Composable
fun EarnHeader() {
    Text(LocalStrings.current.navEarn, color = AppColors.appTextPrimary, style = MaterialTheme.typography.titleLarge)
}

/** Placeholder cards while the first load runs. */
@Composable
fun EarnLoading() {
    // Three 96dp shimmer cards stand in for the offers while the first load runs.
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        repeat(3) { ShimmerCard(height = 96.dp) }
    }
}

@Composable
fun EarnEmptyState() {
    // Uses the untitled label as the heading and an empty message line.
    EmptyState(Modifier.padding(top = 32.dp), Icons.Rounded.Inbox, LocalStrings.current.untitledLabel, "")
}

/** An icon, a label and its value on one line. */
@Composable
fun ImageVectorRow(icon: ImageVector, title: String, value: String) {
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(20.dp), tint = AppColors.appAccent)
        Text(title, Modifier.weight(1f).padding(start = 8.dp), color = AppColors.appTextSecondary)
        Text(value, color = AppColors.appTextPrimary, style = MaterialTheme.typography.titleMedium)
    }
}

/** A counter pill (goals done), drawn only when visible; faded when not enabled, accented when highlighted. */
@Composable
fun BooleanFlagsContent(visible: Boolean, enabled: Boolean, count: Int, highlighted: Boolean) {
    // Offers without goals get no pill and no space for one.
    if (!visible) return
    // RoundedCornerShape(50) rounds by half the height, which gives a pill. A completed offer is
    // both highlighted and disabled, so its pill is accented at half opacity.
    Text(
        count.toString(),
        Modifier.alpha(if (enabled) 1f else 0.5f)
            .background(if (highlighted) AppColors.appAccent else AppColors.appSurfaceMuted, RoundedCornerShape(50))
            .padding(horizontal = 10.dp, vertical = 2.dp),
        color = AppColors.appTextPrimary,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** A titled list whose item at selectedIndex is marked as the current one. */
@Composable
fun ListContent(items: List<*>, selectedIndex: Int, title: String) {
    // Numbers the items from 1 but compares the 0-based index, so with selectedIndex 2 the third
    // line, 3. ..., is accented. An index outside the list accents none.
    Column(Modifier.fillMaxWidth()) {
        // A blank title draws no heading line.
        if (title.isNotBlank()) Text(title, color = AppColors.appTextSecondary, style = MaterialTheme.typography.bodySmall)
        items.forEachIndexed { index, item ->
            Text(
                "${index + 1}. $item",
                Modifier.padding(top = 4.dp),
                color = if (index == selectedIndex) AppColors.appAccent else AppColors.appTextPrimary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/** The card frame of one offer: title and reward; the primary button starts it, the info button shows its goals. */
@Composable
fun OfferCard(
    onClick: () -> Unit,
    count: Int,
    title: String,
    selected: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
    modifier: Modifier,
) {
    // The whole card is clickable; the info and primary buttons inside take their own taps, so
    // those taps do not also trigger onClick.
    val strings = LocalStrings.current
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier.background(AppColors.appSurfaceRaised, shape)
            .border(1.dp, if (selected) AppColors.appAccent else AppColors.appBorder, shape)
            .clickable(onClick = onClick)
            .padding(12.dp),
    ) {
        // count is drawn beside a coin icon, so callers pass the reward.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = AppColors.appTextPrimary, style = MaterialTheme.typography.titleMedium)
            CoinIcon(18.dp)
            Text(count.toString(), Modifier.padding(start = 4.dp), color = AppColors.appTextPrimary)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onSecondary) { Icon(Icons.Rounded.Info, null, tint = AppColors.appTextSecondary) }
            Button(onClick = onPrimary) { Text(strings.actionLabel) }
        }
    }
}

/** One offer: its card, its status and, when highlighted, its goals (or steps). */
@Composable
fun OfferCardContent(
    offer: Offer,
    statusText: String,
    highlighted: Boolean,
    enabled: Boolean,
    onAction: (Offer) -> Unit,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        // The primary action checks enabled again here, so a disabled card ignores the tap. The
        // info button gets onDismiss, which toggles expansion.
        OfferCard(onClick, offer.reward, offer.title.orEmpty(), highlighted, { if (enabled) onAction(offer) }, onDismiss, Modifier.fillMaxWidth())
        Row(Modifier.padding(horizontal = 12.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(statusText, Modifier.weight(1f), color = AppColors.appTextSecondary, style = MaterialTheme.typography.bodySmall)
            BooleanFlagsContent(offer.totalGoals > 0, enabled, offer.completedGoals, offer.completed)
        }
        if (highlighted) {
            // With no goals, the steps are listed instead, headed by the description, with the
            // step at completedGoals marked current; the loop below then has nothing to draw.
            val goals = offer.authenticGoals
            if (goals.isEmpty()) {
                ListContent(offer.authenticSteps, offer.completedGoals, offer.description.orEmpty())
            }
            // current is the first incomplete goal, or -1 when all are done. For example, done,
            // open, done, open gives Completed, Current, Completed, Upcoming.
            val current = goals.indexOfFirst { !it.completed }
            goals.forEachIndexed { index, goal ->
                val status = when {
                    goal.completed -> GoalStatus.Completed
                    index == current -> GoalStatus.Current
                    else -> GoalStatus.Upcoming
                }
                // Only the current goal's description may wrap. The reward uses its formatted text
                // when present, else the raw number.
                OfferGoalRow(goal, status, index == 0, index == goals.lastIndex, index == current, goal.rewardFormatted ?: goal.reward.toString())
            }
        }
    }
}

/** One goal of an offer: its status mark, description and reward. */
@Composable
fun OfferGoalRow(goal: OfferGoal, status: GoalStatus, isFirst: Boolean, isLast: Boolean, expanded: Boolean, rewardText: String) {
    val tint = when (status) {
        GoalStatus.Completed -> AppColors.appAccent
        GoalStatus.Current -> AppColors.appTextPrimary
        GoalStatus.Upcoming -> AppColors.appTextMuted
    }
    // The first and last rows get 8dp outer padding instead of 4dp, framing the goal list.
    Row(
        Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp, top = if (isFirst) 8.dp else 4.dp, bottom = if (isLast) 8.dp else 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(if (status == GoalStatus.Completed) Icons.Rounded.CheckCircle else Icons.Rounded.RadioButtonUnchecked, null, Modifier.size(18.dp), tint = tint)
        // Descriptions are cut to one line unless expanded.
        Text(
            goal.getSafeDescription(),
            Modifier.weight(1f).padding(horizontal = 8.dp),
            color = tint,
            maxLines = if (expanded) Int.MAX_VALUE else 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        Text(rewardText, color = tint, style = MaterialTheme.typography.labelLarge)
    }
}

/** A message line with a confirm and a dismiss button. */
@Composable
fun TextAction(text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val strings = LocalStrings.current
    // The first padding is an outer margin outside the rounded background; the second is the inner
    // spacing.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).background(AppColors.appSurfaceRaised, RoundedCornerShape(12.dp)).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, Modifier.weight(1f), color = AppColors.appTextPrimary, style = MaterialTheme.typography.bodyMedium)
        // Confirm and close each only run their callback; the row does not hide itself, so the
        // caller decides.
        TextButton(onClick = onConfirm) { Text(strings.ok) }
        IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, strings.closeLabel, tint = AppColors.appTextSecondary) }
    }
}
