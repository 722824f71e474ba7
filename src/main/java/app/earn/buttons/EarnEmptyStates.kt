/*
 * Builds the lazy-list row lambdas that MilestonesListContent uses: fixed-height grey rounded bars
 * as placeholders, centred text for empty lists, and content-type functions for its rows. All
 * values are created once and shared, so every list gets the same lambda instances.
 */
package app.earn.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.earn.ColorBackdropFunction
import com.privolia.app.models.OneStepTask

/** The rows MilestonesListContent shows while its list loads or when it is empty. */
object EarnEmptyStates {
    /**
     * The Int parameter is ignored, so every milestone placeholder is a 96 dp bar, taller than the
     * 56 dp task bar.
     */
    val milestonePlaceholder: @Composable LazyItemScope.(Int) -> Unit = { PlaceholderRow(96) }
    /**
     * Reuses MilestonesEmptyState from the milestones screen.
     */
    val milestonesEmpty: @Composable LazyItemScope.() -> Unit = { MilestonesEmptyState() }
    val taskPlaceholder: @Composable LazyItemScope.(Int) -> Unit = { PlaceholderRow(56) }
    val tasksEmpty: @Composable LazyItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { Text("No tasks yet") }
    }

    @Composable
    private fun PlaceholderRow(height: Int) {
        // Padding comes before height and background, so the bar keeps its full height.dp and its
        // 16/6 dp insets stay outside it. For 96, the row takes 108 dp.
        Box(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).height(height.dp)
                .background(Color(0xFF2A2A32), RoundedCornerShape(12.dp))
        )
    }
}

/** The list content types of MilestonesListContent's rows: a milestone by whether it is completed. */
object CardFrontFaceUpdater {
    val milestoneContentType = ColorBackdropFunction(26)
    /**
     * Every task row returns the same "task" type, whatever its index or task.
     */
    val taskContentType: (Int, OneStepTask) -> Any = { _, _ -> "task" }
}
