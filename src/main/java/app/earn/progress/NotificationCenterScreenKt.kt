/*
 * Renders the notification inbox: a fading toolbar with an unread count, a mark-all action,
 * category chips, and a pull-to-refresh list of cards, with loading, empty and error fallbacks.
 * NotificationCenterScreen collects NotificationCenterViewModel's state flow and sends every user
 * action (refresh, filter, mark read, mark all) back to the view model. The screen recomposes from
 * the new state the view model emits. NotificationFeedCard decides from an item's own text whether
 * it is a reward and pulls out a credited amount to show as a pill. EmptyNotificationState and
 * ErrorStateContent are the screens chosen when there is no list to show.
 */
package app.earn.progress

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.zIndex
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.runtime.collectAsState
import androidx.activity.compose.BackHandler

import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import com.privolia.app.models.NotificationInboxItem
import com.privolia.app.models.resolvedAction
import helpers.handleDeepLink
import androidx.compose.ui.platform.LocalContext

import app.compose.components.AppScaffold
import common.workutils.Companion.rememberSmoothFlingBehavior
import app.config.LocalStringsKt.LocalStrings
import app.state.InboxError
import app.state.NotificationCenterState
import app.compose.components.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft

import java.util.Locale

const val defaultFlag = 0

/**
 * Shared background color, passed to AppScaffold as the container color of the whole screen.
 */
val screenBackground = AppColors.appBackground

/**
 * Shown by the screen when a loaded state has no notifications at all; its title and body come
 * from LocalStrings and sit 100dp below the top, centered.
 */
@Composable
fun EmptyNotificationState() {
    val strings = LocalStrings.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 100.dp, end = 24.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                strings.emptyTitle,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                strings.emptyBody,
                color = Color(0xFF888888),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            )
        }
    }
}

/**
 * Shown for an InboxError state; errorMessage is displayed exactly as given, and onRetry is wired
 * to the white button below it.
 */
@Composable
fun ErrorStateContent(errorMessage: String, onRetry: () -> Unit) {
    val strings = LocalStrings.current
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 24.dp, top = 100.dp, end = 24.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                strings.errorTitle,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                errorMessage,
                color = Color(0xFF888888),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // clip comes before background and clickable so both the fill and the click ripple
            // follow the rounded shape; padding comes last so it sits inside the clickable area.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .clickable(onClick = onRetry)
                    .padding(horizontal = 20.dp, vertical = 9.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(strings.retryLabel, color = Color.Black, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

@Composable
fun NotificationFeedCard(item: NotificationInboxItem, onClick: () -> Unit) {
    val strings = LocalStrings.current
    // Capitalizes only the first character, so "wallet" becomes "Wallet"; a null category falls
    // back to "Update", but an empty string stays empty.
    val category = item.category?.replaceFirstChar { it.uppercase() } ?: "Update"
    // A null deliveryStatus counts as "sent", so only the exact, case-sensitive value "failed"
    // marks the card as failed.
    val isFailed = (item.deliveryStatus ?: "sent") == "failed"
    // A notification counts as a reward when it mentions coins/points together with an earning word,
    // or comes from a reward category/feature and mentions either of them.
    val isRewardEvent = remember(item) {
        // The checks below are substring matches on the joined lowercase text. This local category
        // shadows the display one above and holds the raw lowercased value. Example: category
        // "rewards" with body "50 points" gives hasCoins from "point" and hasEarnVerb from
        // "reward", so it is a reward.
        val title = item.title.lowercase(Locale.getDefault())
        val body = item.body.lowercase(Locale.getDefault())
        val category = (item.category.orEmpty()).lowercase(Locale.getDefault())
        val feature = (item.feature.orEmpty()).lowercase(Locale.getDefault())
        val text = "$title $body $category $feature"
        // Runs before any positive check, so one of these words anywhere, even in the feature
        // name, vetoes the reward styling.
        val hasNegative = listOf("withdraw", "failed", "rejected", "ticket", "support")
            .any { text.contains(it) }
        if (hasNegative) {
            false
        } else {
            val hasCoins = listOf("coin", "livecoin", "pts", "point").any { text.contains(it) }
            val hasEarnVerb = listOf("claim", "added", "earned", "credited", "reward", "bonus")
                .any { text.contains(it) }
            val hasRewardCategory = category in listOf("reward", "rewards", "earn", "wallet")
            // Example: feature "spin_wheel" with body "You won 20 pts" has no earn verb ("won" is
            // not listed), but the reward feature plus "pts" still makes it a reward.
            val hasRewardFeature = feature in listOf(
                "daily_bonus",
                "spin_wheel",
                "scratch_card",
                "promo_code",
                "earn",
                "tasks",
                "milestones",
                "missions",
                "referral",
            )
            (hasCoins && hasEarnVerb) || ((hasRewardCategory || hasRewardFeature) && (hasCoins || hasEarnVerb))
        }
    }
    // Pulls the credited amount (e.g. "+1,200") out of the title and body of a reward notification.
    val amountText = remember(item, isRewardEvent) {
        // Non-reward items never get an amount, which also lets the NEW badge show for them.
        if (!isRewardEvent) {
            null
        } else {
            val combined = "${item.title} ${item.body}"

            // The three patterns are tried in order and the first match wins; every result is
            // prefixed with "+" and stripped of spaces. Example: "+ 1,200 coins" matches the first
            // pattern as "1,200 " and becomes "+1,200". "You earned 2.5k coins" has no plus sign,
            // so the second pattern yields "+2.5k". "Reward claimed 300" falls to the third
            // pattern and yields "+300".
            Regex("\\+\\s*([0-9]+(?:,[0-9]{3})*(?:\\.[0-9]+)?\\s*[kKmM]?)")
                .find(combined)
                ?.let { "+${it.groupValues[1].replace(" ", "")}" }
                ?: Regex(
                    "([0-9]+(?:,[0-9]{3})*(?:\\.[0-9]+)?\\s*[kKmM]?)\\s*(?:coins|livecoins|pts|points)",
                    RegexOption.IGNORE_CASE,
                )
                    .find(combined)
                    ?.let { "+${it.groupValues[1].replace(" ", "")}" }
                ?: Regex(
                    "(?:earned|added|credited|received|won|revealed|claim(?:ed)?|reward(?:ed)?)\\s+([0-9]+(?:,[0-9]{3})*(?:\\.[0-9]+)?\\s*[kKmM]?)",
                    RegexOption.IGNORE_CASE,
                )
                    .find(combined)
                    ?.let { "+${it.groupValues[1].replace(" ", "")}" }
        }
    }

    // padding precedes border and clickable, so the 16dp gap lies outside the drawn border and
    // outside the tap area. Border, fill and title weight all switch on isRead.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(
                1.dp,
                if (item.isRead) Color(0xFF222222) else Color(0xFF383838),
                RoundedCornerShape(16.dp),
            )
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(16.dp),
        color = if (item.isRead) Color(0xFF0C0C0C) else Color(0xFF141414),
    ) {
        Box(
            modifier = Modifier.fillMaxWidth().padding(14.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) gives the text column all the width the amount pill does not use,
                    // keeping the pill at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            item.title,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = if (item.isRead) FontWeight.Medium else FontWeight.ExtraBold,
                            maxLines = 3,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Spacer(Modifier.height(3.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Narrow marker bar whose color is the only cue besides the label text
                            // that separates failed deliveries from others.
                            Box(
                                modifier = Modifier
                                    .width(3.dp)
                                    .height(14.dp)
                                    .background(if (isFailed) Color(0xFFD83A32) else AppColors.appFaint),
                            )
                            Spacer(Modifier.width(3.dp))
                            // Example: a failed item in category "Wallet" reads "<failedLabel> |
                            // Wallet".
                            Text(
                                if (isFailed) "${strings.failedLabel} | $category" else category,
                                color = if (isFailed) Color.White else AppColors.appMuted,
                                fontSize = 11.sp,
                                maxLines = 2,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                    }
                    if (amountText != null) {
                        Spacer(Modifier.width(8.dp))
                        Surface(
                            shape = RoundedCornerShape(999.dp),
                            color = Color(0xFF0E1F14),
                            border = BorderStroke(1.dp, Color(0xFF2F6F46)),
                            contentColor = Color(0xFF8EF0A8),
                        ) {
                            Text(
                                amountText,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1,
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            )
                        }
                    }
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    item.body,
                    color = AppColors.appMuted,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(Modifier.height(4.dp))
                // createdAt is shown as stored, without formatting; null renders as empty text.
                Text(
                    text = item.createdAt.orEmpty(),
                    color = AppColors.appMuted,
                    fontSize = 10.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The badge sits at the top end, where the amount pill already appears, so it is shown
            // only for unread items without a pill.
            val showNew = !item.isRead && amountText == null
            if (showNew) {
                Box(
                    modifier = Modifier
                        .zIndex(1f)
                        .align(Alignment.TopEnd)
                        .clip(RoundedCornerShape(999.dp))
                        .background(Color.White)
                        .padding(horizontal = 8.dp, vertical = 3.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text("NEW", color = Color.Black, fontSize = 10.sp, fontWeight = FontWeight.ExtraBold)
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationCenterScreen(
    windowSizeClass: WindowSizeClass,
    onBackClick: () -> Unit,
    onItemClick: (String) -> Unit,
    viewModel: NotificationCenterViewModel = hiltViewModel(),
) {
    // State is either NotificationCenterState or InboxError in the branches below; the safe casts
    // throughout treat anything else as not loaded.
    val state by viewModel.stateFlow.collectAsState()
    val strings = LocalStrings.current
    val context = LocalContext.current
    val listState = rememberLazyListState()
    val flingBehavior = rememberSmoothFlingBehavior()
    // Starts false and is flipped once after the first composition, so the toolbar fades in from
    // alpha 0 and slides up from 18dp to 0 over 360ms.
    var toolbarVisible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {

        toolbarVisible = true
    }
    val toolbarAlpha by
        animateFloatAsState(
            targetValue = if (toolbarVisible) 1f else 0f,
            animationSpec = tween(360, easing = FastOutSlowInEasing),
            label = "notif_alpha",
        )
    val toolbarOffset by
        animateFloatAsState(
            targetValue = if (toolbarVisible) 0f else 18f,
            animationSpec = tween(360, easing = FastOutSlowInEasing),
            label = "notif_trans",
        )

    // Routes system back to the same callback as the toolbar's back button.
    BackHandler(onBack = onBackClick)

    // Zero whenever the state is an error or has no summary, which hides both the unread line and
    // mark-all.
    val unreadCount = (state as? NotificationCenterState)?.summary?.unread ?: 0

    AppScaffold(containerColor = screenBackground, contentWindowInsets = WindowInsets(0, 0, 0, 0)) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(top = 6.dp),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Decorative 120dp by 1dp line centered beneath the status bar.
                Spacer(
                    modifier = Modifier
                        .width(120.dp)
                        .height(1.dp)
                        .background(Color(0xFF353535))
                        .align(Alignment.Center),
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(top = 24.dp, start = 8.dp, end = 8.dp)
                    .alpha(toolbarAlpha)
                    .offset(y = toolbarOffset.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, contentDescription = strings.backContentDescription, tint = Color.White)
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.weight(1f),
                ) {
                    Text(strings.navNotifications, color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                    if (unreadCount > 0) {
                        Text(
                            "${strings.unreadPrefix} $unreadCount ${strings.unreadSuffix}",
                            color = AppColors.appMuted,
                            fontSize = 12.sp,
                        )
                    }
                }
                // Matches the width of the back IconButton so the title column is centered across
                // the row.
                Spacer(modifier = Modifier.width(48.dp))
            }

            // Mark-all shows while something is unread; the chips keep one category (null: all).
            val loaded = state as? NotificationCenterState
            if (unreadCount > 0) {
                Text(
                    strings.markAllReadLabel,
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.align(Alignment.End).padding(horizontal = 16.dp).clickable { viewModel.markAllRead() },
                )
            }
            if (loaded != null && loaded.notifications.isNotEmpty()) {
                // A server summary is preferred; without one the counts are computed locally from
                // the loaded notifications.
                val counts = loaded.summary ?: NotificationCenterViewModel.summarize(loaded.notifications)
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Five chips in fixed order. The null chip is labelled with filterAll and the
                    // total, and the others are capitalized, e.g. "Wallet 4". A chip is
                    // highlighted when its category equals selectedFilter, so "All" is highlighted
                    // when no filter is set.
                    listOf(null to counts.total, "support" to counts.support, "wallet" to counts.wallet, "rewards" to counts.rewards, "earn" to counts.earn).forEach { (category, count) ->
                        Text(
                            "${category?.replaceFirstChar { it.uppercase() } ?: strings.filterAll} $count",
                            color = if (loaded.selectedFilter == category) Color.White else AppColors.appMuted,
                            fontSize = 12.sp,
                            fontWeight = if (loaded.selectedFilter == category) FontWeight.Bold else FontWeight.Normal,
                            modifier = Modifier.clickable { viewModel.selectFilter(category) },
                        )
                    }
                }
            }

            // The refresh spinner is on only for a loaded state with isRefreshing set, and the
            // list shares the toolbar's slide-in offset. The test tag lets UI tests find the list.
            PullToRefreshBox(
                isRefreshing = (state as? NotificationCenterState)?.isRefreshing == true,
                onRefresh = { viewModel.refresh(true) },
                modifier = Modifier
                    .fillMaxSize()
                    .offset(y = toolbarOffset.dp)
                    .semantics { testTag = "notification_list" },
            ) {
                // Branch order matters: loading with an empty list is checked before plain empty,
                // so a first load shows the spinner instead of the empty message. Loading with
                // items already present falls through to the list.
                Crossfade(targetState = state, label = "notif_state") { currentState ->
                    when {
                    currentState is NotificationCenterState && currentState.isLoading && currentState.notifications.isEmpty() -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                            CircularProgressIndicator(color = Color.White, modifier = Modifier.padding(top = 120.dp))
                        }
                    }
                    currentState is NotificationCenterState && currentState.notifications.isEmpty() -> EmptyNotificationState()
                    // Retry reuses the pull-to-refresh path, refresh(true).
                    currentState is InboxError -> ErrorStateContent(currentState.message) { viewModel.refresh(true) }
                    currentState is NotificationCenterState -> {
                        // Filtering is done here, by exact case-sensitive category match. If the
                        // filter leaves nothing, an empty list is shown rather than
                        // EmptyNotificationState, because that branch tests the unfiltered list.
                        val items = currentState.notifications.filter { currentState.selectedFilter == null || it.category == currentState.selectedFilter }
                        // listState is remembered outside the Crossfade, so scroll position
                        // carries across state changes.
                        LazyColumn(
                            state = listState,
                            modifier = Modifier.fillMaxSize(),
                            flingBehavior = flingBehavior,
                        ) {
                            // Keys by id so cards keep their place and remembered values when the
                            // list changes; LazyColumn requires these ids to be unique.
                            items(items = items, key = { it.id }) { item ->
                                Column {
                                    NotificationFeedCard(item = item) {
                                        // The item is marked read first; when resolvedAction is
                                        // null the tap only marks it read, otherwise the action is
                                        // passed with the context and onItemClick to
                                        // handleDeepLink.
                                        viewModel.markAsRead(item)
                                        item.resolvedAction()?.let { handleDeepLink(context, it, onItemClick) }
                                    }
                                }
                            }
                        }
                    }
                    }
                }
            }
        }
    }
}
