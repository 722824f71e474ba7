@file:JvmName("MilestonesScreenKt")

package app.earn.buttons

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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

/** The milestones route: the view model's list; a completed, unclaimed card claims on tap. */
@Composable
fun MilestonesScreen(windowSizeClass: WindowSizeClass, onBack: () -> Unit, viewModel: MilestonesViewModel?) {
    val model = viewModel ?: hiltViewModel<MilestonesViewModel>()
    val milestones by model.milestonesFlow.collectAsState()
    val loading by model.loadingFlow.collectAsState()
    MilestonesAdEffect(model)
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
            MilestonesHeader()
        }
        when {
            loading && milestones.isEmpty() -> MilestonesLoading()
            milestones.isEmpty() -> MilestonesEmptyState()
            else -> LazyColumn(Modifier.weight(1f)) {
                items(milestones, key = { it.id }) { item ->
                    MilestoneCard(item, { model.claimMilestone(item, null) }, item.isCompleted && !item.isClaimed)
                }
            }
        }
    }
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

/** One milestone with its progress; the claim button is enabled only when enabled is true. */
@Composable
fun MilestoneCard(milestone: MilestoneItem, onClick: () -> Unit, enabled: Boolean) {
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
            Button(onClick = onClick, enabled = enabled) { Text(if (milestone.isClaimed) "Claimed" else "Claim") }
        }
    }
}
