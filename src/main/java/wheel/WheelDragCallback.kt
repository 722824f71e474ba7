package wheel

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * One drag move over the scratch card's cover: the trail follows the finger and each move counts;
 * after REVEAL_MOVES moves the card counts as scratched and is revealed.
 */
class WheelDragCallback(
    private val path: Path,
    private val moveCount: MutableIntState,
    private val sparkleProgress: MutableFloatState,
    private val isScratching: MutableState<Boolean>,
    private val revealed: MutableState<Boolean>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        path.lineTo(change.position.x, change.position.y)
        moveCount.intValue = moveCount.intValue + 1
        isScratching.value = true
        sparkleProgress.floatValue = (moveCount.intValue.toFloat() / REVEAL_MOVES).coerceAtMost(1f)
        if (moveCount.intValue >= REVEAL_MOVES) revealed.value = true
    }

    companion object {
        const val REVEAL_MOVES = 30
    }
}
