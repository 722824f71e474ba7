/*
 * Renders the login sheet across the parent box and, while a submission is pending or the auth
 * state is ActionInProgress, stacks a dimmed full-screen layer with a Lottie animation over it.
 * The caller owns every state holder. This composable reads only submittingState and authState
 * itself, to decide whether to show the overlay, and passes the rest to LoginSheetContent.
 */
package app.compose.lambdas2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import app.config.StringBundle
import app.state.ActionResult
import app.state.ActionInProgress

@Composable
fun BoxScope.LoginOverlayContent(
    pagerState: PagerState,
    scale: Float,
    isLoading: Boolean,
    loginModel: StringBundle,
    authState: State<ActionResult>,
    dialogState: MutableState<String>,
    submittingState: MutableState<Boolean>,
    errorState: MutableState<Boolean>,
    animationState: LottieAnimationState,
    compositionResult: LottieCompositionResult
) {

    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // The MutableState holders are handed over as the same objects, so a write to
        // isLoadingState inside the sheet changes submittingState here and can bring up the
        // overlay on the next recomposition.
        LoginSheetContent(
            pagerState = pagerState,
            sheetOffset = scale,
            isRegisterMode = isLoading,
            strings = loginModel,
            uiState = authState,
            emailState = dialogState,
            isLoadingState = submittingState,
            stateHolder = errorState
        )
    }

    // Dimmed loading overlay while submitting or while the action is in progress
    if (!submittingState.value && authState.value !is ActionInProgress) return
    // This box is declared after the sheet in the same BoxScope, so it draws on top of it and
    // covers the full area. The 0.7 alpha leaves the sheet faintly visible beneath.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black.copy(alpha = 0.7f)
            ),
        contentAlignment = Alignment.Center
    ) {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally) {
            // Progress is read inside a lambda, so frame updates are picked up when drawing rather
            // than recomposing this function. The composition may still be null while loading. The
            // size works out to 110 × 1.239 ≈ 136.3 dp square.
            LottieAnimation(
                compositionResult.value,
                progress = { animationState.progress },
                modifier = Modifier.size(110.dp*1.239f, ))

            Spacer(modifier = Modifier.height(16.dp))
        }


    }

}
