/*
 * Renders the leaderboard screen body from an observed UI state. ScaffoldContent applies the
 * scaffold padding, wraps the body in the screen background, and delegates to BoxContent.
 * BoxContent reads the state and shows the list for a LeaderboardState, a message with a retry
 * action for a LeaderboardErrorState, and reports any other state.
 */
package app.compose.leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.background.ScreenBackground
import app.compose.components.AppScaffold
import app.compose.lambdas.DeferredAction
import app.state.LeaderboardErrorState
import app.state.LeaderboardState
import app.state.LeaderboardUiState as LeaderboardState2
import app.util.ErrorReporter
import com.privolia.app.compose.viewmodel.LeaderboardViewModel

class LeaderboardContent(private val viewModel: LeaderboardViewModel, private val uiState: State<LeaderboardState2>) {
    @Composable
    fun ScaffoldContent(scaffoldPadding: PaddingValues) {
        ScreenBackground.Container(modifier = AppScaffold.withContentPadding(modifier = Modifier, contentPadding = scaffoldPadding), false, content = { BoxContent() })
    }

    @Composable
    fun BoxContent() {
        // Reading uiState.value during composition subscribes this composable, so it recomposes
        // whenever the state changes.
        val value = uiState.value
        if (value is LeaderboardState) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
                // The list is capped at 920dp wide and centred at the top, so wide screens show a
                // centred column instead of stretched rows.
                leaderboardContent(value.isLoading, value.sparkleEntries, value.entries, value.density, value.currentUserRank, modifier = Modifier.widthIn(max = 920.dp).fillMaxSize())
            }
        }
        else if (value is LeaderboardErrorState) errorState(message = value.message, onRetry = remember(viewModel) { DeferredAction(viewModel, 3) })
        else ErrorReporter.reportUnexpectedState()
    }
}
