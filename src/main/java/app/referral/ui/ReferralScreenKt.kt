/*
 * Renders the referral screen: a collapsing hero on top and, below it, a loading, error or success
 * body chosen from the view model's UI state. ReferralScreen gathers the context, clipboard and
 * toast controller and hands them down. It also ties the hero's height to the list's nested scroll
 * through a top app bar state. The success body is a lazy list of the share link, social buttons,
 * tier cards and FAQ cards. Its callbacks reach either the clipboard or the share helpers at the
 * end of the file, which send plain-text intents. A copy raises a flag in ReferralScreen, and a
 * keyed effect turns that flag into a toast and then clears it.
 */
@file:JvmName("ReferralScreenKt")

package app.referral.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import components.EmptyState as EmptyStateMessage
import app.compose.lambdas.LocalNotifyQueue as LocalToastController
import app.compose.lambdas.MessageLevel
import app.ui.components.AppBackground
import app.compose.components.AppScaffold
import app.ui.components.HeroBackground
import app.ui.components.HeroContainer
import app.compose.components.ShimmerCard as ShimmerComponent
import app.ui.components.ShimmerHero
import app.compose.components.SparkleSectionHeader
import app.compose.components.StatusBarInsets.statusBarHeight
import common.workutils.Companion.rememberSmoothFlingBehavior
import app.state.ReferralError
import app.state.ReferralSuccess
import app.config.rememberStringBundle as appStrings
import com.privolia.app.R
import com.privolia.app.compose.viewmodel.ReferralViewModel
import com.privolia.app.models.ReferralFaqItem
import com.privolia.app.models.ReferralTierConfig
import java.text.NumberFormat
import java.util.Locale

/**
 * Entry composable for the screen. It owns the copy flag and the scroll-driven collapse state, and
 * passes only plain values and callbacks to the hero and the body. The windowSizeClass parameter
 * is accepted but is not read in the code below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReferralScreen(
    windowSizeClass: WindowSizeClass,
    viewModel: ReferralViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onInfo: () -> Unit,
) {
    // collectAsState makes the screen recompose each time the view model emits a new state, so the
    // body switches between loading, error and success without any extra wiring.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val toastController = LocalToastController.current
    // The text is read during composition, so the toast effect below shows whatever string bundle
    // is current when the flag flips.
    val linkCopiedText = appStrings().copied
    // Set to true by the success body after a copy. It is the key of the toast effect below.
    var linkCopied by remember { mutableStateOf(false) }

    // Always enabled, so the system back gesture goes through the same onBack callback as the
    // hero's back arrow instead of the default back dispatch.
    BackHandler(enabled = true) { onBack() }

    // Keyed on Unit, so the refresh runs once each time the screen enters composition and not on
    // every recomposition.
    LaunchedEffect(Unit) { viewModel.refreshStats(false) }

    // The flag is reset to false after the toast is shown. Without the reset, a second copy would
    // leave the key at true, and the effect would not run again.
    LaunchedEffect(linkCopied) {
        if (linkCopied) {
            toastController.show(linkCopiedText, MessageLevel.SUCCESS)
            linkCopied = false
        }
    }

    // The hero collapses from its expanded height down to the status bar plus the bar height.
    val density = LocalDensity.current
    // The collapsed hero keeps room for the status bar plus the bar row, which is the same sum
    // ReferralScreenshotHero computes for its minimum height.
    val collapsedHeroHeight = statusBarHeight() + HeroCollapsedBarHeight
    // The distance in pixels the hero can shrink. The scroll behavior needs pixels, while the
    // heights are in dp.
    val collapseRangePx = with(density) { (HeroExpandedHeight - collapsedHeroHeight).toPx() }
    val topBarState = rememberTopAppBarState()
    // The limit is negative because exitUntilCollapsed moves the height offset from 0 down to this
    // limit. collapsedFraction is offset divided by limit, so it reaches 1 after exactly
    // collapseRangePx of scroll. The effect is keyed so the limit is reset if the status bar
    // height changes the range.
    LaunchedEffect(collapseRangePx) { topBarState.heightOffsetLimit = -collapseRangePx }
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topBarState)
    // Ranges from 0 (expanded) to 1 (collapsed). For example, after scrolling half of
    // collapseRangePx it is 0.5.
    val collapseFraction = scrollBehavior.state.collapsedFraction

    // The nestedScroll connection lets the behavior consume the list's scroll deltas first, which
    // shrinks the hero before the list itself moves. Zero window insets keep the scaffold from
    // padding for system bars, because the hero adds the status bar height itself.
    AppScaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = { ReferralScreenshotHero(onBack, onInfo, collapseFraction) },
        containerColor = AppBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { _ ->
        when (val state = uiState) {
            is ReferralSuccess -> ReferralSuccessContent(state, context, clipboardManager) { linkCopied = true }
            is ReferralError -> ReferralErrorState(state.message)
            else -> ReferralLoadingState()
        }
    }
}

/**
 * The hero's top row: back button, centred title and an invites chip. SpaceBetween pins the two
 * buttons to the edges and leaves the title in the middle. statusBarTop is added to the top
 * padding so the row sits below the status bar.
 */
@Composable
fun HeroTopBar(
    statusBarTop: Dp,
    onBack: () -> Unit,
    onInfo: () -> Unit,
) {
    val strings = appStrings()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = statusBarTop + 6.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(38.dp)
                .clickable(onClick = onBack),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.size(23.dp),
                tint = Color.White
            )
        }
        Text(
            text = strings.shareTitle,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        // The chip calls onInfo, which is the same callback ReferralScreen receives as its onInfo
        // parameter.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0xFF222227))
                .clickable(onClick = onInfo)
                .padding(horizontal = 15.dp, vertical = 7.5.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = strings.myInvites,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Both assemble animations in ReferralSuccessContent use this duration, so the fade and the slide
 * start and finish together.
 */
private const val REFERRAL_ASSEMBLE_ANIM_MS = 380

/**
 * Centres the shared empty-state component with a fixed title. The message comes from the error
 * state unchanged.
 */
@Composable
fun ReferralErrorState(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        EmptyStateMessage(
            modifier = Modifier.padding(horizontal = 24.dp),
            icon = Icons.Default.ErrorOutline,
            title = "Referral data unavailable",
            message = message
        )
    }
}

/**
 * Shimmer placeholders shown while no success or error state exists. They use the same horizontal,
 * top and bottom padding constants that the success list uses around its content.
 */
@Composable
fun ReferralLoadingState() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = ReferralHorizontalPadding,
                top = ReferralContentTopPadding,
                end = ReferralHorizontalPadding,
                bottom = ReferralContentBottomPadding
            ),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ShimmerHero(diameter = 24.dp, contentHeight = 180.dp)
        ShimmerComponent(height = 96.dp, shape = RoundedCornerShape(16.dp))
        // Three 54dp boxes with 16dp corners, the same size and shape as the social share buttons
        // in SocialShareSection.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            repeat(3) {
                Box(
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .size(54.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color(0xFF1E1E24))
                )
            }
        }
        // Three 74dp shimmer rows fill the space below the buttons row.
        repeat(3) { ShimmerComponent(height = 74.dp, shape = RoundedCornerShape(16.dp)) }
    }
}

// ─── Money Bag icon ───
@Composable
fun MoneyBagPercentIcon(modifier: Modifier) {
    // Every offset, size, radius and stroke width is a fraction of the canvas size, so the drawing
    // scales with whatever size the modifier gives. The shapes are painted in order, so later
    // circles cover the oval and arc beneath them.
    Canvas(modifier = modifier) {
        val bagBrush = Brush.verticalGradient(listOf(Color(0xFF5A8BB0), Color(0xFF2A3575)))
        drawOval(brush = bagBrush, topLeft = Offset(size.width * 0.25f, size.height * 0.45f), size = androidx.compose.ui.geometry.Size(size.width * 0.5f, size.height * 0.43f))
        drawArc(color = Color(0xFF1A1A2E), startAngle = 200f, sweepAngle = 140f, useCenter = false, topLeft = Offset(size.width * 0.28f, size.height * 0.34f), size = androidx.compose.ui.geometry.Size(size.width * 0.44f, size.height * 0.22f), style = Stroke(width = size.width * 0.06f, cap = StrokeCap.Round))
        val knotBrush = Brush.horizontalGradient(listOf(Color(0xFF8B7355), Color(0xFFC4A35A)))
        drawCircle(brush = knotBrush, radius = size.width * 0.09f, center = Offset(size.width * 0.5f, size.height * 0.44f))
        drawCircle(color = Color(0xFF6B8CFF), radius = size.width * 0.1f, center = Offset(size.width * 0.5f, size.height * 0.73f))
        drawCircle(color = Color.White, radius = size.width * 0.03f, center = Offset(size.width * 0.44f, size.height * 0.7f))
        drawCircle(color = Color.White, radius = size.width * 0.03f, center = Offset(size.width * 0.56f, size.height * 0.76f))
    }
}

// ─── Faceted Gem badge ───
@Composable
fun FacetedGemBadge(tier: Int, modifier: Modifier) {
    // Tier 1 and tier 2 each get their own base, dark and light colours. Any other value,
    // including 0, negatives and 3 or more, falls to the else triple.
    val (baseColor, darkColor, lightColor) = when (tier) {
        1 -> Triple(Color(0xFFF59E0B), Color(0xFFB45309), Color(0xFFFDE68A))
        2 -> Triple(Color(0xFF38BDF8), Color(0xFF0369A1), Color(0xFFBAE6FD))
        else -> Triple(Color(0xFFEC4899), Color(0xFF9D174D), Color(0xFFFBCFE8))
    }
    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        // A diamond with its apex at top centre, its widest points at 38% of the height on both
        // edges, and its tip at bottom centre.
        val outline = Path().apply {
            moveTo(w * 0.5f, 0f)
            lineTo(w, h * 0.38f)
            lineTo(w * 0.5f, h)
            lineTo(0f, h * 0.38f)
            close()
        }
        drawPath(outline, color = baseColor)
        // Repaints the left half of the diamond (apex, left corner, bottom tip) in the dark colour
        // over the base fill, which leaves only the right half in the base colour.
        val shadedFacet = Path().apply {
            moveTo(w * 0.5f, 0f)
            lineTo(0f, h * 0.38f)
            lineTo(w * 0.5f, h)
            close()
        }
        drawPath(shadedFacet, color = darkColor)
        // Drawn last so the light triangle from the apex to 25% and 75% of the width at the 38%
        // line sits on top of both earlier fills.
        val topFacet = Path().apply {
            moveTo(w * 0.5f, 0f)
            lineTo(w * 0.75f, h * 0.38f)
            lineTo(w * 0.25f, h * 0.38f)
            close()
        }
        drawPath(topFacet, color = lightColor)
    }
}

/**
 * Collapsing hero. Its height, content alpha and content scale are all derived from the single
 * collapseFraction passed in by ReferralScreen.
 */
@Composable
fun ReferralScreenshotHero(
    onBack: () -> Unit,
    onInfo: () -> Unit,
    collapseFraction: Float,
) {
    val topInset = statusBarHeight()
    val heroHeight = HeroCollapsedBarHeight + topInset
    // lerp gives the expanded height at fraction 0 and status bar plus bar height at 1. At 0.5 it
    // is exactly halfway between the two.
    val collapsedHeroHeight = lerp(HeroExpandedHeight, heroHeight, collapseFraction)
    // Fades out faster than the hero shrinks. At fraction 0.3 the alpha is 1 − 0.54 = 0.46, and
    // from about 0.556 upward it is clamped to 0.
    val contentAlpha = (1f - 1.8f * collapseFraction).coerceIn(0f, 1f)
    // Shrinks linearly to 0.75 at full collapse. For example, fraction 0.4 gives 1 − 0.1 = 0.9.
    val contentScale = (1f - 0.25f * collapseFraction).coerceIn(0.75f, 1f)

    HeroContainer(
        color = HeroBackground,
        height = collapsedHeroHeight,
        padding = HeroPadding,
    ) {
        HeroTopBar(topInset, onBack, onInfo)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    alpha = contentAlpha
                    scaleX = contentScale
                    scaleY = contentScale
                }
        )
    }
}

/**
 * Success body. It derives the share link and list data with fallbacks, plays a one-time
 * fade-and-slide entrance, and wires the copy, invite and per-app share callbacks.
 */
@Composable
fun ReferralSuccessContent(
    successState: ReferralSuccess,
    context: Context,
    manager: ClipboardManager,
    onLinkCopied: () -> Unit
) {

    val state = successState.referralStats
    // When the stats carry no link, a store listing URL is built from this app's package name, so
    // copying and sharing always have a non-null link.
    val shareLink = state.shareLink ?: "https://play.google.com/store/apps/details?id=${context.packageName}"
    // An empty instruction or tier list from the server is replaced by the defaults in
    // ReferralConstants, so those list sections are filled whenever the defaults are.
    val instructions = state.instructions.ifEmpty { ReferralConstants.faqItems }
    val tiers = state.tiers.ifEmpty { ReferralConstants.tierConfigs }
    val currentTier = state.currentTier

    val listState = rememberLazyListState()
    val flingBehavior = rememberSmoothFlingBehavior()
    // Held with remember, so it is lost when this composable leaves composition. The entrance
    // therefore plays again if the state goes back to loading or error and then returns to
    // success.
    var assembled by remember { mutableStateOf(false) }

    // Flips to true after the first composition, so both animations start from their false targets
    // (alpha 0, offset ReferralAssembleOffset) and run toward 1 and 0.
    LaunchedEffect(Unit) { assembled = true }

    val assembleAlpha by animateFloatAsState(
        targetValue = if (assembled) 1f else 0f,
        animationSpec = tween(
            REFERRAL_ASSEMBLE_ANIM_MS,
            easing = FastOutSlowInEasing
        ),
        label = "referralAssembleAlpha"
    )
    val assembleSlide by animateFloatAsState(
        targetValue = if (assembled) 0f else ReferralAssembleOffset,
        animationSpec = tween(
            REFERRAL_ASSEMBLE_ANIM_MS,
            easing = FastOutSlowInEasing
        ),
        label = "referralAssembleTranslation"
    )

    // The animated values are read inside the graphicsLayer block, so each animation frame only
    // updates the layer and does not recompose the list items.
    LazyColumn(
        state = listState,
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer {
                alpha = assembleAlpha
                translationY = assembleSlide
            },
        contentPadding = PaddingValues(top = ReferralContentTopPadding, bottom = ReferralContentBottomPadding),
        flingBehavior = flingBehavior
    ) {
        // The clipboard is written before onLinkCopied fires, so the toast appears only after the
        // text is in the clipboard.
        item {
            ShareLinkSection(
                shareLink = shareLink,
                onCopy = {
                    manager.setText(AnnotatedString(shareLink))
                    onLinkCopied()
                },
                onInvite = { shareInvitation(context, shareLink) }
            )
        }
        // Each button targets one app by package name. When that app is missing,
        // shareInvitationToPackage falls back to the general chooser.
        item {
            SocialShareSection(
                onWhatsApp = { shareInvitationToPackage(context, shareLink, "com.whatsapp") },
                onFacebook = { shareInvitationToPackage(context, shareLink, "com.facebook.katana") },
                onInstagram = { shareInvitationToPackage(context, shareLink, "com.instagram.android") }
            )
        }
        // Tiers come before the instructions. Both use itemsIndexed, but only LearnMoreCard uses
        // the index to vary what it shows.
        itemsIndexed(tiers) { index, config -> TierCard(config, currentTier, index) }
        itemsIndexed(instructions) { index, item -> LearnMoreCard(item, index) }
    }
}

/**
 * Shows a hint, the link in a one-line field with a copy button, and a fixed-width invite button.
 * This composable does no clipboard or intent work itself; it only calls the callbacks it is
 * given.
 */
@Composable
fun ShareLinkSection(
    shareLink: String,
    onCopy: () -> Unit,
    onInvite: () -> Unit,
) {
    val strings = appStrings()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = strings.shareLinkHint,
            color = Color(0xFF94A3B8),
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the field whatever width is left after the 10dp spacer and the 50dp
            // copy button. A long link is cut with an ellipsis on a single line.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(50.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color(0xFF17171E))
                    .border(1.dp, Color(0xFF2C2D38), RoundedCornerShape(14.dp))
                    .padding(horizontal = 14.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = shareLink,
                    color = Color.White,
                    fontSize = 12.5.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.width(10.dp))
            Box(
                modifier = Modifier
                    .size(50.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Color.White)
                    .clickable(onClick = onCopy),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.ContentCopy,
                    contentDescription = strings.copyLink,
                    modifier = Modifier.size(20.dp),
                    tint = Color.Black
                )
            }
        }
        Spacer(modifier = Modifier.height(14.dp))
        Box(
            modifier = Modifier
                .width(220.dp)
                .height(46.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color.White)
                .clickable(onClick = onInvite),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = strings.inviteButton,
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * A divider and hint above three equal 54dp buttons. Each button calls its own callback, and the
 * Row centres the 16dp-spaced group.
 */
@Composable
fun SocialShareSection(
    onWhatsApp: () -> Unit,
    onFacebook: () -> Unit,
    onInstagram: () -> Unit,
) {
    val strings = appStrings()
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = Color(0xFF1B1B22)
        )
        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = strings.socialShareHint,
            color = Color(0xFF94A3B8),
            fontSize = 13.5.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF25D366))
                    .clickable(onClick = onWhatsApp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_whatsapp),
                    contentDescription = "WhatsApp",
                    modifier = Modifier.size(28.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(Color(0xFF1877F2))
                    .clickable(onClick = onFacebook),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_facebook),
                    contentDescription = "Facebook",
                    modifier = Modifier.size(28.dp),
                    contentScale = ContentScale.Fit
                )
            }
            Box(
                modifier = Modifier
                    .size(54.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(
                        Brush.linearGradient(
                            listOf(Color(0xFF833AB4), Color(0xFFFD1D1D), Color(0xFFFCB045))
                        )
                    )
                    .clickable(onClick = onInstagram),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_instagram),
                    contentDescription = "Instagram",
                    modifier = Modifier.size(28.dp),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}

/**
 * The index, not the item, picks the icon and, for the first two cards, the body text. Index 0 and
 * 1 show fixed styled sentences and do not use item.description. Index 2 and above show the
 * description as plain text.
 */
@Composable
fun LearnMoreCard(item: ReferralFaqItem, index: Int) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF111217))
            .border(1.dp, Color(0xFF232530), RoundedCornerShape(16.dp))
            .padding(14.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(48.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(Color(0xFF252733)),
            contentAlignment = Alignment.Center
        ) {
            when (index) {
                0 -> Text("✌️", fontSize = 24.sp)
                1 -> Image(
                    painter = painterResource(id = R.drawable.ic_coin),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp)
                )
                else -> Text("🎁", fontSize = 24.sp)
            }
        }

        Spacer(modifier = Modifier.width(12.dp))

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.title,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = buildAnnotatedString {
                    // Each fixed sentence puts its key phrase in a coloured SemiBold span inside
                    // otherwise plain text.
                    when (index) {
                        0 -> {
                            append("You will get ")
                            withStyle(SpanStyle(color = Color(0xFFE11D48), fontWeight = FontWeight.SemiBold)) {
                                append("Lifetime commission")
                            }
                            append(" of your friend's rewards.")
                        }
                        1 -> {
                            append("Your friend will get ")
                            withStyle(SpanStyle(color = Color(0xFFE11D48), fontWeight = FontWeight.SemiBold)) {
                                append("Signup bonus")
                            }
                            append(" upon joining.")
                        }
                        else -> {
                            append(item.description)
                        }
                    }
                },
                color = Color(0xFF94A3B8),
                fontSize = 11.5.sp,
                lineHeight = 16.sp
            )
        }
    }
}

/**
 * Builds the header subtitle from earningStep. A zero or negative step shows 1000 instead.
 */
@Composable
fun SparkleInviteHeader(earningStep: Int) {
    // For example, earningStep 2500 is formatted with US grouping as "2,500", and earningStep 0
    // becomes 1000, shown as "1,000".
    val earnAmount = earningStep.takeIf { it > 0 } ?: 1000
    SparkleSectionHeader(
        title = "Invite Friends",
        subtitle = "You can get your tier commission every ${NumberFormat.getNumberInstance(Locale.US).format(earnAmount)} coin earning of your friends",
        subtitleColor = Color(0xFFFF70A6),
        subtitleSize = 11.5.sp,
        showIcon = false,
    )
}

/**
 * A tier card with a gem badge coloured by config.tier, the name, the commission percentage and
 * the range text. The currentTier and index parameters are not read in its body.
 */
@Composable
fun TierCard(config: ReferralTierConfig, currentTier: Int, index: Int) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF07121C))
            .border(1.dp, Color(0xFF162534), RoundedCornerShape(16.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            FacetedGemBadge(tier = config.tier, modifier = Modifier.size(32.dp))
            Spacer(modifier = Modifier.width(10.dp))
            Text(text = config.name, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The weighted spacer takes up the free width, which pushes the money bag and
            // commission text to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            MoneyBagPercentIcon(modifier = Modifier.size(22.dp))
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "${config.commissionPercent}% Commission", color = Color.White, fontSize = 14.5.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(12.dp))
        HorizontalDivider(color = Color(0xFF14202B), thickness = 1.dp)
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = config.range, color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Sends the invitation text with the link appended as a plain-text ACTION_SEND.
 */
fun shareInvitation(context: Context, shareLink: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, "Hey! Join me on ACMEPLAY and get bonus rewards on signup! 🎁 $shareLink")
        type = "text/plain"
    }
    // createChooser shows the app picker on every call, even when the user has set a default app
    // for sharing text.
    val shareIntent = Intent.createChooser(sendIntent, "Send Invitation Link")
    context.startActivity(shareIntent)
}

// Falls back to the system chooser when the target app is not installed.
fun shareInvitationToPackage(context: Context, shareLink: String, packageName: String) {
    // The message text and type match shareInvitation exactly, so the fallback sends the same
    // content. setPackage limits delivery to the named app.
    try {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "Hey! Join me on ACMEPLAY and get bonus rewards on signup! 🎁 $shareLink")
            type = "text/plain"
            setPackage(packageName)
        }
        context.startActivity(sendIntent)
    } catch (e: Exception) {
        shareInvitation(context, shareLink)
    }
}
