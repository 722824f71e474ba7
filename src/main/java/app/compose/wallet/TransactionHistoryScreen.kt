/*
 * Shows a wallet's transaction history as a filterable list. It reads a wallet state flow from the
 * view model and narrows its transactions by a type tab and a date period before rendering them.
 * TransactionHistoryScreen owns all screen state, chooses between a skeleton, an error view, an
 * empty view and the list, and hosts the period sheet and the details dialog.
 * CompactTransactionItem draws each row and uses resolveIcon when the row's icon reference is not
 * an image path, and TransactionItemSkeleton copies that row's geometry for loading. On entry the
 * screen loads an interstitial, collects view model events, asks for the open interstitial and
 * refreshes the wallet.
 */
package app.compose.wallet

import app.compose.lambdas.StateUpdateAction

import androidx.hilt.navigation.compose.hiltViewModel
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AccountBalanceWallet
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Casino
import androidx.compose.material.icons.rounded.CloudOff
import androidx.compose.material.icons.rounded.ConfirmationNumber
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.FilterList
import androidx.compose.material.icons.rounded.GroupAdd
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.LocalOffer
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.WorkspacePremium
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.privolia.app.compose.viewmodel.WalletViewModel
import com.privolia.app.models.Transaction
import app.state.WalletEvent
import app.state.WalletSuccessState
import app.ui.support.TicketEventCollector
import com.privolia.app.models.resolvedIconUrl
import app.compose.components.AppScaffold
import components.CardBackground
import components.CardBorder
import components.EmptyState
import components.ErrorState
import components.SuccessGreen
import app.ui.components.AppBackground as ScreenBackground
import app.config.CoreLocals
import common.workutils.Companion.rememberSmoothFlingBehavior
import app.config.rememberStringBundle as appStrings
import app.util.formatTimestamp
import java.util.Locale

/**
 * Any wallet state other than WalletSuccessState is replaced by a default WalletSuccessState, so
 * the body always renders from one shape. Load errors shown here come from that state's message
 * field. fromDashboard is passed to every refresh, both the one at entry and the one from Retry.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class, ExperimentalMaterial3Api::class)
@Composable
fun TransactionHistoryScreen(
    windowSizeClass: WindowSizeClass,
    viewModel: WalletViewModel = hiltViewModel(),
    initialFilter: String = "All",
    fromDashboard: Boolean = false,
    onBackClick: () -> Unit
) {
    val strings = appStrings()
    val walletState by viewModel.wallet.collectAsState()
    val uiState = walletState as? WalletSuccessState ?: WalletSuccessState()
    val flingBehavior: FlingBehavior = rememberSmoothFlingBehavior()
    val listState = rememberLazyListState()
    // The filter is saved by name as a String so it survives recreation. A name that matches no
    // TransactionFilter entry exactly, for example "earnings" in lower case, falls back to All
    // below.
    var selectedFilter by rememberSaveable { mutableStateOf(initialFilter) }
    // This is an index into the three-item period list below and into the sheet's three labels,
    // which share the order all, today, this week. Picking the second label stores 1 and selects
    // DateFilter.Today.
    var selectedPeriod by rememberSaveable { mutableStateOf(0) }
    // The sheet and dialog flags use plain remember, so an open sheet or dialog is not restored
    // after recreation, while the filter, period and error text are.
    var showPeriodSheet by remember { mutableStateOf(false) }
    var selectedTransaction by remember { mutableStateOf<Transaction?>(null) }
    // Non-empty text here switches the body to the error view. It is filled from the state's
    // message and cleared by Retry.
    var loadError by rememberSaveable { mutableStateOf("") }
    var isAtTop by remember { mutableStateOf(true) }
    // This may be null; the toast path below then does nothing for non-wallet events.
    val activity = CoreLocals.findActivity(LocalContext.current)

    // Always enabled, so system back goes through the same onBackClick as the top-bar arrow.
    BackHandler(enabled = true) { onBackClick() }

    // Requested once on entry, before the open interstitial below asks to show it.
    LaunchedEffect(Unit) { viewModel.loadInterstitial() }

    // Keyed on the flow, so collection restarts only if the view model exposes a different flow
    // instance. Non-wallet events become short toasts with their toString text.
    LaunchedEffect(viewModel.eventFlow) {
        // Wallet events go to the wallet event collector, which shows the interstitial.
        val walletEvents = TicketEventCollector(1, activity, viewModel)
        viewModel.eventFlow.collect { message ->
            if (message is WalletEvent) walletEvents.emit(message)
            else activity?.let { Toast.makeText(it, message.toString(), Toast.LENGTH_SHORT).show() }
        }
    }

    // The open asks for its interstitial once the collector above runs (events are not replayed);
    // with no ads config yet, the view model's init is still fetching it, and nothing is shown.
    LaunchedEffect(Unit) { if (viewModel.adsConfig != null) viewModel.showInterstitial("walletScreenOpen") }

    // Runs on first composition and again whenever fromDashboard changes.
    LaunchedEffect(fromDashboard) { viewModel.refresh(fromDashboard) }

    // snapshotFlow emits only when the boolean changes, so isAtTop flips once when the first item
    // scrolls out of view and once when it returns. The divider under the tabs depends on it.
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex == 0 }.collect { isAtTop = it }
    }

    AppScaffold(
        containerColor = ScreenBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { paddingValues ->
        val filter = TransactionFilter.entries.firstOrNull { it.name == selectedFilter } ?: TransactionFilter.All
        // A transaction with pointsDelta 0 only appears under All, because it is neither an
        // earning nor a withdrawal.
        // The chosen period (all, today, this week) narrows the tab's rows by their date.
        val period = StateUpdateAction(mutableStateOf<Any?>(listOf(DateFilter.All, DateFilter.Today, DateFilter.Last7Days)[selectedPeriod]), 9)
        // Each transaction must pass both the tab test and the period test. For example, under
        // Earnings a +50 row is kept only if the chosen period also accepts it.
        val transactions = uiState.transactions.filter {
            when (filter) {
                TransactionFilter.All -> true
                TransactionFilter.Earnings -> it.pointsDelta > 0
                TransactionFilter.Withdrawals -> it.pointsDelta < 0
            } && period(it) as Boolean
        }
        // Keyed on the message, so each distinct message value is copied into loadError. loadError
        // then stays set until Retry clears it.
        LaunchedEffect(uiState.message) {
            uiState.message?.let { loadError = it }
        }
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null, tint = Color.White)
                }
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { showPeriodSheet = true }) {
                    Icon(Icons.Rounded.FilterList, contentDescription = null, tint = Color.White)
                }
            }
            DarkGlassyFilterTabs(
                selected = filter,
                onSelect = { selectedFilter = it.name }
            )
            if (!isAtTop) {
                HorizontalDivider(color = CardBorder)
            }
            when {
                // Branch order sets priority: a refresh hides a stored error, and the error hides
                // both the empty view and the list.
                uiState.isRefreshing -> TransactionHistoryLoadingSkeleton(flingBehavior)
                loadError.isNotEmpty() -> WalletHistoryErrorState(
                    message = loadError,
                    onRetry = {
                        loadError = ""
                        viewModel.refresh(fromDashboard)
                    },
                    onBack = onBackClick
                )
                // This tests the filtered list, so a tab or period that matches nothing shows the
                // empty view even when the wallet holds transactions.
                transactions.isEmpty() -> EmptyHistory()
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 100.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    flingBehavior = flingBehavior
                ) {
                    // Tapping a row stores it in selectedTransaction, which opens the details
                    // dialog at the end of this function.
                    items(transactions) { transaction ->
                        CompactTransactionItem(transaction) { selectedTransaction = transaction }
                    }
                }
            }
        }
    }

    // Shown while showPeriodSheet is true. Dismissing it without a pick keeps the current period.
    if (showPeriodSheet) {
        ModalBottomSheet(
            onDismissRequest = { showPeriodSheet = false },
            containerColor = Color(0xFF10121A),
            scrimColor = Color.Black.copy(alpha = 0.65f),
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // Period choices; picking one closes the sheet
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp)) {
                listOf(strings.filterAll, strings.today, strings.thisWeek).forEachIndexed { index, label ->
                    Text(
                        text = label,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // Storing the index recomposes the screen, and the new period
                                // applies on the next filter pass.
                                selectedPeriod = index
                                showPeriodSheet = false
                            }
                            .padding(vertical = 12.dp),
                        color = if (selectedPeriod == index) Color.White else Color(0xFF8E95A8),
                        fontSize = 14.sp,
                        fontWeight = if (selectedPeriod == index) FontWeight.Bold else FontWeight.Medium
                    )
                }
            }
        }
    }
    // Clearing selectedTransaction in the dismiss callback is what closes the dialog.
    selectedTransaction?.let {
        TransactionDetailsDialog(it) { selectedTransaction = null }
    }
}

/**
 * Six placeholder rows use the same content padding, spacing and fling behavior as the real list,
 * so swapping skeleton for data keeps rows in place.
 */
@Composable
fun TransactionHistoryLoadingSkeleton(flingBehavior: FlingBehavior) {
    LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 100.dp), verticalArrangement = Arrangement.spacedBy(8.dp), flingBehavior = flingBehavior) { items(6) { TransactionItemSkeleton() } }
}

@Composable
fun CompactTransactionItem(transaction: Transaction, onClick: () -> Unit) {
    // Only a strictly positive delta counts as an earning. 50 shows "+50" in green, -20 shows
    // "-20" in white with its sign coming from the number itself, and 0 shows "0" in white.
    val isEarning = transaction.pointsDelta > 0
    val formattedTime = formatTimestamp(transaction.timestamp)
    val iconRef = transaction.resolvedIconUrl()
    // An icon reference that looks like a URL or path is loaded as an image
    val hasIconUrl = !iconRef.isNullOrBlank() && (iconRef.startsWith("http") || iconRef.contains("/"))
    // This is computed even when the image path is used, in which case the vector is not drawn.
    val icon = resolveIcon(iconRef, transaction.type)
    val status = transaction.status?.lowercase(Locale.getDefault()) ?: ""
    // Status is lowercased first, so "PENDING" gets amber. Success and completed are green,
    // processing is blue, and any other non-empty value such as "failed" is red.
    val statusColor = when (status) { "success", "completed" -> SuccessGreen; "pending" -> Color(0xFFFBBF24); "processing" -> Color(0xFF38BDF8); else -> Color(0xFFEF4444) }
    // A null status becomes empty and shows no badge, and successful statuses show none either.
    // For example, "failed" shows a red "Failed".
    val shouldShowStatusBadge = status.isNotEmpty() && status != "success" && status != "completed"
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .border(1.dp, CardBorder, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(14.dp),
        color = CardBackground
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.White.copy(alpha = 0.06f)),
                contentAlignment = Alignment.Center
            ) {
                if (hasIconUrl) {
                    AsyncImage(model = iconRef, contentDescription = null, modifier = Modifier.size(24.dp))
                } else {
                    Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(22.dp))
                }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                // A type of "spin_wheel" displays as "Spin wheel": underscores become spaces and
                // only the first letter is capitalized.
                Text(
                    text = transaction.type.replace('_', ' ').replaceFirstChar { it.titlecase(Locale.getDefault()) },
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
                Text(text = formattedTime, color = Color(0xFF8E95A8), fontSize = 11.sp)
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = (if (isEarning) "+" else "") + transaction.pointsDelta,
                    color = if (isEarning) SuccessGreen else Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                if (shouldShowStatusBadge) {
                    Text(
                        text = status.replaceFirstChar { it.titlecase(Locale.getDefault()) },
                        color = statusColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}

// Picks an icon from the icon name first, then falls back to the transaction type
private fun resolveIcon(iconName: String?, type: String): ImageVector {
    if (iconName != null) {
        val s = iconName.trim().lowercase(Locale.getDefault())
        // Checks run in order and the first word found wins, so a name containing both "task" and
        // "bonus" gets WorkspacePremium. Matching is by substring, so "earnings" matches "earn". A
        // name that contains none of the words falls through to the type.
        when { s.contains("task") || s.contains("completion") -> return Icons.Rounded.WorkspacePremium; s.contains("offer") -> return Icons.Rounded.LocalOffer; s.contains("referral") || s.contains("invite") -> return Icons.Rounded.GroupAdd; s.contains("withdrawal") || s.contains("redeem") -> return Icons.Rounded.AccountBalanceWallet; s.contains("deposit") || s.contains("earn") || s.contains("credit") -> return Icons.Rounded.AccountBalanceWallet; s.contains("bonus") || s.contains("reward") || s.contains("streak") -> return Icons.Rounded.Star; s.contains("spin") -> return Icons.Rounded.Casino; s.contains("scratch") -> return Icons.Rounded.AutoAwesome; s.contains("promo") -> return Icons.Rounded.ConfirmationNumber; s.contains("milestone") -> return Icons.Rounded.EmojiEvents }
    }
    // Unlike the name, the type must equal a listed value exactly after lowercasing. Any other
    // type gets the wallet icon.
    return when (type.lowercase(Locale.getDefault())) { "spin_wheel", "spin" -> Icons.Rounded.Casino; "withdrawal" -> Icons.Rounded.AccountBalanceWallet; "offerwall_reward", "offerwall_completion", "offerwall" -> Icons.Rounded.LocalOffer; "daily_streak", "streak", "daily_bonus" -> Icons.Rounded.Star; "referral_reward", "referral" -> Icons.Rounded.GroupAdd; "milestone", "streak_milestone" -> Icons.Rounded.EmojiEvents; "task_completion", "task", "onestep_completion", "one_step_task" -> Icons.Rounded.WorkspacePremium; "promo_code" -> Icons.Rounded.ConfirmationNumber; "scratch_card", "scratch" -> Icons.Rounded.AutoAwesome; else -> Icons.Rounded.AccountBalanceWallet }
}

/**
 * These tabs only report taps through onSelect. The caller owns the selection and passes it back
 * as selected, so a tab highlights only after the caller recomposes with it.
 */
@Composable
fun DarkGlassyFilterTabs(selected: TransactionFilter, onSelect: (TransactionFilter) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 3.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Color(0xFF0D0F17).copy(alpha = 0.9f))
            .border(1.dp, Color(0xFF1E2333), RoundedCornerShape(14.dp))
            .padding(3.dp),
        horizontalArrangement = Arrangement.spacedBy(3.dp)
    ) {
        val strings = appStrings()
        listOf(
            TransactionFilter.All to strings.filterAll,
            TransactionFilter.Earnings to strings.filterEarnings,
            TransactionFilter.Withdrawals to strings.filterWithdrawals
        ).forEach { (filter, label) ->
            val isSelected = selected == filter
            // Each tab takes an equal share of the width through weight(1f). Unselected tabs keep
            // a 0.dp transparent border, so the modifier chain is the same in both states.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isSelected) Color(0xFF202434) else Color.Transparent)
                    .border(
                        if (isSelected) 1.dp else 0.dp,
                        if (isSelected) Color(0xFF3B4259) else Color.Transparent,
                        RoundedCornerShape(10.dp)
                    )
                    .clickable { onSelect(filter) }
                    .padding(vertical = 6.5.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = label,
                    color = if (isSelected) Color.White else Color(0xFF8E95A8),
                    fontSize = 12.2.sp,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium
                )
            }
        }
    }
}

/**
 * Matches CompactTransactionItem's card shape, padding, 40.dp icon box and 12.dp gap, with grey
 * bars of 60% and 35% width in place of the two text lines.
 */
@Composable
fun TransactionItemSkeleton() {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .border(1.dp, CardBorder, RoundedCornerShape(14.dp)),
        shape = RoundedCornerShape(14.dp),
        color = CardBackground
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(Color.White.copy(alpha = 0.06f)))
            Spacer(modifier = Modifier.width(12.dp))
            Column(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier.fillMaxWidth(0.6f).height(12.dp).clip(RoundedCornerShape(4.dp)).background(Color.White.copy(alpha = 0.06f)))
                Spacer(modifier = Modifier.height(6.dp))
                Box(modifier = Modifier.fillMaxWidth(0.35f).height(10.dp).clip(RoundedCornerShape(4.dp)).background(Color.White.copy(alpha = 0.06f)))
            }
        }
    }
}

/**
 * Wraps the shared ErrorState with the cloud-off icon and the given retry action, and passes a
 * back button in its content lambda.
 */
@Composable
fun WalletHistoryErrorState(message: String, onRetry: () -> Unit, onBack: () -> Unit) {
    ErrorState(message, Icons.Rounded.CloudOff, onRetry, null) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = null, tint = Color.White)
        }
    }
}

/**
 * Maps the labels "Today", "Yesterday" and "This Week" to localized strings by exact match. Every
 * other label, including differently cased ones, shows the earlier text, uppercased in the default
 * locale.
 */
@Composable
fun HistoryDayHeader(label: String) { val strings = appStrings(); val s = when (label) { "Today" -> strings.today; "Yesterday" -> strings.yesterday; "This Week" -> strings.thisWeek; else -> strings.earlier }; Text(text = s.uppercase(Locale.getDefault()), modifier = Modifier.fillMaxWidth().padding(start = 4.dp, top = 8.dp, bottom = 4.dp), color = Color(0xFF818CF8), fontSize = 11.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp) }

/**
 * Shown whenever the filtered list is empty, so the same title and message appear regardless of
 * which tab or period emptied it.
 */
@Composable
fun EmptyHistory() {
    val strings = appStrings()
    EmptyState(null, Icons.Rounded.History, strings.emptyHistoryTitle, strings.emptyHistoryMessage)
}
