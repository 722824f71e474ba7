/*
 * Renders a three-step redemption flow: pick a payout method, pick an amount, then fill in the
 * method's fields and submit. RedeemScreen holds the step number (1–3), the chosen method and
 * amount, and the dialog and processing flags as remembered state. Each step composable only
 * reports choices through callbacks; RedeemScreen moves the step forward and handleRedeemBack
 * moves it back. Coins, country, methods and the daily limit come from the view model's uiState
 * once it is a loaded state; before that coins read 0 and the lists are empty. On step 1 the hero
 * header collapses as the list scrolls, while steps 2 and 3 pin it collapsed.
 */
@file:JvmName("RedeemScreenKt")

package app.redeem

import androidx.hilt.navigation.compose.hiltViewModel
import helpers.resolvedCurrencySymbol
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.privolia.app.R
import com.privolia.app.compose.viewmodel.RedeemViewModel
import com.privolia.app.models.WithdrawalDailyLimit
import com.privolia.app.models.WithdrawalMethod
import modal.EnterpriseDialog as DialogCard
import modal.EnterpriseOutcomeDialog as StatusDialog
import app.ads.AdPolicy.formatCount as formatCoins
import helpers.calculateCoinsNeeded as coinCostFor
import app.config.LocalStringsKt.LocalStrings
import app.config.rememberStringBundle as currentStrings
import app.compose.lambdas.LocalNotifyQueue
import app.compose.components.AppColors
import app.compose.components.AppScaffold
import ui.SectionHeader
import app.compose.components.UniversalMedia
import app.compose.components.StatusBarInsets.statusBarHeight
import app.state.WithdrawalSuccessState as RedeemLoaded
import common.workutils.Companion.detectCountry
import common.workutils.Companion.rememberSmoothFlingBehavior

/**
 * Shows gift-card methods first, then the other methods, in one scrolling column, or a single
 * empty-state card when both lists are empty. A tap on a card goes to onSelectMethod unless
 * limitReached is true, in which case onLimitReached is called instead.
 */
@Composable
fun MethodsStep(
    coins: Long,
    methods: List<WithdrawalMethod>,
    giftCardMethods: List<WithdrawalMethod>,
    countryCode: String?,
    limit: WithdrawalDailyLimit?,
    limitReached: Boolean,
    onSelectMethod: (WithdrawalMethod) -> Unit,
    onBack: () -> Unit,
    onLimitReached: (String) -> Unit,
) {
    val context = LocalContext.current
    val flingBehavior = rememberSmoothFlingBehavior()
    val listState = rememberLazyListState()
    // Width is capped at 840dp so the cards do not stretch across wide windows, and the 120dp
    // bottom padding lets the last card scroll clear of the screen edge.
    LazyColumn(
        modifier = Modifier
            .widthIn(max = 840.dp)
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 16.dp, bottom = 120.dp),
        flingBehavior = flingBehavior
    ) {
        // List concatenation keeps each list's own order, with every gift-card method ahead of
        // every other method.
        val allMethods = giftCardMethods + methods
        if (allMethods.isEmpty()) {
            item(key = "empty_methods_card") {
                EmptyPayoutMethodsCard(countryCode)
            }
        } else {
            // Method ids are the item keys, so ids must be distinct across both lists; LazyColumn
            // does not accept two items with the same key.
            items(allMethods, key = { it.id }) { method ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 6.dp)
                ) {
                    ScreenshotPayoutCard(method = method) {
                        // The empty message makes the limit dialog in RedeemScreen fall back to
                        // its built-in text.
                        if (limitReached) onLimitReached("") else onSelectMethod(method)
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable amount tile: a blurred, darkened copy of the icon as background, the icon in
 * a small tile, the amount title and a coin-cost line. When enabled is false the surface is drawn
 * at half alpha, the border turns red, taps are ignored and the cost line adds "Insufficient".
 */
@Composable
fun DenominationCard(
    modifier: Modifier = Modifier,
    title: String,
    coinCost: Int,
    region: String?,
    iconUrl: String?,
    methodName: String?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // A usable icon from the method wins; otherwise pick a brand icon from the method name.
    val imageUrl = iconUrl?.takeUnless { it.isBlank() || it == "null" || it.contains("upload.wikimedia.org") }
        ?: run {
            // This branch runs when iconUrl is null, blank, the text "null", or on the host the
            // filter above rejects. Matching is on the lower-cased name and the first matching
            // branch wins, so branch order decides the icon when a name holds two keywords: a name
            // containing both "upi" and "bank" gets the "upi" icon. A null name, the bank keywords
            // and any unmatched name all share one generic icon.
            val name = methodName?.lowercase()
            when {
                name == null -> "https://cdn-icons-png.flaticon.com/512/2830/2830284.png"
                name.contains("upi") -> "https://cdn-icons-png.flaticon.com/512/10110/10110403.png"
                name.contains("google play") || name.contains("play store") || name.contains("play") -> "https://cdn-icons-png.flaticon.com/512/300/300218.png"
                name.contains("paypal") -> "https://cdn-icons-png.flaticon.com/512/174/174861.png"
                name.contains("amazon") -> "https://cdn-icons-png.flaticon.com/512/5968/5968269.png"
                name.contains("paytm") -> "https://cdn-icons-png.flaticon.com/512/825/825454.png"
                // Four different crypto keywords all map to the same single coin icon.
                name.contains("crypto") || name.contains("usdt") || name.contains("bitcoin") || name.contains("btc") -> "https://raw.githubusercontent.com/spothq/cryptocurrency-icons/master/128/color/usdt.png"
                name.contains("bank") || name.contains("transfer") -> "https://cdn-icons-png.flaticon.com/512/2830/2830284.png"
                name.contains("apple") || name.contains("itunes") -> "https://cdn-icons-png.flaticon.com/512/731/731985.png"
                name.contains("roblox") -> "https://cdn-icons-png.flaticon.com/512/5969/5969248.png"
                name.contains("steam") -> "https://cdn-icons-png.flaticon.com/512/3670/3670157.png"
                else -> "https://cdn-icons-png.flaticon.com/512/2830/2830284.png"
            }
        }

    // clickable(enabled = enabled) drops both the click and its ripple on a disabled tile, so
    // onClick never fires for an amount the user cannot afford.
    Box(
        modifier = modifier
            .height(140.dp)
            .clip(RoundedCornerShape(18.dp))
            .background(if (enabled) AppColors.colorSurface else AppColors.colorSurface.copy(alpha = 0.5f))
            .border(
                width = 1.dp,
                color = if (enabled) AppColors.colorOutline else Color(0xFFEF4444).copy(alpha = 0.35f),
                shape = RoundedCornerShape(18.dp),
            )
            .clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        if (imageUrl.isNotBlank()) {
            // Scaling the blurred image by 1.2 pushes its soft, faded edges past the tile's
            // clipped rounded bounds, so the blur fills the tile edge to edge.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .blur(9.5.dp)
                    .graphicsLayer {
                        scaleX = 1.2f
                        scaleY = 1.2f
                    },
                contentScale = ContentScale.Crop
            )
            // The overlay darkens from 55% black at the top to 92% at the bottom, which keeps the
            // title and cost text readable over any background image.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Black.copy(alpha = 0.55f),
                                Color.Black.copy(alpha = 0.78f),
                                Color.Black.copy(alpha = 0.92f),
                            )
                        )
                    )
            )
        }

        Column(
            Modifier.fillMaxSize().padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Icon tile
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFF1C1E26).copy(alpha = 0.85f))
                    .border(0.5.dp, Color(0xFF2E3240), RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The same resolved URL is drawn sharp in the 48dp tile, fitted inside 4dp of
                // padding rather than cropped.
                UniversalMedia(
                    model = imageUrl,
                    modifier = Modifier.fillMaxSize().padding(4.dp),
                    scale = ContentScale.Fit
                )
            }
            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = title,
                color = if (enabled) AppColors.colorOnSurface else AppColors.colorMuted,
                fontSize = 20.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(2.dp))

            // Coin cost subtitle
            val coinsText = formatCoins(coinCost.toLong(), region)
            // formatCoins turns the cost into display text for the given region. When the amount
            // is not affordable the line is red, bold and slightly smaller, and it is cut to one
            // line with an ellipsis because the appended "Insufficient" makes it longer.
            if (enabled) {
                Text(
                    text = "$coinsText coins",
                    color = AppColors.colorMuted,
                    fontSize = 11.5.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
            } else {
                Text(
                    text = "$coinsText coins \u2022 Insufficient",
                    color = Color(0xFFFCA5A5),
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Draws the step-1 header whose height, balance text and coin chip all follow collapseFraction,
 * where 0 is fully expanded and 1 fully collapsed. The balance is shown as the raw Long, and the
 * subtitle reports redemptions left or a reached daily limit.
 */
@Composable
fun RedeemHeroHeader(
    coins: Long,
    countryCode: String?,
    limit: WithdrawalDailyLimit?,
    enabled: Boolean,
    onClick: () -> Unit,
    collapseFraction: Float,
) {
    val context = LocalContext.current
    // Height is interpolated linearly from 325dp down to 68.4dp plus the status bar: at fraction
    // 0.5 with a 24dp status bar that is 325 − (325 − 92.4) × 0.5 = 208.7dp. These two heights
    // must match the ones RedeemScreen uses for maxOffset, or the scrolled offset and the drawn
    // height drift apart.
    val headerHeight = lerp(325.dp, 68.4.dp + statusBarHeight(), collapseFraction)
    // The balance fades 1.8 times faster than the collapse, so at fraction 0.25 alpha is 0.55 and
    // it reaches 0 from about 0.56 onward.
    val contentAlpha = (1f - 1.8f * collapseFraction).coerceIn(0f, 1f)
    // The content shrinks to 75% size at full collapse; coerceIn only matters if the fraction ever
    // leaves the 0..1 range.
    val contentScale = (1f - 0.25f * collapseFraction).coerceIn(0.75f, 1f)

    val strings = LocalStrings.current
    // With a limit, a positive remaining count shows as the label plus the count, such as "(3)".
    // Zero or a negative count shows the limit-reached label with the limit as both numbers, such
    // as "(5/5)". Without a limit object only the plain label is shown.
    val subtitle = if (limit != null) {
        if (limit.remaining > 0) "${strings.redemptionsLeftLabel} (${limit.remaining})"
        else "${strings.dailyLimitReachedLabel} (${limit.limit}/${limit.limit})"
    } else {
        strings.redemptionsLeftLabel
    }

    SectionHeader(backgroundColor = AppColors.heroBackground, height = headerHeight) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // The top bar gets the same fraction, so its coin chip appears once the header is more
            // than 45% collapsed, by which point the large balance below has almost faded out.
            RedeemTopBar(
                coins = coins,
                countryCode = countryCode,
                enabled = enabled,
                collapseFraction = collapseFraction,
                onClick = onClick,
                modifier = Modifier
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer {
                        alpha = contentAlpha
                        scaleX = contentScale
                        scaleY = contentScale
                    },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = coins.toString(),
                    color = AppColors.colorOnSurface,
                    fontSize = 40.sp,
                    fontWeight = FontWeight.Black
                )
                Text(
                    text = subtitle,
                    color = AppColors.colorMuted,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * Lists the amounts the chosen method offers, each as a DenominationCard priced in coins and
 * enabled only when the balance covers that price. Tapping an enabled card reports its amount
 * through onSelectAmount, and tapping the method-name header calls onBack.
 */
@Composable
fun DenominationsStep(
    method: WithdrawalMethod,
    coins: Long,
    countryCode: String?,
    onBack: () -> Unit,
    onSelectAmount: (Double) -> Unit,
) {
    // An empty denominations list falls back to a fixed default set of amounts; remember(method)
    // recomputes the list only when a different method is passed.
    val denominations = remember(method) {
        method.denominations.ifEmpty { listOf(10.0, 25.0, 50.0, 100.0, 200.0, 500.0) }
    }
    // Icon and currency symbol are resolved once per method (and per country for the symbol) and
    // then reused for every card in the list.
    val iconUrl = remember(method) { method.resolvedIconUrl() }
    val currencySymbol = remember(method, countryCode) { method.resolvedCurrencySymbol(countryCode) }

    val flingBehavior = rememberSmoothFlingBehavior()
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .widthIn(max = 840.dp)
            .fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(top = 0.dp, bottom = 120.dp),
        flingBehavior = flingBehavior
    ) {
        item(key = "denominations_header") {
            Text(
                text = method.name.orEmpty(),
                color = AppColors.colorOnSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onBack)
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            )
        }

        // Amounts are the item keys, so the list must not contain the same amount twice.
        // coinCostFor turns each amount into a coin cost, and the card is enabled when coins ≥
        // cost: 500 coins against a cost of 600 gives a disabled card.
        items(denominations, key = { it }) { value ->
            val coinCost = method.coinCostFor(value)
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 6.dp)
            ) {
                // stripTrailingZeros plus toPlainString drop a trailing ".0" without switching to
                // exponent form: 25.0 shows as "25", 12.5 as "12.5" and 100.0 as "100" rather than
                // "1E+2".
                DenominationCard(
                    title = "$currencySymbol${value.toBigDecimal().stripTrailingZeros().toPlainString()}",
                    coinCost = coinCost,
                    region = countryCode,
                    iconUrl = iconUrl,
                    methodName = method.name,
                    enabled = coins >= coinCost,
                    onClick = { onSelectAmount(value) }
                )
            }
        }
    }
}

/**
 * Every piece of flow state is a local remember, so it is lost when the screen leaves composition;
 * only the view model's state outlives it. The step value selects both the top bar and the body,
 * and a step of 3 without a method and amount, or 2 without a method, falls through to the method
 * list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemScreen(
    windowSizeClass: WindowSizeClass,
    model: RedeemViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onCoinsClick: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val uiState = model.uiState.collectAsState()
    val context = LocalContext.current

    val selectedMethod = remember { mutableStateOf<WithdrawalMethod?>(null) }
    val selectedAmount = remember { mutableStateOf<Double?>(null) }
    // 1 is the method list, 2 the amounts and 3 the details form. It is changed by the step
    // callbacks below, the success dialog, handleRedeemBack and the events effect it is handed to.
    val currentStep = remember { mutableIntStateOf(1) }
    // Set when a withdrawal is submitted and cleared by a new loaded state or by the events
    // effect. While it is true, back presses are ignored, the submit button is disabled and the
    // overlay is drawn.
    val isProcessing = remember { mutableStateOf(false) }
    val showSuccessDialog = remember { mutableStateOf(false) }
    val showErrorDialog = remember { mutableStateOf(false) }
    val showLimitDialog = remember { mutableStateOf(false) }
    val limitMessage = remember { mutableStateOf("") }
    val dialogMessage = remember { mutableStateOf("") }
    // This is only the starting title, because the events effect receives this holder and may
    // replace the text before the success dialog shows.
    val successTitle = remember { mutableStateOf("Request Received!") }

    // The loading animation is loaded and kept running from first composition, even though it is
    // only drawn while processing.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )

    // Always enabled, so system back never leaves the screen directly: it goes through
    // handleRedeemBack, which walks back one step at a time and calls onBack only from step 1.
    BackHandler(enabled = true) {
        handleRedeemBack(onBack, isProcessing, currentStep, selectedAmount, selectedMethod)
    }

    // Keyed on the state value, so it reruns on every emission; any loaded state ends processing,
    // while a state of another type leaves the flag as it is.
    LaunchedEffect(uiState.value) {
        if (uiState.value is RedeemLoaded) {
            isProcessing.value = false
        }
    }
    // A single network refresh when the screen enters composition; the Unit key keeps
    // recompositions from repeating it.
    LaunchedEffect(Unit) {
        model.refreshState(forceNetwork = true)
    }
    // The view model's one-off results (success, failure, errors, ads) drive the dialogs and end
    // the processing overlay.
    val amountInput = remember { mutableStateOf<String?>(null) }
    val inputError = remember { mutableStateOf<String?>(null) }
    // Keyed on the model, so the events collector starts once per view-model instance and restarts
    // only if a different model is passed in.
    LaunchedEffect(model) {
        redeemEventsEffect(model, null, context, isProcessing, dialogMessage, successTitle, showSuccessDialog, currentStep, amountInput, inputError, showErrorDialog)
    }

    val density = LocalDensity.current
    val statusBarHeight = statusBarHeight()
    // Distance the hero header can collapse: expanded height minus the collapsed bar height.
    val maxOffset = with(density) { (325.dp - (68.4.dp + statusBarHeight)).toPx() }

    // The scroll limit is set to minus the collapse distance in pixels, so exitUntilCollapsed can
    // move the header up by exactly that much. With a 24dp status bar that is 325 − 92.4 =
    // 232.6dp, about 639.7px at density 2.75; the effect reruns if density or status-bar height
    // change it.
    val topBarState = rememberTopAppBarState()
    LaunchedEffect(maxOffset) {
        topBarState.heightOffsetLimit = -maxOffset
    }

    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(topBarState)
    // collapsedFraction is heightOffset divided by heightOffsetLimit, running from 0 to 1, and it
    // drives both the hero header's sizing and the top bar's coin chip.
    val collapsedFraction = scrollBehavior.state.collapsedFraction

    // Leaving step 1 sets the offset to its limit, so the header is fully collapsed. Nothing
    // resets it on return, so step 1 comes back collapsed until a scroll expands it again.
    LaunchedEffect(currentStep.intValue) {
        if (currentStep.intValue != 1) {
            topBarState.heightOffset = topBarState.heightOffsetLimit
        }
    }

    val loadedState = uiState.value as? RedeemLoaded
    // Before the first loaded state the balance reads 0 and the coin chip stays non-clickable,
    // because enabled is passed as loadedState != null.
    val coins = loadedState?.userCoins ?: 0L
    // A blank country code or the literal text "null" counts as absent, and
    // detectCountry(context) is used instead.
    val countryCode = loadedState?.countryCode?.takeUnless { it.isBlank() || it == "null" }
        ?: detectCountry(context)

    // Only step 1 links list scrolling to the header through nested scroll; the later steps scroll
    // without moving the header, which the effect above has already collapsed.
    val scaffoldModifier = if (currentStep.intValue == 1) {
        Modifier.nestedScroll(scrollBehavior.nestedScrollConnection)
    } else {
        Modifier
    }

    AppScaffold(
        modifier = scaffoldModifier,
        topBar = {
            if (currentStep.intValue == 1) {
                RedeemHeroHeader(
                    coins = coins,
                    countryCode = countryCode,
                    limit = loadedState?.dailyLimit,
                    enabled = loadedState != null,
                    onClick = onCoinsClick,
                    collapseFraction = collapsedFraction
                )
            } else {
                // On steps 2 and 3 the plain bar gets fraction 1, which is past its 0.45
                // threshold, so the coin chip is always visible there.
                RedeemTopBar(
                    coins = coins,
                    countryCode = countryCode,
                    enabled = loadedState != null,
                    collapseFraction = 1f,
                    onClick = onCoinsClick,
                    modifier = Modifier.background(AppColors.colorBackground)
                )
            }
        },
        containerColor = AppColors.colorBackground,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopCenter
        ) {
            // Local copies let the when branches below smart-cast method and amount to non-null
            // values.
            val method = selectedMethod.value
            val amount = selectedAmount.value
            val loaded = uiState.value as? RedeemLoaded
            // Shared by the method list and the details step; both pass an empty message, which
            // makes the limit dialog use its default text.
            val onLimitReached: (String) -> Unit = { message ->
                limitMessage.value = message
                showLimitDialog.value = true
            }
            when {
                // Submitting clears focus, hides the keyboard and sets processing before calling
                // submitWithdrawal, so the overlay and the disabled button are in place before the
                // request starts. enabled is the negation of the processing flag.
                currentStep.intValue == 3 && method != null && amount != null -> DetailsStep(
                    model = model,
                    method = method,
                    amount = amount,
                    coins = coins,
                    countryCode = countryCode,
                    limit = loaded?.dailyLimit,
                    enabled = !isProcessing.value,
                    onBack = { handleRedeemBack(onBack, isProcessing, currentStep, selectedAmount, selectedMethod) },
                    onLimitReached = onLimitReached,
                    onSubmit = { fields ->
                        focusManager.clearFocus()
                        keyboardController?.hide()
                        isProcessing.value = true
                        model.submitWithdrawal(method, amount, fields)
                    }
                )

                // Choosing an amount stores it and moves to step 3, keeping the method already
                // chosen.
                currentStep.intValue == 2 && method != null -> DenominationsStep(
                    method = method,
                    coins = coins,
                    countryCode = countryCode,
                    onBack = { handleRedeemBack(onBack, isProcessing, currentStep, selectedAmount, selectedMethod) },
                    onSelectAmount = { value ->
                        selectedAmount.value = value
                        currentStep.intValue = 3
                    }
                )

                else -> MethodsStep(
                    coins = coins,
                    methods = loaded?.methods.orEmpty().filterNot { it.isGiftCardBased() },
                    giftCardMethods = loaded?.methods.orEmpty().filter { it.isGiftCardBased() },
                    countryCode = countryCode,
                    limit = loaded?.dailyLimit,
                    limitReached = loaded?.dailyLimit?.let { it.remaining <= 0 } ?: false,
                    onSelectMethod = { selected ->
                        selectedMethod.value = selected
                        currentStep.intValue = 2
                    },
                    onBack = onBack,
                    onLimitReached = onLimitReached
                )
            }
        }
    }

    // Success dialog
    if (showSuccessDialog.value) {
        // Both paths clear the selections, return to step 1 and refresh from the network; only the
        // primary OK button also navigates to the "history" route.
        WithdrawalSuccessDialog(
            title = successTitle.value,
            message = dialogMessage.value,
            onPrimary = {
                showSuccessDialog.value = false
                selectedMethod.value = null
                selectedAmount.value = null
                currentStep.intValue = 1
                model.refreshState(forceNetwork = true)
                onNavigate("history")
            },
            onDismiss = {
                showSuccessDialog.value = false
                selectedMethod.value = null
                selectedAmount.value = null
                currentStep.intValue = 1
                model.refreshState(forceNetwork = true)
            }
        )
    }

    // Error dialog
    if (showErrorDialog.value) {
        // Closing this dialog hides it and refreshes the state; the dialog itself does not change
        // the step or the selections.
        StatusDialog(
            title = "Redemption Failed",
            body = dialogMessage.value,
            detail = "TRY AGAIN",
            onConfirm = {
                hideDialog(showErrorDialog)
                model.refreshState(forceNetwork = true)
            }
        )
    }

    // Daily limit dialog
    if (showLimitDialog.value) {
        // A blank message, such as the empty string both step screens pass, is replaced with the
        // default 24-hour text.
        val message = limitMessage.value
        StatusDialog(
            title = "Limit Reached",
            body = if (message.isBlank()) "You have reached your daily redemption limit for 24 hours. Please try again later." else message,
            detail = "GOT IT",
            onConfirm = { hideDialog(showLimitDialog) },
            icon = Icons.Default.HourglassTop
        )
    }

    // Full-screen loading overlay
    if (isProcessing.value) {
        // A full-size box with zIndex 999 puts the dimmed backdrop and looping animation on top of
        // the scaffold and its dialogs in this layout.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .zIndex(999f)
                .background(Color.Black.copy(alpha = 0.7f)),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Size works out to 110dp × 1.239 ≈ 136.3dp.
                LottieAnimation(
                    composition = composition,
                    progress = { progress },
                    modifier = Modifier.size(110.dp * 1.239f)
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/** Steps the redeem flow back by one step, or leaves the screen from the first step. Ignored while a request runs. */
fun handleRedeemBack(
    onBack: () -> Unit,
    isProcessing: MutableState<Boolean>,
    currentStep: MutableIntState,
    selectedAmount: MutableState<Double?>,
    selectedMethod: MutableState<WithdrawalMethod?>,
) {
    // While a request runs, back does nothing at all, so neither the step nor the screen changes
    // mid-request.
    if (isProcessing.value) {
        return
    }
    // Going from step 3 to step 2 clears only the amount; the method stays set, so the amount list
    // redraws for the same method.
    if (currentStep.intValue == 3) {
        selectedAmount.value = null
        currentStep.intValue = 2
        return
    }
    // Going from step 2 to step 1 clears the method, which sends the body back to the method list.
    if (currentStep.intValue == 2) {
        selectedMethod.value = null
        currentStep.intValue = 1
        return
    }
    // Any other step value, normally 1, leaves the screen.
    onBack()
}

/**
 * Draws the empty-state card shown when no payout method exists, naming the region the list was
 * loaded for.
 */
@Composable
fun EmptyPayoutMethodsCard(region: String?) {
    val strings = currentStrings()
    // Same rule as RedeemScreen: a blank code or the text "null" falls back to detectCountry, and
    // if that also yields null the text reads "GLOBAL".
    val countryCode = region?.takeUnless { it.isBlank() || it == "null" }
        ?: detectCountry(LocalContext.current)
    val regionDisplay = countryCode ?: "GLOBAL"

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(24.dp))
            .background(AppColors.colorSurface)
            .border(1.dp, AppColors.colorOutline, RoundedCornerShape(24.dp))
            .padding(horizontal = 24.dp, vertical = 44.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF1F222B)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Inbox,
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = AppColors.colorMuted
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = strings.redeemTitle,
                color = AppColors.colorOnSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = "No withdrawal methods are currently available for region: $regionDisplay.",
                color = AppColors.colorMuted,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Shared by the dialogs' confirm and dismiss handlers to set a visibility flag back to false.
 */
fun hideDialog(state: MutableState<Boolean>) {
    state.value = false
}

/**
 * Draws the title row with an optional coin chip on the right. The status-bar height is added to
 * the top padding because RedeemScreen gives the scaffold zero window insets, so nothing else
 * keeps the row clear of the status bar.
 */
@Composable
fun RedeemTopBar(
    coins: Long,
    countryCode: String?,
    enabled: Boolean,
    collapseFraction: Float,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The threshold is strict: the chip is hidden at a fraction of 0.45 and shown at 0.46.
    val showCoins = collapseFraction > 0.45f
    val strings = currentStrings()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 6.dp + statusBarHeight(), bottom = 6.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = strings.redeemTitle,
            color = AppColors.colorOnSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.3).sp
        )
        // Crossing the threshold cross-fades between the chip and a 1dp spacer instead of popping
        // the chip in or out.
        AnimatedContent(
            targetState = showCoins,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "top_bar_right_coin_transition"
        ) { visible ->
            if (visible) {
                // The chip is only clickable when enabled, which RedeemScreen sets once a loaded
                // state exists.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(50))
                        .background(AppColors.colorSurface)
                        .clickable(enabled = enabled, onClick = onClick)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = coins.toString(),
                        color = AppColors.colorOnSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                Spacer(modifier = Modifier.size(1.dp))
            }
        }
    }
}

/**
 * Draws a method tile for the method list. It springs to 96% size while pressed and shows the
 * method's icon over an accent-tinted radial gradient, or the name's first letter when there is no
 * icon, with the name in a two-line label at the bottom.
 */
@Composable
fun ScreenshotPayoutCard(method: WithdrawalMethod, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    // The card's clickable uses this interaction source with no indication, so the spring scale is
    // the only visual press feedback.
    val isPressed by interactionSource.collectIsPressedAsState()
    val scale = animateFloatAsState(
        targetValue = if (isPressed) 0.96f else 1f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "payoutCardScale"
    )
    val iconUrl = method.resolvedIconUrl()
    // A null or blank name is shown as "Voucher".
    val name = (method.name ?: "").ifBlank { "Voucher" }

    // Longer names get smaller text so they fit in two lines.
    val nameFontSize = remember(name) {
        // Font size is picked by name length: up to 10 characters 12.5sp, up to 16 11sp, up to 22
        // 10sp, longer 9.5sp. An 18-character name gets 10sp; the value is recomputed only when
        // the name changes.
        when {
            name.length <= 10 -> 12.5.sp
            name.length <= 16 -> 11.sp
            name.length <= 22 -> 10.sp
            else -> 9.5.sp
        }
    }
    // Line height follows the same length buckets at roughly 1.2 times each font size, so two
    // lines stay compact inside the label strip.
    val nameLineHeight = remember(name) {
        when {
            name.length <= 10 -> 15.sp
            name.length <= 16 -> 13.5.sp
            name.length <= 22 -> 12.sp
            else -> 11.5.sp
        }
    }
    // The key joins id and name, lower-cased, so a keyword in either one picks the accent; the
    // first match wins and unmatched keys use the default accent.
    val accentColor = remember(method.id, method.name) {
        val key = "${method.id}${method.name ?: ""}".lowercase()
        when {
            key.contains("play") || key.contains("google") -> Color(0xFF38BDF8)
            key.contains("amazon") -> Color(0xFFFB923C)
            key.contains("upi") -> Color(0xFFC084FC)
            key.contains("usdt") || key.contains("crypto") -> Color(0xFF34D399)
            key.contains("steam") -> Color(0xFF818CF8)
            key.contains("bank") -> Color(0xFF22D3EE)
            key.contains("paypal") -> Color(0xFF38BDF8)
            else -> Color(0xFF38BDF8)
        }
    }

    // Scale is applied in graphicsLayer before shadow and clip, so the whole card, shadow
    // included, shrinks while it is pressed.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(142.dp)
            .graphicsLayer {
                scaleX = scale.value
                scaleY = scale.value
            }
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color.Black.copy(alpha = 0.95f),
                spotColor = Color.Black
            )
            .clip(RoundedCornerShape(16.dp))
            .background(Color(0xFF07090E))
            .border(
                width = 1.dp,
                brush = Brush.verticalGradient(listOf(Color(0xFF252A3B), Color(0xFF131622))),
                shape = RoundedCornerShape(16.dp)
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        // The 28dp bottom padding keeps the icon above the name strip at the bottom of the card.
        if (!iconUrl.isNullOrBlank()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.radialGradient(
                            listOf(accentColor.copy(alpha = 0.22f), Color(0xFF111420), Color(0xFF06070B))
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                UniversalMedia(
                    model = iconUrl,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(start = 14.dp, top = 12.dp, end = 14.dp, bottom = 28.dp),
                    scale = ContentScale.Fit
                )
            }
        } else {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.radialGradient(
                            listOf(accentColor.copy(alpha = 0.3f), Color(0xFF111420), Color(0xFF06070B))
                        )
                    ),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .background(Color.Black.copy(alpha = 0.6f)),
                    contentAlignment = Alignment.Center
                ) {
                    // Reads the raw name rather than the "Voucher" fallback, so a null name shows
                    // "R" and otherwise the name's first character is upper-cased.
                    Text(
                        text = (method.name ?: "R").take(1).uppercase(),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Black
                    )
                }
            }
        }

        // The overlay darkens the top a little, the middle least and the bottom most, which keeps
        // the name strip readable over bright icons.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(
                            Color.Black.copy(alpha = 0.45f),
                            Color.Black.copy(alpha = 0.1f),
                            Color.Black.copy(alpha = 0.65f),
                            Color.Black.copy(alpha = 0.98f),
                        )
                    )
                )
        )

        // Name label at the bottom, over a blurred glass strip
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(6.dp),
            contentAlignment = Alignment.Center
        ) {
            // matchParentSize sizes this blurred backing to the label box without taking part in
            // its measurement, so only the text decides the strip's height.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        Brush.verticalGradient(
                            listOf(Color(0xFF161A26).copy(alpha = 0.8f), Color(0xFF080A10).copy(alpha = 0.95f))
                        )
                    )
                    .blur(3.dp)
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.Black.copy(alpha = 0.45f))
                    .padding(horizontal = 6.dp, vertical = 4.5.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text shadow is offset 1.5px downward and blurred, which keeps the white name
                // legible where the backdrop is light.
                Text(
                    text = name,
                    color = Color.White,
                    fontSize = nameFontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = nameLineHeight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        shadow = Shadow(
                            color = Color.Black.copy(alpha = 0.95f),
                            offset = Offset(0f, 1.5f),
                            blurRadius = 3f
                        )
                    )
                )
            }
        }
    }
}

/**
 * Shows a form for the chosen method's fields: one text field per distinct field name, with values
 * kept in a state map keyed by that name. The submit button checks the daily limit first and then
 * runs ValidateAmountAction, handing it a callback that submits a copy of the map. Gift-card
 * methods with details or instructions also get an info icon that opens an instructions dialog.
 */
@Composable
fun DetailsStep(
    model: RedeemViewModel,
    method: WithdrawalMethod,
    amount: Double,
    coins: Long,
    countryCode: String?,
    limit: WithdrawalDailyLimit?,
    enabled: Boolean,
    onBack: () -> Unit,
    onLimitReached: (String) -> Unit,
    onSubmit: (Map<String, String>) -> Unit,
) {
    val strings = currentStrings()
    val notifier = LocalNotifyQueue.current
    // Keys are field names, so repeated names share one value; the list below applies distinct()
    // because the same names are its item keys.
    val fieldValues = remember { mutableStateMapOf<String, String>() }
    val showInstructions = remember { mutableStateOf(false) }
    // Instructions are offered only for gift-card methods that have details or instructions to show.
    val hasInstructions = remember(method) {
        method.isGiftCardBased() && (method.redeemDetailsEnabled || !method.instructions.isNullOrBlank())
    }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val flingBehavior = rememberSmoothFlingBehavior()
    val listState = rememberLazyListState()

    // Clears entered values when a different method is shown while this step stays composed, and
    // gives each of the method's fields its empty entry.
    LaunchedEffect(method) {
        // toMap() at submit sends every key in this map, so leftover entries from an earlier
        // method would be submitted along with the current ones.
        fieldValues.clear()
        method.fields.forEach { fieldValues[it] = "" }
    }

    // imePadding shrinks the list by the keyboard's height, so the fields and the button can
    // scroll above an open keyboard.
    LazyColumn(
        modifier = Modifier
            .widthIn(max = 840.dp)
            .fillMaxSize()
            .pointerInput(Unit) {
                // A tap on empty space clears focus and hides the keyboard; pointerInput(Unit)
                // keeps one detector for as long as the list is composed.
                detectTapGestures(onTap = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            }
            .imePadding(),
        state = listState,
        contentPadding = PaddingValues(top = 0.dp, bottom = 64.dp),
        flingBehavior = flingBehavior
    ) {
        item(key = "details_header") {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = method.name.orEmpty(),
                    color = AppColors.colorOnSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.clickable(onClick = onBack)
                )
                if (hasInstructions) {
                    Icon(
                        imageVector = Icons.Default.Info,
                        contentDescription = null,
                        tint = AppColors.colorMuted,
                        modifier = Modifier.clickable { showInstructions.value = true }
                    )
                }
            }
        }

        // Field names serve as the item keys, the map keys and the visible labels.
        items(method.fields.distinct(), key = { it }) { field ->
            OutlinedTextField(
                value = fieldValues[field].orEmpty(),
                onValueChange = { fieldValues[field] = it },
                label = { Text(field) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 6.dp)
            )
        }

        item(key = "details_submit") {
            // A spent limit (remaining ≤ 0) opens the default limit dialog without validating.
            // Otherwise ValidateAmountAction is built with the negated enabled flag, the limit,
            // fields, notifier, strings, submit callback and field map, and run at once. toMap()
            // copies the map, so later edits do not change what was submitted.
            Button(
                onClick = {
                    if (limit != null && limit.remaining <= 0) {
                        onLimitReached("")
                    } else {
                        ValidateAmountAction(!enabled, limit, onLimitReached, method.fields, notifier, strings, { _: Any? -> onSubmit(fieldValues.toMap()) }, fieldValues).invoke()
                    }
                },
                enabled = enabled,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 12.dp)
            ) {
                Text(text = strings.redeemTitle)
            }
        }
    }

    if (hasInstructions && showInstructions.value) {
        // The dialog needs both the flag and hasInstructions, so a flag left true for a method
        // with instructions shows nothing for one without. usePlatformDefaultWidth = false lets
        // the column span the screen width minus its own 20dp padding.
        Dialog(
            onDismissRequest = { hideDialog(showInstructions) },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(AppColors.colorSurface)
                    .padding(20.dp)
            ) {
                Text(
                    text = method.name.orEmpty(),
                    color = AppColors.colorOnSurface,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = method.instructions.orEmpty(),
                    color = AppColors.colorMuted,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * Shows the title, the message and a single OK button inside the shared dialog card. OK calls
 * onPrimary, and any dismiss request the card raises calls onDismiss.
 */
@Composable
fun WithdrawalSuccessDialog(
    title: String,
    message: String,
    onPrimary: () -> Unit,
    onDismiss: () -> Unit,
) {
    DialogCard(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = AppColors.colorOnSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = message,
                color = AppColors.colorMuted,
                fontSize = 13.sp,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            Button(
                onClick = onPrimary,
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "OK")
            }
        }
    }
}
