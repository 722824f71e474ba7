/*
 * Builds the home tab along with the cards, notification views and sheets that it and other
 * screens compose. HomeScreen collects the view model's UI state and treats anything other than
 * WalletSuccess as not yet loaded. It lays out a pull-to-refresh lazy list whose optional sections
 * appear only when their lists are non-empty. HomeAdEffect runs alongside it and turns the view
 * model's ad events into shown ads. Over the list, a popup or bottom sheet shows the first enabled
 * notification whose id is not in a remembered dismissed set, which the handlers built for it also
 * receive.
 */
@file:JvmName("HomeScreenKt")

package app.ui.home

import android.app.Activity
import android.widget.Toast
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.ui.platform.LocalContext
import helpers.handleDeepLink
import com.privolia.app.models.GameVoucher
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OneStepTask
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.components.AppColors
import app.compose.components.BannerSlider2
import app.config.rememberStringBundle
import app.earn.buttons.ProviderLinkDialog
import app.earn.buttons.TaskClickAction
import app.state.ErrorMessageState
import app.state.WalletSuccess
import app.state.verifyHomeAd
import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.navigation.Screen
import com.privolia.app.compose.theme.Dimens
import com.privolia.app.compose.viewmodel.HomeVMEvent
import com.privolia.app.compose.viewmodel.HomeViewModel
import com.privolia.app.models.AdminFeatureItem
import com.privolia.app.models.AnimationEffectsConfig
import com.privolia.app.models.AppNotification
import com.privolia.app.models.LeaderboardEntry
import com.privolia.app.models.NotificationButton
import com.privolia.app.models.OfferwallProvider
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The home tab: a header with the user's name, balance and the notification bell, the banner
 * slider, then the feature tiles and quick actions. A tile or banner navigates to its click action;
 * the bell opens the notification centre. A null view model is taken from the navigation entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(viewModel: HomeViewModel?, windowSizeClass: WindowSizeClass, onNavigate: (String) -> Unit) {
    // A model passed in by the caller takes precedence. Only a null argument falls back to Hilt.
    val model = viewModel ?: hiltViewModel<HomeViewModel>()
    val uiState by model.uiStateFlow.collectAsState()
    // Any other state type becomes null, which shows an empty name, a balance of 0 and the loading
    // placeholder.
    val state = uiState as? WalletSuccess
    val strings = rememberStringBundle()
    val context = LocalContext.current
    // This set survives recomposition but not leaving the composition, since it is remembered and
    // not saved.
    val dismissedIds = remember { mutableStateOf(emptySet<String>()) }
    // Runs the ad effect for this screen's open placement. The effect restarts only if the model
    // changes.
    HomeAdEffect(model, "homeScreenOpen")
    // The view model's messages (a refused task or ad verification ...).
    LaunchedEffect(model) {
        // Only ErrorMessageState events become toasts, and every other event on this flow is
        // dropped here. The collector restarts if the model changes.
        model.events.collect { event -> if (event is ErrorMessageState) Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show() }
    }
    // The spinner shows only when a loaded state reports isRefreshing. A pull asks the model for a
    // forced reload.
    PullToRefreshBox(state?.isRefreshing == true, { model.loadHomeData(forceRefresh = true) }, Modifier.fillMaxSize()) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(AppColors.appBackground),
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.Medium)
    ) {
        // The header is present in every state, so the bell stays reachable while loading.
        item("header") {
            Row(
                modifier = Modifier.fillMaxWidth().padding(Dimens.Spacing.Medium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(Modifier.weight(1f)) {
                    Text(strings.p1, color = AppColors.appTextSecondary, fontSize = 14.sp)
                    Text(state?.userName.orEmpty(), color = AppColors.appTextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.Spacing.Tiny)) {
                        // With no loaded state the balance reads "0".
                        Text((state?.coins ?: 0L).toString(), color = AppColors.appAccent, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text(strings.coinsLabel, color = AppColors.appAccent, fontSize = 16.sp)
                    }
                }
                IconButton(onClick = { onNavigate(Screen.NotificationCenter.route) }) {
                    // The badge appears only for a positive unread count. For example, 0 shows no
                    // badge and 5 shows "5".
                    BadgedBox(badge = {
                        val unread = state?.notificationUnreadCount ?: 0
                        if (unread > 0) Badge { Text(unread.toString()) }
                    }) {
                        Icon(Icons.Filled.Notifications, strings.unreadSuffix, tint = AppColors.appTextPrimary)
                    }
                }
            }
        }
        // A missing state or one still loading replaces every section below with a single
        // placeholder item.
        if (state == null || state.isLoading) {
            item("loading") { placeholderContent(Modifier) }
        } else {
            item("banners") {
                // A banner without a click action does nothing on tap, because let skips the null.
                BannerSlider2(state.banners, null, { banner -> banner.clickAction?.let(onNavigate) })
            }
            // Voucher ids act as lazy list keys, so they must be unique among the vouchers.
            items(state.gameVouchers, key = { "voucher_" + it.id }) { voucher -> GameVoucherCard(voucher) }
            // Tiles are tappable since enabled is true, and see-all always goes to the Offerwall
            // route.
            if (state.offerwallProviders.isNotEmpty()) {
                item("offerwalls") {
                    HomeOfferwallSection(state.offerwallProviders, true, { onNavigate(Screen.Offerwall.route) }, onNavigate)
                }
            }
            // Milestones come first, then one-step tasks, each in its own list's order, wrapped so
            // one section can render both.
            val liveItems = state.milestones.map { MilestoneItemState(it) } + state.oneStepTasks.map { QuickTaskItem(it) }
            if (liveItems.isNotEmpty()) {
                item("milestones") {
                    // Milestone taps and view-all both go to the Milestones route. A task tap
                    // opens its deep link only when actionUrl has non-blank text.
                    HomeMilestonesLiveSection(liveItems, false, { onNavigate(Screen.Milestones.route) }, { task ->
                        if (task.actionUrl.isNotBlank()) handleDeepLink(context, task.actionUrl, onNavigate)
                        // Completion is requested on every task tap, with or without a link, after
                        // the deep link call returns.
                        model.completeOneStepTask(task.id)
                    }, { onNavigate(Screen.Milestones.route) })
                }
            }
            // The leaderboard item is left out while the list is empty.
            if (state.leaderboard.isNotEmpty()) {
                item("leaderboard") { LeaderboardCard(state.leaderboard) { onNavigate(Screen.Leaderboard.route) } }
            }
            // Admin features are listed before quick actions. Their keys share one prefix, so ids
            // must be unique across both lists.
            items(state.adminFeatures + state.quickActions, key = { "feature_" + it.id }) { feature ->
                FeatureTile(feature, onClick = { onNavigate(feature.clickAction) })
            }
        }
    }
    }
    // The first enabled notification not yet dismissed or acted on shows over the list.
    val notification = state?.notifications?.firstOrNull { it.enabled && it.id !in dismissedIds.value }
    // Remembered per notification, these callbacks stay the same across recompositions and are
    // rebuilt only when a different notification is picked.
    if (notification != null) {
        val onShown = remember(notification) { NotificationDismissCallback(model, notification, 1) }
        // Adding the id makes the search above skip it. For example, with enabled notifications a
        // and b, dismissing a lets b show on the next composition.
        val onDismiss = remember(notification) { { dismissedIds.value = dismissedIds.value + notification.id } }
        val onClick = remember(notification) { NotificationActionHandler(model, notification, context, onNavigate, dismissedIds, 1) }
        val onButton = remember(notification) { NotificationButtonHandler(model, notification, context, onNavigate, dismissedIds, 1) }
        // Only the exact string "bottom_sheet" gets the sheet. Any other presentation value gets
        // the centred popup.
        if (notification.presentation == "bottom_sheet") {
            ModernNotificationBottomSheet(notification, onShown, onDismiss, onClick, onButton)
        } else {
            ModernNotificationPopup(notification, onShown, onDismiss, onClick, onButton)
        }
    }
}

/**
 * The view model's ad events, collected before the open asks for its placement's ad (once the ads
 * config is in): the view model shows the interstitial or the rewarded ad. A rewarded ad's reward
 * is verified at its placement, and the verified view claims the pending bonus or task.
 */
@Composable
internal fun HomeAdEffect(model: HomeViewModel, openPlacement: String?) {
    // The context is not always an Activity; when it is not, events are still consumed but none of
    // them shows an ad.
    val activity = LocalContext.current as? Activity
    LaunchedEffect(model) {
        // Undispatched start begins collecting before the code below can suspend. Otherwise
        // requestAdForPlacement could emit before the collector is subscribed, and the event could
        // be missed if the flow does not replay.
        launch(start = CoroutineStart.UNDISPATCHED) {
            model.eventsFlow.collect { event ->
                if (activity == null) return@collect
                // Both checks run independently, so an event that matches neither type is ignored.
                if (event is HomeVMEvent.OpenInterstitialAd) model.showInterstitial(activity)
                if (event is HomeVMEvent.OpenRewardedAd) model.showRewardedAd(activity) {
                    // The verification runs in the view model's scope, so it outlives this effect
                    // if the screen leaves composition after the ad closes.
                    model.viewModelScope.launch { verifyHomeAd(model, event.placement) }
                }
            }
        }
        // With no placement the effect only collects ad events and requests nothing.
        if (openPlacement == null) return@LaunchedEffect
        // A null job skips the wait. Otherwise the request waits until the ads config has loaded,
        // so the placement is looked up against it.
        model.adConfigJob?.join()
        model.requestAdForPlacement(openPlacement)
    }
}

/**
 * A voucher row shows its label, or the game name when the label is null, with the reward prefixed
 * by "+", so 50 coins show as "+50".
 */
@Composable
private fun GameVoucherCard(voucher: GameVoucher) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.Spacing.Medium)
            .background(AppColors.appSurfaceRaised, RoundedCornerShape(16.dp)).padding(Dimens.Spacing.Medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(voucher.label ?: voucher.game, color = AppColors.appTextPrimary, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        Text("+" + voucher.rewardCoins, color = AppColors.appAccent, fontWeight = FontWeight.Bold)
    }
}

/** Milestone and one-step task cards; a milestone opens its screen, a task runs onTaskClick. */
@Composable
fun HomeMilestonesLiveSection(items: List<HomeListItem>, isLoading: Boolean, onMilestoneClick: (MilestoneItem) -> Unit, onTaskClick: (OneStepTask) -> Unit, onViewAll: () -> Unit) {
    Column(Modifier.padding(horizontal = Dimens.Spacing.Medium), verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.Small)) {
        TextButton(onClick = onViewAll) { Text(rememberStringBundle().achievementsTitle) }
        // The placeholder is added above the cards rather than replacing them.
        if (isLoading) placeholderContent(null)
        // The when has no else branch, so any item other than these two types is silently skipped.
        items.forEach { item ->
            when (item) {
                is MilestoneItemState -> MilestoneCard(item.milestone, { onMilestoneClick(item.milestone) }, null)
                is QuickTaskItem -> OneStepTaskCard(item.task, { onTaskClick(item.task) }, null)
            }
        }
    }
}

/**
 * A milestone card whose whole surface is clickable; a null modifier falls back to a plain
 * Modifier.
 */
@Composable
fun MilestoneCard(milestone: MilestoneItem, onClick: () -> Unit, modifier: Modifier?) {
    Column(
        (modifier ?: Modifier).fillMaxWidth().background(AppColors.appSurfaceRaised, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(Dimens.Spacing.Medium)
    ) {
        Text(milestone.icon + " " + milestone.title, color = AppColors.appTextPrimary, fontWeight = FontWeight.SemiBold)
        // Progress is shown as current over target, so 3 of 10 reads "3/10".
        Text("${milestone.currentCount}/${milestone.targetCount}", color = AppColors.appTextSecondary, fontSize = 13.sp)
        Text("+" + milestone.rewardAmount, color = AppColors.appAccent, fontSize = 13.sp)
    }
}

/**
 * A one-step task row with the title filling the free width and the reward pinned right; a null
 * modifier means a plain Modifier.
 */
@Composable
fun OneStepTaskCard(task: OneStepTask, onClick: () -> Unit, modifier: Modifier?) {
    Row(
        (modifier ?: Modifier).fillMaxWidth().background(AppColors.appSurfaceRaised, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(Dimens.Spacing.Medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(task.title, color = AppColors.appTextPrimary, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
        Text("+" + task.reward, color = AppColors.appAccent, fontWeight = FontWeight.Bold)
    }
}

/**
 * A feature tile that calls onClick on any tap; only the title is always present.
 */
@Composable
private fun FeatureTile(feature: AdminFeatureItem, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.Spacing.Medium)
            .background(AppColors.appSurfaceRaised, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(Dimens.Spacing.Medium)
    ) {
        Text(feature.title, color = AppColors.appTextPrimary, fontWeight = FontWeight.SemiBold)
        // The subtitle and the reward text are each left out when null.
        feature.subtitle?.let { Text(it, color = AppColors.appTextSecondary, fontSize = 13.sp) }
        feature.rewardText?.let { Text(it, color = AppColors.appAccent, fontSize = 13.sp) }
    }
}

/** Shown in place of the home sections while the first load runs. */
@Composable
fun placeholderContent(modifier: Modifier?) {
    // A 180 dp muted box; a null modifier falls back to a plain Modifier.
    Box(
        (modifier ?: Modifier).fillMaxWidth().padding(Dimens.Spacing.Medium).height(180.dp)
            .background(AppColors.appSurfaceMuted, RoundedCornerShape(16.dp))
    )
}

/** A home section item; content is the section's composable lambda, composed with composer. */
fun StaggeredItem(index: Int, changed: Int, composer: Composer, content: Function2<Composer, Int, *>) {
    // The replace group is keyed by index, so the composer tells sections apart by position. Start
    // and end must stay paired around content within this one call.
    composer.startReplaceGroup(index)
    content.invoke(composer, 0)
    composer.endReplaceGroup()
}

/** Title, message and buttons of an in-app notification; a tap on the body runs onClick. */
@Composable
fun NotificationContent(notification: AppNotification, onClose: () -> Unit, onClick: () -> Unit, onButton: (NotificationButton) -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(AppColors.appSurfaceRaised, RoundedCornerShape(20.dp))
            .clickable(onClick = onClick).padding(Dimens.Spacing.Large),
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.Small)
    ) {
        Text(notification.title, color = AppColors.appTextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        Text(notification.message, color = AppColors.appTextSecondary)
        notificationButtons(notification.buttons, onButton)
        // The close button shows when the notification is dismissible or asks for a close button;
        // either flag alone is enough.
        if (notification.isDismissible || notification.showCloseButton) {
            TextButton(onClick = onClose) { Text(rememberStringBundle().closeLabel) }
        }
    }
}

@Composable
fun notificationButtons(buttons: List<NotificationButton>, onClick: (NotificationButton) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.Spacing.Small)) {
        // Each button passes itself to onClick, so one handler serves every button.
        buttons.forEach { button -> Button(onClick = { onClick(button) }) { Text(button.text) } }
    }
}

/**
 * The notification as a centred dialog. onShown runs once when it appears, onDismiss closes it,
 * onClick handles a tap on its body and onButton a tap on one of its buttons.
 */
@Composable
fun ModernNotificationPopup(notification: AppNotification, onShown: Function0<*>, onDismiss: Function0<*>, onClick: Function0<*>, onButton: Function1<*, *>) {
    // Keyed on the id, onShown runs once per distinct notification and not again on recomposition.
    LaunchedEffect(notification.id) { onShown() }
    // The parameter arrives with an untyped signature; the cast lets it be passed to
    // NotificationContent as a button handler.
    @Suppress("UNCHECKED_CAST") val button = onButton as (NotificationButton) -> Unit
    // A back press or a tap outside the dialog goes through onDismiss, the same path as the close
    // button.
    Dialog(onDismissRequest = { onDismiss() }) {
        NotificationContent(notification, { onDismiss() }, { onClick() }, button)
    }
}

/** The same notification as a bottom sheet. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModernNotificationBottomSheet(notification: AppNotification, onShown: Function0<*>, onDismiss: Function0<*>, onClick: Function0<*>, onButton: Function1<*, *>) {
    // As in the popup, onShown fires once for each notification id.
    LaunchedEffect(notification.id) { onShown() }
    @Suppress("UNCHECKED_CAST") val button = onButton as (NotificationButton) -> Unit
    // A swipe down or a tap outside the sheet also runs onDismiss.
    ModalBottomSheet(onDismissRequest = { onDismiss() }, containerColor = AppColors.appSurfaceRaised) {
        NotificationContent(notification, { onDismiss() }, { onClick() }, button)
    }
}

/**
 * An error message with a retry button labelled by profileDialogButton.
 */
@Composable
fun ModernErrorView(message: String, onRetry: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(Dimens.Spacing.Large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.Medium)
    ) {
        Text(message, color = AppColors.appTextSecondary)
        Button(onClick = onRetry) { Text(rememberStringBundle().profileDialogButton) }
    }
}

/** The top of the weekly leaderboard; onViewAll opens the full board. */
@Composable
fun LeaderboardCard(champions: List<LeaderboardEntry>, onViewAll: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.Spacing.Medium)
            .background(AppColors.appSurfaceRaised, RoundedCornerShape(24.dp))
            .clickable(onClick = onViewAll).padding(Dimens.Spacing.Medium)
    ) {
        // Only the top three entries are shown, numbered from 1. A height of 0 gives the plain 40
        // dp rows.
        champions.take(3).forEachIndexed { i, entry -> podiumPedestal(i + 1, entry, 0f, Modifier) }
    }
}

/** One leaderboard place; height is the pedestal height in dp (0 for a plain row). */
@Composable
fun podiumPedestal(position: Int, entry: LeaderboardEntry, height: Float, modifier: Modifier) {
    // A positive height is used as dp, so 120f gives a 120 dp row, and anything else falls back to
    // 40 dp.
    Row(modifier.fillMaxWidth().height(if (height > 0f) height.dp else 40.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("#$position", color = AppColors.appAccent, modifier = Modifier.padding(end = Dimens.Spacing.Small))
        Text(entry.name, color = AppColors.appTextPrimary, modifier = Modifier.weight(1f))
        Text(entry.coins.toString(), color = AppColors.appTextSecondary)
    }
}

/**
 * A provider card with its name and an optional description; the whole card is clickable.
 */
@Composable
fun HomeProviderCard(provider: OfferwallProvider, index: Int, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(AppColors.appSurfaceRaised, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick).padding(Dimens.Spacing.Medium)
    ) {
        Text(provider.name, color = AppColors.appTextPrimary, fontWeight = FontWeight.SemiBold)
        provider.description?.let { Text(it, color = AppColors.appTextSecondary, fontSize = 13.sp) }
    }
}

/**
 * The offerwall providers; onSeeAll opens the offerwall list, a card opens its provider's offerwall
 * (TaskClickAction kind 2: a Tapjoy placement or its web page).
 */
@Composable
fun HomeOfferwallSection(providers: List<OfferwallProvider>, enabled: Boolean, onSeeAll: () -> Unit, onNavigate: (String) -> Unit) {
    // The failed-link holders are shared by every card's click action and the dialog below.
    val context = LocalContext.current
    val failedName = remember { mutableStateOf<String?>(null) }
    val failedUrl = remember { mutableStateOf<String?>(null) }
    Column(Modifier.padding(horizontal = Dimens.Spacing.Medium), verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.Small)) {
        TextButton(onClick = onSeeAll, enabled = enabled) { Text(rememberStringBundle().cardTitle) }
        // Each click action is remembered per provider and context, so recomposition reuses it
        // until either one changes.
        providers.forEachIndexed { i, provider ->
            val open = remember(provider, context) { TaskClickAction(provider, context, failedName, failedUrl, 2) }
            // When disabled, the card still takes taps but does nothing.
            HomeProviderCard(provider, i) { if (enabled) open() }
        }
    }
    // Placed after the column, the dialog reads the holders that a failed click action fills.
    ProviderLinkDialog(failedName, failedUrl)
}

/** Tells the user the daily streak of streak days was lost; onRestore offers to keep it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StreakLostBottomSheet(streak: Int, onDismiss: () -> Unit, onRestore: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.appSurfaceRaised) {
        Column(Modifier.fillMaxWidth().padding(Dimens.Spacing.Large), verticalArrangement = Arrangement.spacedBy(Dimens.Spacing.Medium)) {
            // The lost streak count is shown large, above the restore and close buttons.
            Text("$streak", color = AppColors.appAccent, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            // The restore button is labelled with the shared confirm text.
            Button(onClick = onRestore) { Text(rememberStringBundle().confirmText) }
            TextButton(onClick = onDismiss) { Text(rememberStringBundle().closeLabel) }
        }
    }
}

/** The daily-streak header: the day index and its label; a tap opens the daily bonus. */
@Composable
fun streakHeader(index: Int, text: String, config: AnimationEffectsConfig, onClick: () -> Unit) {
    // The whole row is tappable; config is passed in but not read in this body.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Dimens.Spacing.Medium).clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text("$index", color = AppColors.appAccent, fontWeight = FontWeight.Bold, modifier = Modifier.padding(end = Dimens.Spacing.Small))
        Text(text, color = AppColors.appTextPrimary)
    }
}
