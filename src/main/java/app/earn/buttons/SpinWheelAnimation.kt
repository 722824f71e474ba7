package app.earn.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import com.privolia.app.models.MilestoneItem
import kotlinx.coroutines.delay

internal suspend fun spinWheelAnimation(
    milestones: List<MilestoneItem>,
    rotation: Animatable<Float, *>,
    onComplete: (MilestoneItem) -> Unit,
    item: MilestoneItem,
    onDone: () -> Unit,
    showResultFlag: androidx.compose.runtime.MutableState<Boolean>,
    spinningFlag: androidx.compose.runtime.MutableState<Boolean>
) {
    // The wheel always stops on the first segment.
    val winningIndex = 0
    // An empty list divides by zero, so callers must pass at least one milestone. With 4
    // milestones, segAngle is 90 and itemCenter is 45.
    val segAngle = 360f / milestones.size
    val itemCenter = segAngle * winningIndex + (segAngle / 2f)
    // Bring the segment centre to 270 degrees, then add seven full turns.
    val targetNorm = (270f - itemCenter).mod(360f)
    // With 4 milestones, targetNorm = 225 and spinTarget = 225 + 2520 = 2745.
    val spinTarget = targetNorm + 360f * 7

    rotation.animateTo(spinTarget, tween(durationMillis = 3600, easing = androidx.compose.animation.core.FastOutSlowInEasing))

    // Both flags change only after the 3600 ms animation has finished: the result shows and the
    // wheel no longer spins.
    showResultFlag.value = true
    spinningFlag.value = false

    delay(500)
    // onComplete runs before onDone, 500 ms after the flags change.
    onComplete(item)
    onDone()
}
