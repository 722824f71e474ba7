package app.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Seven day cards: two rows of three, then the seventh day on its own full-width row.
@Composable
fun DayGrid(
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
    // Rows sit 1dp further apart (11dp) than the 10dp between cards in a row.
    val gap = 10.dp
    Column(
        modifier = modifier.padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.spacedBy(gap + 1.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each Box takes weight 1f, so the three cards split the row width equally.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(gap), verticalAlignment = Alignment.Top) {
            repeat(3) { index ->
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                    // The card index is 0-based while slotDay is 1-based, so card 0 shows Day 1.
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
                    // Cards 3–5 hold slot days 4–6 in the second row.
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
            // Card 6 holds slot day 7, across the whole width.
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
    // With claimedToday set, days up to and including it show Claimed and later days show Future,
    // e.g. claimedToday 3 gives days 1–3 Claimed and 4–7 Future. With claimedToday null and day 3,
    // day 3 is Today, day 4 is Tomorrow and days 5–7 are Future.
    val status = when {
        claimedToday != null && slotDay < claimedToday -> DailyDaySlotStatus.Claimed
        claimedToday != null && slotDay == claimedToday -> DailyDaySlotStatus.Claimed
        claimedToday == null && slotDay == day -> DailyDaySlotStatus.Today
        claimedToday == null && slotDay == day + 1 -> DailyDaySlotStatus.Tomorrow
        claimedToday == null && slotDay > day -> DailyDaySlotStatus.Future
        else -> DailyDaySlotStatus.Future
    }
    // A day with no entry in rewardsByDay still shows amounts, taken from dailyFallbackReward.
    val reward = rewardsByDay[slotDay] ?: dailyFallbackReward
    // Taps are ignored while a claim is running, so no day can be picked mid-claim. onSelect gets
    // the 1-based day.
    Column(
        modifier = Modifier
            .clickable(
                enabled = !claimInProgress,
                onClickLabel = "Open day $slotDay details"
            ) { onSelect(slotDay) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The label only shows when nothing has been claimed today, on the day after the current
        // one.
        if (claimedToday == null && slotDay == day + 1) {
            Text("Tomorrow", fontSize = 7.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 4.dp))
        }
        Text("Day $slotDay", fontSize = 8.sp, fontWeight = FontWeight.SemiBold)
        Text("${reward.diamonds}", fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Text("${reward.coins}", fontSize = 9.sp, fontWeight = FontWeight.SemiBold)
        // Only Claimed and Today get a bottom label. Every other status shows just the day and
        // amounts.
        if (status == DailyDaySlotStatus.Claimed) {
            Text("Claimed", fontSize = 7.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 4.dp))
        } else if (status == DailyDaySlotStatus.Today) {
            Text("Claim", fontSize = 7.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(bottom = 4.dp))
        }
    }
}
