/*
 * Renders one single-step task card in a lazy list, with a click handler built from the task, the
 * context, the view model and an optional notify queue.
 */
package app.earn.buttons

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose.lambdas.NotifyQueue
import app.ui.home.OneStepTaskCard
import com.privolia.app.compose.viewmodel.MilestonesViewModel
import com.privolia.app.models.OneStepTask

class OneStepTaskItemContent(
    private val tasks: List<OneStepTask>,
    private val context: Context,
    private val viewModel: MilestonesViewModel,
    private val notifyQueue: NotifyQueue?
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val task = tasks[index]
        // Remembered on all four inputs, so across recompositions the handler is rebuilt only when
        // one of them changes.
        val onClick = remember(task, context, viewModel, notifyQueue) {
            TaskClickAction(task, context, viewModel, notifyQueue)
        }
        OneStepTaskCard(task, onClick, null)
    }
}
