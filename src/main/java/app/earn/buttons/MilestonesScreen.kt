@file:JvmName("MilestonesScreenKt")

package app.earn.buttons

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Path
import app.config.rememberStringBundle
import app.state.ClaimAction
import app.state.Claiming
import app.state.MilestoneSuccess
import com.privolia.app.compose.designsystem.components.LocalCuteNotify
import milestones.ScratchCardModalContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.ads.AdPolicy
import app.state.ShowInterstitialAdEvent
import app.state.ShowRewardedAd
import app.state.ViewModelAdCallback
import app.state.loadMilestonesAds
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.models.MilestoneItem
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * The milestones route: the view model's milestones through MilestonesListContent. A card's claim
 * is TaskClickAction kind 0: a spin reward opens the spin wheel, a scratch reward the scratch card,
 * and each claims the milestone once spun or scratched; any other reward is claimed at once.
 */
@Composable
fun MilestonesScreen(windowSizeClass: WindowSizeClass, onBack: () -> Unit, viewModel: MilestonesViewModel?) {
    val model = viewModel ?: hiltViewModel<MilestonesViewModel>()
    val milestones by model.milestonesFlow.collectAsState()
    val loading = model.loadingFlow.collectAsState()
    val claimState = model.claimStateFlow.collectAsState()
    val tasks = model.milestonesListFlow.collectAsState()
    val context = LocalContext.current
    val notifyQueue = LocalCuteNotify.current
    val selectedTab = remember { mutableStateOf("Milestones") }
    // The milestones whose spin wheel and scratch card are open.
    val spinMilestone = remember { mutableStateOf<MilestoneItem?>(null) }
    val scratchMilestone = remember { mutableStateOf<MilestoneItem?>(null) }
    MilestonesAdEffect(model)
    // Each claim's success or refusal is taken up and the claim returns to idle; a refusal shows its message.
    val claimResult = remember { mutableStateOf<MilestoneSuccess?>(null) }
    LaunchedEffect(claimState.value) { observeResult(model, notifyQueue, claimState, claimResult) }
    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
                MilestonesHeader()
            }
            LazyColumn(
                Modifier.weight(1f),
                content = MilestonesListContent(milestones, selectedTab, loading, model, spinMilestone, scratchMilestone, claimState, tasks, context, notifyQueue)
            )
        }
        spinMilestone.value?.let { milestone ->
            key(milestone.id) { MilestoneSpinWheel(model, milestones, milestone, claimState.value) { spinMilestone.value = null } }
        }
        scratchMilestone.value?.let { milestone ->
            key(milestone.id) { MilestoneScratchCard(model, milestone, claimState.value) { scratchMilestone.value = null } }
        }
    }
}

/** The spin wheel of a spin-reward milestone; its spin and reveal claim the milestone, then it closes. */
@Composable
private fun MilestoneSpinWheel(model: MilestonesViewModel, milestones: List<MilestoneItem>, milestone: MilestoneItem, claim: ClaimAction?, onClose: () -> Unit) {
    val spinning = remember { mutableStateOf(false) }
    val revealed = remember { mutableStateOf(false) }
    val progress = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    BackHandler(onBack = onClose)
    MilestoneSpinWheelContent(
        loading = (claim as? Claiming)?.milestoneId == milestone.id,
        onClick = onClose,
        spinningState = spinning,
        revealedState = revealed,
        labels = rememberStringBundle(),
        rotationState = remember { mutableFloatStateOf(0f) },
        milestones = milestones.ifEmpty { listOf(milestone) },
        progressAnimatable = progress,
        avatarState = remember { mutableFloatStateOf(1f) },
        scope = scope,
        onSelect = { model.claimMilestone(it, null) },
        milestone = milestone,
        progressState = remember { derivedStateOf { progress.targetValue } },
    ).invoke()
}

/** The scratch card of a scratch-reward milestone; once scratched, its claim button claims the milestone and closes it. */
@Composable
private fun MilestoneScratchCard(model: MilestonesViewModel, milestone: MilestoneItem, claim: ClaimAction?, onClose: () -> Unit) {
    BackHandler(onBack = onClose)
    ScratchCardModalContent(
        isClaiming = (claim as? Claiming)?.milestoneId == milestone.id,
        onDismiss = onClose,
        revealed = remember { mutableStateOf(false) },
        strings = rememberStringBundle(),
        cardShape = RoundedCornerShape(16.dp),
        onClaim = { model.claimMilestone(it, null) },
        milestone = milestone,
        scratchPath = remember { Path() },
        scratchProgress = remember { mutableIntStateOf(0) },
        sparkleProgress = remember { mutableFloatStateOf(0f) },
        isScratching = remember { mutableStateOf(false) },
    ).invoke()
}

/**
 * On open, the screen's interstitial (once the ads config is in); then the view model's ad events:
 * an interstitial is shown and recorded, and a rewarded ad's reward claims the milestone with the
 * rewarded-view token.
 */
@Composable
private fun MilestonesAdEffect(model: MilestonesViewModel) {
    val activity = LocalContext.current as? Activity
    LaunchedEffect(model) {
        // Collecting before the open asks for its ad: the events are not replayed.
        launch(start = CoroutineStart.UNDISPATCHED) {
            model.eventsFlow.collect { event ->
                if (activity == null) return@collect
                if (event is ShowInterstitialAdEvent) model.interstitialAd?.let { ad ->
                    AdPolicy.recordAdShown(model.getApplication(), "milestonesScreenOpen")
                    ad.fullScreenContentCallback = ViewModelAdCallback(model, 2)
                    ad.show(activity)
                }
                if (event is ShowRewardedAd) {
                    val ad = model.rewardedAd
                    // A rewarded ad shows once: the next one is loaded at once.
                    model.rewardedAd = null
                    model.loadRewardedAd()
                    ad?.show(activity) {
                        AdPolicy.recordAdShown(model.getApplication(), "milestoneClaim")
                        model.claimMilestone(event.milestone, "verified_rewarded_view")
                    }
                }
            }
        }
        if (model.adsConfig == null) loadMilestonesAds(model, "milestonesScreenOpen") else model.showInterstitialAd("milestonesScreenOpen")
    }
}

/** Section title used by the lists that show milestones. */
@Composable
fun MilestonesSection() {
    MilestonesHeader()
}

@Composable
fun MilestonesHeader() {
    Text("Milestones", Modifier.padding(horizontal = 16.dp, vertical = 8.dp), fontWeight = FontWeight.Bold)
}

@Composable
fun MilestonesLoading() {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

@Composable
fun MilestonesEmptyState() {
    Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { Text("No milestones yet") }
}

/**
 * One milestone with its progress; the claim button works for a reached, unclaimed milestone and
 * shows the claim while isClaiming.
 */
@Composable
fun MilestoneCard(milestone: MilestoneItem, onClick: () -> Unit, isClaiming: Boolean) {
    Column(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(RoundedCornerShape(12.dp))
            .background(Color(0xFF1E1E24)).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text("${milestone.icon} ${milestone.title}", color = Color.White, fontWeight = FontWeight.Bold)
        if (milestone.description.isNotBlank()) Text(milestone.description, color = Color.White)
        LinearProgressIndicator(progress = { milestone.progressPercent.coerceIn(0, 100) / 100f }, modifier = Modifier.fillMaxWidth())
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("${milestone.currentCount}/${milestone.targetCount}  +${milestone.rewardAmount}", Modifier.weight(1f), color = Color.White)
            Button(onClick = onClick, enabled = milestone.isCompleted && !milestone.isClaimed && !isClaiming) {
                if (isClaiming) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                else Text(if (milestone.isClaimed) "Claimed" else "Claim")
            }
        }
    }
}
