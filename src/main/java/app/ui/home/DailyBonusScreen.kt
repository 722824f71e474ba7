package app.ui.home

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
import androidx.lifecycle.viewmodel.compose.viewModel
import com.privolia.app.compose.viewmodel.HomeViewModel
import common.LocalScreenController
import kotlinx.coroutines.delay
import app.state.HomeLoadedState

@Composable
fun DailyBonusScreen(
    wsc: WindowSizeClass,
    modifier: Modifier = Modifier,
    model: HomeViewModel = viewModel(),
    onBack: () -> Unit
) {
    val uiState by model.uiStateFlow.collectAsState()
    val context = LocalContext.current
    val screenController = LocalScreenController.current
    val animationConfig = model.animationEffectsConfig()
    val state = uiState as? HomeLoadedState
    // Until the state is HomeLoadedState, day 0, unclaimed and not loading are shown.
    val isInitialLoading = state?.isInitialLoading ?: false
    val currentDay = state?.currentDay ?: 0
    val isClaimedToday = state?.isClaimedToday ?: false

    // These seeds come only from the first composition; later values arrive through the sync
    // effect.
    var displayedDay by remember { mutableIntStateOf(currentDay) }
    var displayedClaimed by remember { mutableStateOf(isClaimedToday) }
    // -1 means no card is flipping.
    var flippingIndex by remember { mutableIntStateOf(-1) }
    var pendingClaimDay by remember { mutableStateOf<Int?>(null) }
    var claimPhase by remember { mutableStateOf(ClaimPhase.IDLE) }
    var celebrationCount by remember { mutableIntStateOf(0) }
    // A plain map, not state: writing to it never recomposes.
    val cardBounds = remember { LinkedHashMap<Int, Rect>() }
    var containerSize by remember { mutableStateOf(IntSize.Zero) }

    LaunchedEffect(Unit) {
        model.loadHomeData()
    }

    // The shown day follows the model only while no claim is running.
    LaunchedEffect(currentDay, isClaimedToday, claimPhase) {
        if (claimPhase == ClaimPhase.IDLE) {
            displayedDay = currentDay
            displayedClaimed = isClaimedToday
        }
    }

    LaunchedEffect(Unit) {
        // This collector lives as long as the screen does.
        model.claimRequests.collect { day ->
            screenController.onClaimStarted(context)
            celebrationCount++
            flippingIndex = day
            pendingClaimDay = day
        }
    }

    LaunchedEffect(pendingClaimDay) {
        // Null means no claim is waiting; clearing it below relaunches this effect, which then
        // returns at once.
        val day = pendingClaimDay ?: return@LaunchedEffect
        model.claimDailyBonus(day)
        pendingClaimDay = null
        // Going back to IDLE lets the sync effect above copy the model's day and claimed flag
        // again.
        claimPhase = ClaimPhase.IDLE
    }

    // Back navigation is ignored while a claim is running.
    BackHandler(enabled = true) {
        if (claimPhase == ClaimPhase.IDLE) {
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
        )
    }
}

@Composable
fun CardClaimShimmer(modifier: Modifier = Modifier, shape: Shape) {
    val infiniteTransition = rememberInfiniteTransition(label = "claimFastShimmer")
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
    val targetAngle = if (isActuallyFlipping) 0f else 1f
    // The start value is read only on first composition: a card that enters while flipping starts
    // edge-on, any other starts face-up.
    val flipAnim = remember { Animatable(targetAngle) }

    LaunchedEffect(isActuallyFlipping) {
        if (isActuallyFlipping) {
            flipAnim.snapTo(0f)
            // Later cards start a little after earlier ones.
            delay(maxOf(0, minOf(index - currentDay, unlockedCount)) * 60L)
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
            // Reading the value inside the layer block updates only the layer each frame, with no
            // recomposition.
            val progress = flipAnim.value
            // Progress 0 turns the card 90 degrees, edge-on and unseen; progress 1 lays it flat.
            // Shadow scales with progress, so an edge-on card casts none.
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
    Box(modifier = modifier.fillMaxSize().drawWithCache {
        // Keeps the gradient radius positive while the size is still zero.
        val radius = (size.minDimension * 0.6f).coerceAtLeast(1f)
        val shade = listOf(Color.Black.copy(alpha = 0.35f), Color.Transparent)
        val topLeft = Brush.radialGradient(shade, center = Offset.Zero, radius = radius)
        val bottomRight = Brush.radialGradient(shade, center = Offset(size.width, size.height), radius = radius)
        // intensity is read at draw time, so a change only redraws; the brushes are rebuilt only
        // when the size changes.
        onDrawBehind {
            val alpha = intensity()
            drawRect(topLeft, alpha = alpha)
            drawRect(bottomRight, alpha = alpha)
        }
    })
}
