/*
 * Renders a seven-day bonus screen: a grid of day cards built from the view model's wallet state,
 * where a tap on today's unclaimed card becomes a claim. The claim runs in three steps: the tapped
 * day is emitted into model.claimRequests, a collector records it as pendingClaimDay, and an
 * effect keyed on that value calls claimDailyBonus and clears it. While pendingClaimDay is set,
 * card taps and back navigation are blocked, and displayedDay and displayedClaimed follow the
 * model only while claimPhase is IDLE. Model events become toasts, and a lost streak opens a
 * bottom sheet that can request the same claim. The remaining composables are drawing helpers: a
 * shimmer sweep, a card flip, corner shading and the card wrapper.
 */
@file:JvmName("DailyBonusScreenKt")
@file:JvmMultifileClass
package app.ui.home

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.privolia.app.compose.viewmodel.HomeViewModel
import common.LocalScreenController
import kotlinx.coroutines.delay
import app.state.WalletSuccess
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.height
import com.privolia.app.models.AnimationEffectsConfig
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.ui.text.font.FontFamily
import app.compose.components.StatusIcon
import ui.ComposeHelpers.addSpacer
import modifiers.roundedCorners
import app.config.LocalStringsKt.LocalStrings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import app.config.rememberStringBundle
import app.state.ErrorMessageState
import app.state.TaskCompletedEvent

/**
 * Collects the view model's state and drives the claim flow; by default the view model comes from
 * Hilt, scoped to the nearest ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DailyBonusScreen(
    wsc: WindowSizeClass,
    modifier: Modifier = Modifier,
    model: HomeViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    val uiState by model.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val screenController = LocalScreenController.current
    val animationConfig = model.loadAnimationEffects()
    val state = uiState as? WalletSuccess
    // Until the state is WalletSuccess, day 0, unclaimed and not loading are shown.
    val isInitialLoading = state?.isLoading ?: false
    // The streak counts claimed days; before today's claim, today is the day after it (days 1-7 repeat).
    val streakDay = if (state?.canClaimDailyBonus == true) state.streak + 1 else state?.streak ?: 0
    // Wraps the streak day onto a card from 1 to 7. For example, streak 9 with a claim available
    // gives streakDay 10 and (10 - 1) % 7 + 1 = 3; streak 7 already claimed gives 7. A streakDay
    // of 0 stays 0, so no card matches as today.
    val currentDay = if (streakDay > 0) (streakDay - 1) % 7 + 1 else 0
    val isClaimedToday = state?.canClaimDailyBonus == false

    // These are remembered copies of the model values, so the grid can keep its pre-claim look
    // while a claim is running; the effect keyed on claimPhase copies fresh values in.
    var displayedDay by remember { mutableIntStateOf(currentDay) }
    var displayedClaimed by remember { mutableStateOf(isClaimedToday) }
    // -1 means no card is flipping.
    var flippingIndex by remember { mutableIntStateOf(-1) }
    // Non-null while a claim call is outstanding; it disables card clicks and blocks back
    // navigation.
    var pendingClaimDay by remember { mutableStateOf<Int?>(null) }
    var claimPhase by remember { mutableStateOf(ClaimPhase.IDLE) }
    var celebrationCount by remember { mutableIntStateOf(0) }
    val cardBounds = remember { LinkedHashMap<Int, Rect>() }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    // The Unit key runs the load once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        model.loadHomeData()
    }
    // A claim that waits for a rewarded ad shows it here.
    HomeAdEffect(model, null)

    // The claim's outcome (the credited reward, or the backend's refusal) as the view model reports it.
    LaunchedEffect(Unit) {
        // The collection lasts as long as the screen stays composed; any event other than these
        // two types, or one with a null message, is dropped.
        model.events.collect { event ->
            val message = (event as? ErrorMessageState)?.message ?: (event as? TaskCompletedEvent)?.message
            // A toast needs the main thread; the claim may report from another.
            if (message != null) ContextCompat.getMainExecutor(context).execute { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
    }

    // The streak tracker flags a lost streak (once a day) from the loaded streak and claim flag.
    val lostStreakDays = remember { mutableIntStateOf(0) }
    val streakLost = remember { mutableStateOf(false) }
    // The effect reruns whenever loading ends or the streak or claim flag changes, and it skips
    // while loading or before a WalletSuccess state exists. The job is built and then invoked with
    // this effect's coroutine scope.
    LaunchedEffect(state?.isLoading, state?.streak, state?.canClaimDailyBonus) {
        if (state != null && !state.isLoading) {
            StreakUpdateJob(state.streak, context, null, state, state.canClaimDailyBonus, lostStreakDays, streakLost)(this)
        }
    }

    // The shown day follows the model only while no claim is running.
    LaunchedEffect(currentDay, isClaimedToday, claimPhase) {
        // Keying on claimPhase as well means the displayed values catch up with anything the model
        // loaded during the claim, once the phase returns to IDLE.
        if (claimPhase == ClaimPhase.IDLE) {
            displayedDay = currentDay
            displayedClaimed = isClaimedToday
        }
    }

    LaunchedEffect(Unit) {
        // Each emitted day starts a claim: the screen controller is told first, then
        // pendingClaimDay is set, which launches the effect below.
        model.claimRequests.collect { day ->
            screenController.onClaimStarted(context)
            celebrationCount++
            flippingIndex = day
            pendingClaimDay = day
        }
    }

    // Setting pendingClaimDay to null at the end restarts this effect, which then returns at once.
    // A new day arriving mid-call cancels this run and starts another.
    LaunchedEffect(pendingClaimDay) {
        val day = pendingClaimDay ?: return@LaunchedEffect
        model.claimDailyBonus(day)
        pendingClaimDay = null
        claimPhase = ClaimPhase.IDLE
    }

    // Back navigation is ignored while a claim is running.
    BackHandler(enabled = true) {
        // Both checks must pass, so a claim still waiting on claimDailyBonus keeps the user on the
        // screen.
        if (claimPhase == ClaimPhase.IDLE && pendingClaimDay == null) {
            onBack()
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {},
        containerColor = ScreenBackgroundColor,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .onSizeChanged { containerSize = it }
        ) {
            // rewardsByDay is empty, so every slot shows dailyFallbackReward. claimedToday is
            // passed only after the claim, and claimedAll holds only when day 7 is claimed.
            // onSelect forwards a tap only for today's unclaimed card; other taps do nothing, and
            // tryEmit's result is ignored.
            dayGrid(
                day = displayedDay,
                canClaim = !displayedClaimed,
                streak = BonusStreak(state?.streak ?: 0),
                claimedToday = if (displayedClaimed) displayedDay else null,
                claimedAll = displayedClaimed && displayedDay == 7,
                totalSlots = 7,
                rewardsByDay = emptyMap(),
                claimInProgress = isInitialLoading || pendingClaimDay != null,
                passiveMode = false,
                onSelect = { day -> if (day == displayedDay && !displayedClaimed) model.claimRequests.tryEmit(day) },
                modifier = Modifier
            )
        }
    }

    // Dismissing the sheet or using its action clears the flag. The action also requests today's
    // claim, if it is still open, through the same flow a card tap uses.
    if (streakLost.value) {
        ModalBottomSheet(onDismissRequest = { streakLost.value = false }) {
            StreakLostSheetContent(rememberStringBundle(), lostStreakDays.intValue) {
                streakLost.value = false
                if (!displayedClaimed) model.claimRequests.tryEmit(displayedDay)
            }
        }
    }
}

/**
 * Draws a diagonal white band sweeping endlessly across a card, clipped to the given shape.
 */
@Composable
fun CardClaimShimmer(modifier: Modifier = Modifier, shape: Shape) {
    val infiniteTransition = rememberInfiniteTransition(label = "claimFastShimmer")
    // The progress runs from -1.5 to 2.5 every 680 ms. With a width of 100, the band centre moves
    // from -150 to 250 with a half-width of 50, so each pass starts fully off the left edge (-200
    // to -100) and ends fully off the right (200 to 300).
    val shimmerProgress by infiniteTransition.animateFloat(
        initialValue = -1.5f,
        targetValue = 2.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(680, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "shimmerProgress"
    )

    Box(modifier = modifier.fillMaxSize().clip(shape), contentAlignment = Alignment.TopStart) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // A light band sweeping across the card.
            val bandCenter = size.width * shimmerProgress
            val bandWidth = size.width * 0.5f
            // The gradient runs from the band's left edge at the top to its right edge at the
            // bottom, which tilts the sweep; the card shows 40% white only at the band's centre.
            drawRect(
                brush = Brush.linearGradient(
                    colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.4f), Color.Transparent),
                    start = Offset(bandCenter - bandWidth, 0f),
                    end = Offset(bandCenter + bandWidth, size.height)
                )
            )
        }
    }
}

@Composable
fun DailyComponentAssemble(
    index: Int, currentDay: Int, unlockedCount: Int,
    cornerRadius: Dp = 20.dp, shadowElevation: Float = 1f, isActuallyFlipping: Boolean,
    modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    // Despite its name, this is the flip progress, not an angle: 0 means edge-on and 1 means
    // face-on. remember reads it only on first composition, and the effect below resets it.
    val targetAngle = if (isActuallyFlipping) 0f else 1f
    val flipAnim = remember { Animatable(targetAngle) }

    LaunchedEffect(isActuallyFlipping) {
        if (isActuallyFlipping) {
            flipAnim.snapTo(0f)
            // Later cards start a little after earlier ones.
            delay(maxOf(0, minOf(index - currentDay, unlockedCount)) * 60L)
            // A low-bouncy spring can overshoot 1 briefly, which tips the card a few degrees past
            // flat before it settles.
            flipAnim.animateTo(
                targetValue = 1f,
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessVeryLow
                )
            )
        } else {
            flipAnim.snapTo(1f)
        }
    }

    Box(
        modifier = modifier.graphicsLayer {
            val progress = flipAnim.value
            // Progress 0 turns the card 90° about its vertical axis, so it is edge-on and unseen;
            // progress 0.5 gives 45°. The shadow grows with the progress.
            rotationY = (1f - progress) * 90f
            this.shadowElevation = shadowElevation * progress
            shape = RoundedCornerShape(cornerRadius)
        }, contentAlignment = Alignment.TopStart
    ) {
        content()
    }
}

@Composable
fun DarkCornerAccents(intensity: () -> Float, modifier: Modifier = Modifier) {
    // drawWithCache rebuilds the two brushes only when the size changes. intensity() is read
    // inside the draw block, so a change to it repaints without recomposing.
    Box(modifier = modifier.fillMaxSize().drawWithCache {
        // A radial gradient needs a positive radius, so the floor of 1 keeps a zero-size layout
        // from failing.
        val radius = (size.minDimension * 0.6f).coerceAtLeast(1f)
        val shade = listOf(Color.Black.copy(alpha = 0.35f), Color.Transparent)
        val topLeft = Brush.radialGradient(shade, center = Offset.Zero, radius = radius)
        val bottomRight = Brush.radialGradient(shade, center = Offset(size.width, size.height), radius = radius)
        onDrawBehind {
            val alpha = intensity()
            drawRect(topLeft, alpha = alpha)
            drawRect(bottomRight, alpha = alpha)
        }
    })
}

// Seven day cards: two rows of three, then the seventh day on its own full-width row.
@Composable
fun dayGrid(
    day: Int,
    canClaim: Boolean,
    streak: BonusStreak,
    claimedToday: Int?,
    claimedAll: Boolean,
    totalSlots: Int,
    rewardsByDay: Map<Int, DailyBonusDayReward>,
    claimInProgress: Boolean,
    passiveMode: Boolean,
    onSelect: (Int) -> Unit,
    modifier: Modifier
) {
    // Rows are 11 dp apart and columns 10 dp apart.
    val gap = 10.dp
    Column(
        modifier = modifier.padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.spacedBy(gap + 1.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.Top) {
            repeat(3) { index ->
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // DailyDayCard halves the corner radius it is given, so 35 yields 17.5 dp
                    // corners.
                    DailyDayCard(index, 35, 40, passive = passiveMode) {
                        DailyBonusDaySlot(
                            slotDay = index + 1,
                            day = day,
                            canClaim = canClaim,
                            streak = streak,
                            claimedToday = claimedToday,
                            claimedAll = claimedAll,
                            totalSlots = totalSlots,
                            rewardsByDay = rewardsByDay,
                            claimInProgress = claimInProgress,
                            onSelect = onSelect
                        )
                    }
                }
            }
        }
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.Top) {
            repeat(3) { index ->
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // The second row holds card indices 3 to 5, which show days 4 to 6.
                    DailyDayCard(index + 3, 35, 40, passive = passiveMode) {
                        DailyBonusDaySlot(
                            slotDay = index + 4,
                            day = day,
                            canClaim = canClaim,
                            streak = streak,
                            claimedToday = claimedToday,
                            claimedAll = claimedAll,
                            totalSlots = totalSlots,
                            rewardsByDay = rewardsByDay,
                            claimInProgress = claimInProgress,
                            onSelect = onSelect
                        )
                    }
                }
            }
        }
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            // Index 6 and day 7 fill the last row alone, spanning the full width.
            DailyDayCard(6, 35, 40, passive = passiveMode) {
                DailyBonusDaySlot(
                    slotDay = 7,
                    day = day,
                    canClaim = canClaim,
                    streak = streak,
                    claimedToday = claimedToday,
                    claimedAll = claimedAll,
                    totalSlots = totalSlots,
                    rewardsByDay = rewardsByDay,
                    claimInProgress = claimInProgress,
                    onSelect = onSelect
                )
            }
        }
    }
}

/**
 * A slot's status decides its bottom label: "Claimed" for Claimed and "Claim" for Today, with
 * nothing for the rest.
 */
private enum class DailyDaySlotStatus {
    Claimed,
    Today,
    Tomorrow,
    Future,
    Locked
}

@Composable
private fun DailyBonusDaySlot(
    slotDay: Int,
    day: Int,
    canClaim: Boolean,
    streak: BonusStreak,
    claimedToday: Int?,
    claimedAll: Boolean,
    totalSlots: Int,
    rewardsByDay: Map<Int, DailyBonusDayReward>,
    claimInProgress: Boolean,
    onSelect: (Int) -> Unit
) {
    // Worked cases. With claimedToday 4, slots 1 to 4 are Claimed and slots 5 to 7 fall to the
    // else branch as Future. With claimedToday null and day 4, slots 1 to 3 are Claimed, 4 is
    // Today, 5 is Tomorrow and 6 and 7 are Future. Before any state arrives, day is 0, so slot 1
    // reads Tomorrow.
    val status = when {
        claimedToday != null && slotDay < claimedToday -> DailyDaySlotStatus.Claimed
        claimedToday != null && slotDay == claimedToday -> DailyDaySlotStatus.Claimed
        claimedToday == null && slotDay < day -> DailyDaySlotStatus.Claimed
        claimedToday == null && slotDay == day -> DailyDaySlotStatus.Today
        claimedToday == null && slotDay == day + 1 -> DailyDaySlotStatus.Tomorrow
        claimedToday == null && slotDay > day -> DailyDaySlotStatus.Future
        else -> DailyDaySlotStatus.Future
    }
    // A day with no reward entry shows the shared fallback.
    val reward = rewardsByDay[slotDay] ?: dailyFallbackReward
    // The whole column is tappable for every slot, except while a claim is in progress; the caller
    // decides which taps count.
    Column(
        modifier = Modifier
            .clickable(
                enabled = !claimInProgress,
                onClickLabel = "Open day $slotDay details"
            ) { onSelect(slotDay) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This repeats the Tomorrow condition, so the label sits above the day title, apart from
        // the status labels below.
        if (claimedToday == null && slotDay == day + 1) {
            Text("Tomorrow", fontSize = 7.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 4.dp))
        }
        Text("Day $slotDay", fontSize = 8.sp, fontWeight = FontWeight.SemiBold)
        Text("${reward.diamonds}", fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text("${reward.coins}", fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
        if (status == DailyDaySlotStatus.Claimed) {
            Text("Claimed", fontSize = 7.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 4.dp))
        } else if (status == DailyDaySlotStatus.Today) {
            Text("Claim", fontSize = 7.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 4.dp))
        }
    }
}


private val HighlightColor = Color(0xFF681806)
private val ShadowColor = Color(0xFF7429A0)
val DefaultCardColor = Color(0xFFFFF0B5)
val PrimaryTextColor = Color(0xFFFDD6A9)
val SecondaryTextColor = Color(0xFFD6720D)
val AccentColor = Color(0xFFD43434)

// Font family used for the small header labels.
private val displayFontFamily = FontFamily.SansSerif

/** One day card of the grid: the day's slot on a rounded card. */
@Composable
fun DailyDayCard(index: Int, cornerRadius: Int, minHeight: Int, passive: Boolean, content: @Composable () -> Unit) {
    // The clip comes before the background so the fill takes the rounded shape; cornerRadius is
    // halved, so 35 gives 17.5 dp.
    Box(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(cornerRadius.dp / 2)).background(DefaultCardColor),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
