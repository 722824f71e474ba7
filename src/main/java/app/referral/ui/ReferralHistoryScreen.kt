/*
 * Renders the referral history screen in Jetpack Compose: a top bar with a back button, then a
 * list holding the active tier card, a name search field and one card per referred friend, with a
 * details dialog for the tapped friend. ReferralHistoryScreen reads the view model's UI state and
 * uses zeros and empty lists unless that state is a ReferralSuccess. It asks the view model to
 * sync once on entry and hands the values to ReferralHistoryContent. That composable owns the
 * search text and the selected friend, filters the list as the query changes, and calls back to
 * resync stats whenever the selection changes. Canvas-drawn icons, shimmer and error placeholders,
 * and formatRelativeTime, which turns stored timestamps into short relative labels, support the
 * cards.
 */
package app.referral.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import com.privolia.app.compose.viewmodel.ReferralViewModel
import com.privolia.app.models.ReferralTierConfig
import com.privolia.app.models.ReferredUser
import app.compose.components.AppColors
import app.compose.components.AppScaffold
import app.compose.components.CoinIcon
import app.compose.components.ShimmerCard as ShimmerBox
import app.compose.components.ShimmerCard as ShimmerLine
import app.compose.components.UniversalMedia
import components.cardBorderBrush
import app.compose.components.StatusBarInsets.statusBarHeight
import app.config.rememberStringBundle as currentStrings
import common.workutils.Companion.rememberSmoothFlingBehavior as rememberAppFlingBehavior
import components.EmptyState as StateMessage
import app.state.ReferralSuccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Compact 64dp tile showing a label over an icon and a value; showCoinIcon picks between the coin
 * icon and the drawn invites badge. The caller's modifier is applied first, so any weight or width
 * it carries sizes the tile before the fixed height, clip, background, border and inner padding
 * are chained on.
 */
@Composable
fun InvitesMetricCard(label: String, value: String, showCoinIcon: Boolean, modifier: Modifier) {
    Column(
        modifier = modifier.height(64.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xFF13151F)).border(1.dp, Color(0xFF232738), RoundedCornerShape(14.dp)).padding(horizontal = 10.dp, vertical = 7.dp),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(label, color = Color(0xFF94A3B8), fontSize = 11.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, maxLines = 1)
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // The icon slot is sized to whichever icon is shown, 19.5dp for the coin or 25.5dp for
            // the badge, so the value text starts right after it with no gap reserved for the
            // other icon.
            Box(modifier = Modifier.size(if (showCoinIcon) 19.5.dp else 25.5.dp), contentAlignment = Alignment.Center) {
                if (showCoinIcon) {
                    CoinIcon(19.5.dp, null, false)
                } else {
                    // scale only enlarges the drawing by 15% around its centre; layout still
                    // reserves 25.5dp, so the badge can paint slightly past its box into the
                    // spacer.
                    CustomInvitesBadgeIcon(modifier = Modifier.size(25.5.dp).scale(1.15f, 1.15f))
                }
            }
            Spacer(Modifier.width(6.dp))
            Text(value, color = Color.White, fontSize = 16.5.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        }
    }
}

/**
 * Card for the tier the user is on: gem badge and tier name on the left, commission on the right,
 * then a divider and the tier's range text.
 */
@Composable
fun ActiveTierCard(config: ReferralTierConfig, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(Color(0xFF13151F)).border(1.dp, Color(0xFF232738), RoundedCornerShape(16.dp)).padding(16.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            HistoryFacetedGemBadge(tier = config.tier, modifier = Modifier.size(32.dp))
            Spacer(Modifier.width(10.dp))
            Text(config.name, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The weighted spacer takes all leftover row width, pushing the money bag icon and
            // commission text to the right edge however long the tier name is.
            Spacer(Modifier.weight(1f))
            HistoryMoneyBagPercentIcon(modifier = Modifier.size(22.dp))
            Spacer(Modifier.width(6.dp))
            // Shows commissionPercent as given, so a value of 25 reads "25% Commission".
            Text("${config.commissionPercent}% Commission", color = Color.White, fontSize = 14.5.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(Modifier.height(12.dp))
        HorizontalDivider(thickness = 1.dp, color = Color(0xFF1F1F1F))
        Spacer(Modifier.height(12.dp))
        Text(config.range, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * One row per referred friend: avatar, name with relative join time, and a chip with the coins
 * earned from that friend. Both the whole card and the chip call onClick.
 */
@Composable
fun InvitedFriendCard(user: ReferredUser, tier: Int, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // First character of the trimmed name, upper-cased; an empty or all-space name falls back to
    // "U". It is shown only when there is no photo.
    val initial = user.name.trim().firstOrNull()?.toString()?.uppercase() ?: "U"
    val borderBrush = cardBorderBrush()

    // Modifier order matters here: the outer horizontal padding comes before clip and background,
    // so it acts as a margin outside the card, and clickable sits before the inner padding, so the
    // padded area is tappable but the margin is not.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = ReferralScreenHorizontalPadding).clip(RoundedCornerShape(20.dp)).background(Color(0xFF13151F)).border(1.dp, borderBrush, RoundedCornerShape(20.dp)).clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start
    ) {
        Box(modifier = Modifier.size(46.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xFF1E212E)).border(1.dp, Color(0xFF2E3345), RoundedCornerShape(14.dp)), contentAlignment = Alignment.Center) {
            val photo = user.photo
            // A null, empty or whitespace-only photo string shows the initial instead of loading
            // media.
            if (!photo.isNullOrBlank()) {
                UniversalMedia(
                    model = user.photo,
                    modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(14.dp)),
                    scale = ContentScale.Crop
                )
            } else {
                Text(initial, color = Color(0xFF38BDF8), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
        Spacer(Modifier.width(14.dp))
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(user.name, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(3.dp))
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Icon(Icons.Default.AccessTime, contentDescription = null, modifier = Modifier.size(11.dp), tint = Color(0xFF64748B))
                // The timestamp goes through formatRelativeTime, so a missing value reads "Just
                // now" and an unparseable one appears as the raw string.
                Text(formatRelativeTime(user.timestamp), color = Color(0xFF94A3B8), fontSize = 11.5.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        Spacer(Modifier.width(10.dp))
        // The chip has its own clickable with the same onClick; a tap on it is consumed by the
        // chip, so the action fires once whether the chip or the rest of the card is tapped.
        Row(modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(Color(0xFF0F1118)).border(1.dp, Color(0xFF222638), RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(horizontal = 10.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            CoinIcon(13.5.dp, null, false)
            Spacer(Modifier.width(5.5.dp))
            Text("${user.earnedFromUser}", color = Color.White, fontSize = 12.6.sp, fontWeight = FontWeight.ExtraBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.width(4.dp))
            Icon(Icons.Rounded.ChevronRight, contentDescription = "Details", modifier = Modifier.size(14.dp), tint = Color(0xFF64748B))
        }
    }
}

/**
 * Message card shown in place of friend cards when the filtered list is empty. isSearch picks the
 * wording, and only in search mode is there a button, whose onClick the caller uses to clear the
 * query.
 */
@Composable
fun InvitesEmptyState(modifier: Modifier = Modifier, onClick: () -> Unit, isSearch: Boolean) {
    val s = currentStrings()
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = ReferralScreenHorizontalPadding).clip(RoundedCornerShape(16.dp)).background(Color(0xFF0D0D0D)).border(1.dp, Color(0xFF262626), RoundedCornerShape(16.dp)).padding(28.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(if (isSearch) "No Matching Friends Found" else "No Invites Yet", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(if (isSearch) "No friends match your current search or filter." else "Friends who register using your referral code will appear here.", color = Color(0xFF94A3B8), fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 16.sp, modifier = Modifier.padding(horizontal = 8.dp))
        if (isSearch) {
            Box(modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(Color.White).clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 8.dp), contentAlignment = Alignment.Center) {
                Text(s.clearSearch, color = Color.Black, fontSize = 12.5.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

/**
 * Rounded search field for friend names. It keeps no state of its own: the caller passes query in
 * and receives every edit through onQueryChange.
 */
@Composable
fun ReferralSearchAndFilter(modifier: Modifier = Modifier, query: String, onQueryChange: (String) -> Unit) {
    val s = currentStrings()
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = ReferralScreenHorizontalPadding), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier.fillMaxWidth().height(48.dp).clip(RoundedCornerShape(14.dp)).background(Color(0xFF13151F)).border(1.dp, Color(0xFF232738), RoundedCornerShape(14.dp)).padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Icon(Icons.Default.Search, contentDescription = "Search", modifier = Modifier.size(18.dp), tint = Color(0xFF64748B))
            Box(modifier = Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
                // The hint sits in the same Box underneath the text field and is drawn only while
                // the query is empty, acting as the placeholder BasicTextField does not provide.
                if (query.isEmpty()) {
                    Text(s.searchHint, color = Color(0xFF64748B), fontSize = 13.5.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                BasicTextField(value = query, onValueChange = onQueryChange, textStyle = TextStyle(color = Color.White, fontSize = 13.5.sp, fontWeight = FontWeight.Medium), modifier = Modifier.fillMaxWidth(), singleLine = true, cursorBrush = SolidColor(Color.White))
            }
            // The clear icon appears only when there is text; tapping it sends an empty string
            // through the same callback as typing.
            if (query.isNotEmpty()) {
                Icon(Icons.Default.Close, contentDescription = "Clear", modifier = Modifier.size(18.dp).clip(CircleShape).clickable { onQueryChange("") }, tint = Color(0xFF94A3B8))
            }
        }
    }
}

/**
 * Full-width dialog for one friend, with a close icon, the name's initial, the name and a row
 * holding the relative join time.
 */
@Composable
fun ReferredUserDetailsDialog(user: ReferredUser, tier: Int, label: String, referralCount: Int, rewardCount: Int, onDismiss: () -> Unit) {
    val maxDialogHeight = LocalConfiguration.current.screenHeightDp.dp
    val scrollState = rememberScrollState()
    val initial = user.name.trim().firstOrNull()?.toString()?.uppercase() ?: "U"
    // usePlatformDefaultWidth = false lets fillMaxWidth span the window. With dismissOnBackPress =
    // false the back key does nothing while the dialog is open, so it closes through the close
    // icon or an outside tap, which keeps its default.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(dismissOnBackPress = false, usePlatformDefaultWidth = false)) {
        // heightIn caps the column at the screen height before verticalScroll is applied, so
        // content taller than the screen scrolls inside that bound instead of growing past it.
        Column(
            modifier = Modifier.fillMaxWidth().heightIn(max = maxDialogHeight).verticalScroll(scrollState).padding(16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Icon(Icons.Default.Close, contentDescription = null, modifier = Modifier.size(20.dp).clickable(onClick = onDismiss), tint = Color.White)
            Spacer(Modifier.height(12.dp))
            Text(initial, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(12.dp))
            Text(user.name, color = Color.White, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(16.dp))
            ReferralDetailRow(icon = Icons.Default.AccessTime, label = label, value = formatRelativeTime(user.timestamp))
        }
    }
}

/**
 * Label and value row: icon and grey label at the start, with the value pushed to the end by a
 * weighted spacer and cut with an ellipsis if it does not fit on one line.
 */
@Composable
fun ReferralDetailRow(icon: ImageVector, label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 11.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(17.dp), tint = Color(0xFF64748B))
        Spacer(Modifier.width(10.dp))
        Text(label, color = Color(0xFF94A3B8), fontSize = 12.5.sp, fontWeight = FontWeight.Medium)
        Spacer(Modifier.weight(1f))
        Text(value, color = Color.White, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Scrollable body of the screen. It keeps the search query and the selected friend, derives the
 * filtered list, the active tier and the dialog's user from its inputs, and plays a short
 * fade-and-slide on entry.
 */
@Composable
fun ReferralHistoryContent(stats: Int, earned: Int, currentTier: Int, label: String, referralCount: Int, rewardCount: Int, tiers: List<ReferralTierConfig>, referredUsers: List<ReferredUser>, onSelectedUserChange: () -> Unit) {
    val listState = rememberLazyListState()
    val flingBehavior = rememberAppFlingBehavior()
    // Assembly animation: fade in and slide up content
    var contentAssembled by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) { contentAssembled = true }
    // Alpha goes from 0 to 1 over 380 ms while the offset goes from 20 to 0 px on the same curve,
    // so the list fades in as it rises 20 pixels.
    val assembleAlpha by animateFloatAsState(
        targetValue = if (contentAssembled) 1f else 0f,
        animationSpec = tween(380, easing = FastOutSlowInEasing),
        label = "referralHistoryAssembleAlpha"
    )
    val assembleOffset by animateFloatAsState(
        targetValue = if (contentAssembled) 0f else 20f,
        animationSpec = tween(380, easing = FastOutSlowInEasing),
        label = "referralHistoryAssembleTranslation"
    )

    // The query survives configuration changes through rememberSaveable. selectedUser uses plain
    // remember, so an open dialog is not restored after recreation.
    var searchQuery by rememberSaveable { mutableStateOf("") }
    var selectedUser by remember { mutableStateOf<ReferredUser?>(null) }
    // This effect runs on first composition and again each time the selection changes, on opening
    // or closing the dialog, letting the caller refresh stats at those moments.
    LaunchedEffect(selectedUser) { onSelectedUserChange() }

    // Resolve the selected user against the latest list so the dialog shows fresh data
    val resolvedUser = remember(referredUsers, selectedUser) {
        val current = selectedUser
        if (current != null) {
            // A listed entry matches by email when it has a non-blank email equal to the
            // selection's; otherwise its name and timestamp must both match. If nothing matches,
            // for example because the entry left the list, the stored snapshot stays on screen.
            referredUsers.firstOrNull {
                (!it.email.isNullOrBlank() && it.email == current.email) ||
                    (it.name == current.name && it.timestamp == current.timestamp)
            } ?: current
        } else {
            null
        }
    }

    // Recomputed only when the list or the query changes. A blank query, including one of only
    // spaces, keeps every user; otherwise a name passes if it contains the query in any letter
    // case, so "an" matches "Anna" and "Dan".
    val filteredUsers = remember(referredUsers, searchQuery) {
        referredUsers.filter {
            searchQuery.isBlank() || it.name.contains(searchQuery, ignoreCase = true)
        }
    }

    // Default tiers when none are configured
    val tierList = tiers.ifEmpty {
        listOf(
            ReferralTierConfig(1, "Tier 1", 10, 0.1, "0-100 Referrals", 0, 100),
            ReferralTierConfig(2, "Tier 2", 25, 0.25, "100-250 Referrals", 100, 250),
            ReferralTierConfig(3, "Tier 3", 50, 0.5, "250 or More Referrals", 250, null)
        )
    }
    // Picks the tier whose number equals currentTier, else the first in the list. With no stats
    // the screen passes 0, and the default list has no tier 0, so the card shows Tier 1.
    val activeConfig = remember(tierList, currentTier) {
        tierList.firstOrNull { it.tier == currentTier } ?: tierList.firstOrNull()
            ?: ReferralTierConfig(1, "Tier 1", 10, 0.1, "0-100 Referrals", 0, 100)
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                alpha = assembleAlpha
                translationY = assembleOffset
            },
        state = listState,
        contentPadding = PaddingValues(top = ReferralContentTopPadding, bottom = ReferralContentBottomPadding),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        flingBehavior = flingBehavior
    ) {
        // Items follow a fixed order: tier card, search field, then either the empty state or one
        // card per filtered friend, all spaced 16dp apart.
        item {
            // The margin is added here because ActiveTierCard, unlike the other items, applies no
            // screen padding itself.
            Box(modifier = Modifier.padding(horizontal = ReferralScreenHorizontalPadding)) {
                ActiveTierCard(config = activeConfig)
            }
        }

        item {
            ReferralSearchAndFilter(query = searchQuery, onQueryChange = { searchQuery = it })
        }

        if (filteredUsers.isEmpty()) {
            item {
                // Clearing sets the query to "", which refilters and restores the full list.
                // isSearch uses isNotBlank, matching the filter: a spaces-only query filters
                // nothing, so it shows the no-invites wording.
                InvitesEmptyState(onClick = { searchQuery = "" }, isSearch = searchQuery.isNotBlank())
            }
        } else {
            // Tapping a card stores that user as the selection, which opens the dialog below
            // through resolvedUser.
            items(filteredUsers) { user ->
                InvitedFriendCard(user = user, tier = currentTier, onClick = { selectedUser = user })
            }
        }
    }

    // The dialog is drawn after the list and exists only while a user is selected. Dismissing sets
    // the selection back to null, which removes the dialog and runs the sync effect again.
    if (resolvedUser != null) {
        ReferredUserDetailsDialog(
            user = resolvedUser,
            tier = currentTier,
            label = label,
            referralCount = referralCount,
            rewardCount = rewardCount,
            onDismiss = { selectedUser = null }
        )
    }
}

// Specialized state indicators
@Composable
fun ReferralHistoryLoadingSkeleton(modifier: Modifier = Modifier) {
    // Shimmer placeholder column using the same screen margins and top and bottom content padding
    // as ReferralHistoryContent: a title bar, a 96dp block, two equal 50dp blocks side by side,
    // then three 72dp rows.
    Column(
        modifier = modifier.fillMaxSize().padding(start = ReferralScreenHorizontalPadding, end = ReferralScreenHorizontalPadding, top = ReferralContentTopPadding, bottom = ReferralContentBottomPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ShimmerLine and ShimmerBox are both import aliases of ShimmerCard, so every placeholder
        // here is that one component at different sizes and shapes.
        ShimmerLine(width = 160.dp, height = 22.dp)
        ShimmerBox(height = 96.dp, shape = RoundedCornerShape(16.dp))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top
        ) {
            ShimmerBox(modifier = Modifier.weight(1f), height = 50.dp, shape = RoundedCornerShape(16.dp))
            ShimmerBox(modifier = Modifier.weight(1f), height = 50.dp, shape = RoundedCornerShape(16.dp))
        }

        Spacer(Modifier.height(4.dp))

        repeat(3) {
            ShimmerBox(height = 72.dp, shape = RoundedCornerShape(16.dp))
        }
    }
}

@Composable
fun ReferralHistoryErrorState(message: String, modifier: Modifier = Modifier) {
    val s = currentStrings()
    // Centres a message block that pairs the shared error title from the string bundle with the
    // caller's message and an error icon.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        StateMessage(
            title = s.errorTitle,
            message = message,
            icon = Icons.Default.ErrorOutline,
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }
}

/**
 * Draws two person figures, each a head circle above a larger body circle, sized relative to the
 * canvas. The left figure is drawn first, so the right figure's body, spanning 0.5 to 0.9 of the
 * width, is painted over the left body, which spans 0.10 to 0.62.
 */
@Composable
fun CustomInvitesBadgeIcon(modifier: Modifier) {
    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        drawCircle(Color(0xFF38BDF8), radius = w * 0.16f, center = Offset(w * 0.36f, h * 0.3f))
        drawCircle(Color(0xFF38BDF8), radius = w * 0.26f, center = Offset(w * 0.36f, h * 0.85f))
        drawCircle(Color(0xFF0369A1), radius = w * 0.13f, center = Offset(w * 0.7f, h * 0.36f))
        drawCircle(Color(0xFF0369A1), radius = w * 0.2f, center = Offset(w * 0.7f, h * 0.85f))
    }
}

/**
 * Money bag icon: a circle for the body and a small rectangle at the top for the neck. A white
 * percent sign is drawn last on top of them: a slash rising from lower left to upper right, with
 * dots at the upper left and lower right.
 */
@Composable
private fun HistoryMoneyBagPercentIcon(modifier: Modifier) {
    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        drawCircle(Color(0xFF22C55E), radius = w * 0.4f, center = Offset(w / 2f, h * 0.58f))
        drawRect(Color(0xFF16A34A), topLeft = Offset(w * 0.38f, h * 0.06f), size = Size(w * 0.24f, h * 0.14f))
        // Percent sign
        drawLine(Color.White, Offset(w * 0.38f, h * 0.74f), Offset(w * 0.62f, h * 0.42f), strokeWidth = w * 0.06f)
        drawCircle(Color.White, radius = w * 0.05f, center = Offset(w * 0.4f, h * 0.46f))
        drawCircle(Color.White, radius = w * 0.05f, center = Offset(w * 0.6f, h * 0.7f))
    }
}

/**
 * Gem badge whose colours depend on tier. Tiers 1 and 2 each have their own base, shade and
 * highlight; any other value, including 0, 3 or a negative, shares the third set.
 */
@Composable
private fun HistoryFacetedGemBadge(tier: Int, modifier: Modifier) {
    // Base, shade and highlight colors per tier
    val (base, shade, highlight) = when (tier) {
        1 -> Triple(Color(0xFFF59E0B), Color(0xFFB45309), Color(0xFFFDE68A))
        2 -> Triple(Color(0xFF38BDF8), Color(0xFF0369A1), Color(0xFFBAE6FD))
        else -> Triple(Color(0xFFEC4899), Color(0xFF9D174D), Color(0xFFFBCFE8))
    }
    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        // The outline is a five-sided gem: a flat top from 25% to 75% of the width at 10% of the
        // height, widening to the full width at 38%, then narrowing to a point at the bottom
        // centre, 95% down.
        val gem = Path().apply {
            moveTo(w * 0.25f, h * 0.1f)
            lineTo(w * 0.75f, h * 0.1f)
            lineTo(w, h * 0.38f)
            lineTo(w * 0.5f, h * 0.95f)
            lineTo(0f, h * 0.38f)
            close()
        }
        // The facets are painted after the base so they overlay it: the shade fills the right half
        // of the lower point and the highlight a strip on the upper left.
        drawPath(gem, base)
        val lowerFacet = Path().apply {
            moveTo(w * 0.5f, h * 0.38f)
            lineTo(w, h * 0.38f)
            lineTo(w * 0.5f, h * 0.95f)
            close()
        }
        drawPath(lowerFacet, shade)
        val topFacet = Path().apply {
            moveTo(w * 0.25f, h * 0.1f)
            lineTo(w * 0.5f, h * 0.1f)
            lineTo(w * 0.38f, h * 0.38f)
            lineTo(0f, h * 0.38f)
            close()
        }
        drawPath(topFacet, highlight)
    }
}

// Top app bar
@Composable
fun ReferralHistoryTopBar(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The bar adds the status bar height to its top padding, so its row sits below the status bar
    // while its background colour still fills the area behind it.
    val topInset = statusBarHeight()
    Column(
        modifier = modifier.fillMaxWidth().background(AppColors.colorBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 8.dp + topInset, bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // 38dp circular back button; clip comes before background, border and clickable, so
            // the fill, outline and press ripple all follow the circle.
            Box(modifier = Modifier.size(38.dp).clip(CircleShape).background(Color(0xFF141414)).border(1.dp, Color(0xFF262626), CircleShape).clickable(onClick = onBack), contentAlignment = Alignment.Center) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", modifier = Modifier.size(20.dp), tint = Color.White)
            }
            Text(currentStrings().referralHistoryTitle, color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        }
        HorizontalDivider(thickness = 1.dp, color = Color(0xFF1F1F1F))
    }
}

// Screen entry point
@Composable
fun ReferralHistoryScreen(wsc: WindowSizeClass, model: ReferralViewModel = hiltViewModel(), onBack: () -> Unit) {
    // collectAsState turns the view model's state flow into Compose state, so each new state
    // recomposes the screen.
    val state by model.uiState.collectAsState()

    BackHandler(enabled = true) { onBack() }

    // Syncs once each time the screen enters composition. The content's selection effect also
    // calls syncStatsState, including on its own first run.
    LaunchedEffect(Unit) {
        model.syncStatsState()
    }

    AppScaffold(
        topBar = { ReferralHistoryTopBar(onBack = onBack) },
        containerColor = AppColors.colorBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // Any state other than ReferralSuccess, or one without stats, yields null here, so the
        // content shows zeros, the fallback tier list and the no-invites message.
        val stats = (state as? ReferralSuccess)?.referralStats
        ReferralHistoryContent(
            stats = stats?.totalReferrals ?: 0,
            earned = stats?.totalEarned ?: 0,
            currentTier = stats?.currentTier ?: 0,
            label = "",
            referralCount = stats?.totalReferrals ?: 0,
            rewardCount = stats?.totalEarned ?: 0,
            tiers = stats?.tiers ?: emptyList(),
            referredUsers = stats?.referredUsers ?: emptyList(),
            onSelectedUserChange = { model.syncStatsState() }
        )
    }
}

/**
 * Turns a timestamp string into "Just now", "Nm ago", "Nh ago", "Nd ago" or, from seven days on, a
 * date in "MMM dd, yyyy" form. Null or blank input gives "Just now"; text that no pattern can
 * parse comes back unchanged.
 */
fun formatRelativeTime(s: String?): String {
    if (s.isNullOrBlank()) return "Just now"

    // Only the two 'Z' patterns are read as UTC. The other four use the device's default time
    // zone. A fresh list is built on every call, so no parser state is shared between calls.
    val formats = listOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") },
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") },
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US),
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US),
        SimpleDateFormat("yyyy-MM-dd", Locale.US)
    )

    var date: Date? = null
    // Patterns are tried in list order and the first that yields a date wins. parse(String)
    // accepts a leading match and ignores trailing text, so the date-only pattern would take any
    // full timestamp and drop its time; it must stay last. Any exception from a pattern is
    // swallowed and the next pattern is tried.
    for (format in formats) {
        try {
            date = format.parse(s)
            if (date != null) break
        } catch (e: Throwable) { }
    }

    // Returning s keeps an unrecognized timestamp visible as it is rather than hiding it.
    if (date == null) return s

    // Both now and the parsed date are epoch milliseconds, so once parsing is done the difference
    // does not depend on time zone.
    val now = System.currentTimeMillis()
    val diff = now - date.time

    // Future dates are shown as "Just now"
    if (diff < 0) return "Just now"

    // Integer division truncates at each step. A diff of 5,400,000 ms gives mins 90, hours 1 and
    // days 0, so the result is "1h ago"; 59 seconds gives mins 0 and "Just now".
    val mins = diff / (1000 * 60)
    val hours = mins / 60
    val days = hours / 24

    return when {
        mins < 1 -> "Just now"
        mins < 60 -> "${mins}m ago"
        hours < 24 -> "${hours}h ago"
        // days < 7 covers ages up to 6 days. From 7 days on, the result is the date formatted with
        // the device's default locale, which supplies the month abbreviation.
        days < 7 -> "${days}d ago"
        else -> {
            val outFormat = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
            outFormat.format(date)
        }
    }
}
