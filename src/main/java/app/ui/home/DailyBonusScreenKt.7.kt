package app.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.LocalStringsKt.LocalStrings
import app.config.rememberStringBundle as currentStrings
import app.compose.components.DayStatusIcon
import com.privolia.app.models.AnimationEffectsConfig

@Composable
fun ScreenContent(
    streak: Int,
    claimedToday: Boolean,
    state: BonusPhase,
    loginConfirmed: Int?,
    hasPremium: Boolean,
    rewards: Int,
    cycleProgress: Map<String, Any?>?,
    showTomorrowPreview: Boolean,
    pollingActive: AnimationEffectsConfig,
    onClaim: () -> Unit,
    onWatchClaim: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    val configuration = LocalConfiguration.current
    // A square screen counts as portrait; landscape only shrinks the vertical spacers below.
    val isLandscape = configuration.screenWidthDp > configuration.screenHeightDp
    val scrollState = rememberScrollState()

    // Scrolling lets the header, grid and streak info stay reachable when they are taller than the
    // screen, which is more likely in landscape.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val strings = currentStrings()

        // The header wrapper and the streak info wrapper share pollingActive.enabled, which is
        // also passed to the grid as darkMode, so all three follow one flag.
        DailyComponentAssemble(
            0,
            0,
            0,
            16.dp,
            -1f,
            pollingActive.enabled,
            Modifier.fillMaxWidth(),
        ) {
            HeaderContent(isLandscape, strings, onClaim, streak)
        }

        Spacer(modifier = Modifier.height(if (isLandscape) 18.dp else 34.dp))

        // The grid and the streak info are capped at 640.dp wide, while the header spans the full
        // width.
        dayGrid(
            streak = streak,
            claimedToday = claimedToday,
            state = state,
            loginConfirmed = loginConfirmed,
            hasPremium = hasPremium,
            rewards = rewards,
            cycleProgress = cycleProgress,
            showTomorrowPreview = showTomorrowPreview,
            darkMode = pollingActive.enabled,
            onWatchClaim = onWatchClaim,
            modifier = Modifier
                .widthIn(max = 640.dp)
                .fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(if (isLandscape) 16.dp else 24.dp))

        // Hidden while previewing tomorrow without any streak yet
        if (!(showTomorrowPreview && streak <= 0)) {
            DailyComponentAssemble(
                7,
                35,
                60,
                12.dp,
                1f,
                pollingActive.enabled,
                Modifier
                    .widthIn(max = 640.dp)
                    .fillMaxWidth(),
            ) {
                StreakInfoContent(claimedToday, hasPremium, state)
            }
        }

        Spacer(modifier = Modifier.height(if (isLandscape) 24.dp else 32.dp))
    }
}

@Composable
fun StandardCardContent(
    streak: Int,
    showTomorrowPreview: CardState,
    animated: Boolean,
    modifier: Modifier = Modifier,
) {
    val strings = LocalStrings.current

    // SpaceBetween keeps the day label at the top and the state marker at the bottom, with the
    // graphic between them.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(start = 10.dp, top = 11.dp, end = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val dayLabelColor = when (showTomorrowPreview) {
                        CardState.COMPLETED -> PrimaryTextColor
                        CardState.CURRENT -> DefaultCardColor
                        CardState.FUTURE -> Color(0xFFCBD5E1)
                    }

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only CURRENT and FUTURE cards get the status icon and its 5.dp gap; a COMPLETED
            // card's label starts flush left.
            if (showTomorrowPreview != CardState.COMPLETED) {
                DayStatusIcon(17.dp)
                Spacer(modifier = Modifier.width(5.dp))
            }

            // With a dayLabel of "Day" and streak 3 this shows "DAY 3".
            Text(
                text = "${strings.dayLabel.uppercase()} $streak",
                color = dayLabelColor,
                fontSize = 10.5.sp,
                fontWeight = FontWeight.Black,
                fontFamily = displayFontFamily,
                letterSpacing = 2.sp,
            )
        }

        // The three whens over showTomorrowPreview cover every CardState, so adding a state means
        // extending each of them.
        when (showTomorrowPreview) {
            CardState.COMPLETED -> claimedSuccessLottie(size = 46.dp, modifier = null)
            CardState.CURRENT -> readyFireGraphic(51.dp, null)
            CardState.FUTURE ->
                Box(
                    modifier =
                        Modifier
                            .size(46.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(Color(0xFF94A3B8).copy(alpha = 0.08f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // The lock has no content description; the FUTURE state also shows
                    // lockedCardMarker below it.
                    Icon(
                        imageVector = Icons.Default.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color(0xFF94A3B8).copy(alpha = 0.6f),
                    )
                }
        }

        when (showTomorrowPreview) {
            CardState.CURRENT -> {
                // The claim chip is disabled while animated is true.
                claimChip(isEnabled = !animated, modifier = null)
            }
            CardState.COMPLETED -> {
                Text(
                    text = strings.completedLabel.uppercase(),
                    color = PrimaryTextColor,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = displayFontFamily,
                    letterSpacing = 1.sp,
                )
            }
            CardState.FUTURE -> {
                lockedCardMarker(modifier = null)
            }
        }
    }
}
