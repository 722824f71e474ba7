/*
 * Draws the earn screen's content for the padding passed in as the scope argument. It builds a
 * full-size box holding the scaffolded body made from this object's fields, and overlays an offer
 * details bottom sheet at the top when the offer wall state is a success and the banner is not
 * hidden. Because uiState.value is read inside invoke, the overlay follows the current state on
 * each recomposition. The sheet's callbacks write sheetVisible and searchVisible, or ask the view
 * model to refresh all offers.
 */
package app.compose.earn

import android.content.Context
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.privolia.app.compose.viewmodel.EarnViewModel
import com.privolia.app.compose.common.scaffoldPadding
import app.compose.components.AppScaffold
import app.state.OfferwallSuccess
import com.privolia.app.compose.screens.OfferwallUiState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class EarnScreenContent(val bannerHidden: Boolean,
    val bannerValue: Int,

    val bannerText: String,

    val viewModel: EarnViewModel,

    val onBack: () -> Unit,

    val listState: LazyListState,

    val flingBehavior: FlingBehavior,

    val onTaskClick: Function1<Any?,Unit>,

    val onOfferClick: Function1<Any?,Unit>,

    val context: Context,

    val uiState: State<OfferwallUiState>,

    val userState: State<Any?>,

    val tasksState: State<Any?>,
    val sheetVisible: MutableState<Boolean>,
    val searchVisible: MutableState<Boolean>,
) : Function3<Any?,Any?,Any?,Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        // The scope argument must be PaddingValues; any other type makes this cast throw
        // ClassCastException.
        val innerPadding = scope as PaddingValues
        Box(modifier = Modifier.fillMaxSize(),contentAlignment = Alignment.TopStart) {
            // Padding is applied through the modifier with applyPadding set to false. The body
            // gets every field except the banner values and the two visibility states.
            AppScaffold(
                modifier = Modifier.scaffoldPadding(innerPadding),
                applyPadding = false,
                content = rememberComposableLambda(
                    318811030,
                    true,
                    EarnScreenBody(viewModel, onBack, listState, flingBehavior, onTaskClick, onOfferClick, context, uiState, userState, tasksState),
                ) as @Composable BoxScope.() -> Unit,
            )
            // Showing the overlay depends only on the state's type and on bannerHidden.
            // sheetVisible is written by the dismiss callback below but is not read here.
            if (uiState.value is OfferwallSuccess && !bannerHidden) {

                // Remembered without keys, so the same lambda survives recomposition and keeps
                // writing to the sheetVisible instance captured at first composition.
                val onDismissRequest = androidx.compose.runtime.remember { { sheetVisible.value = false } }

                val successState = uiState.value as? OfferwallSuccess
                // Inside this branch the safe cast always succeeds, so isRefreshing simply mirrors
                // the success state's flag.
                val isRefreshing = successState?.isRefreshing == true

                // Keyed on viewModel, so a different view model instance gets a new refresh
                // callback.
                val onDismissRefresh = androidx.compose.runtime.remember(viewModel) { { viewModel.refreshAllOffers() } }
                val onSearch = androidx.compose.runtime.remember { { searchVisible.value = false } }

                OfferDetailsBottomSheet(
                    onDismissRequest,
                    bannerValue,
                    bannerText,
                    isRefreshing,
                    onDismissRefresh,
                    onSearch,
                    Modifier.align(Alignment.TopCenter),
                )
            }
        }
        return Unit
    }

}
