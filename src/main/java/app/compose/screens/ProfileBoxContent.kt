/*
 * Renders the profile screen body by switching on the current profile UI state. It then draws two
 * dialogs and a bottom sheet on top, each shown while its MutableState flag is true. When a
 * profile is loaded, a LazyColumn fades in with its items from ProfileListContent. A missing or
 * refreshing profile shows a placeholder, and an error shows a retry view that calls the view
 * model's refresh. The flags belong to the caller, and showSheet is also passed into the list
 * content. Each overlay clears only its own flag when dismissed.
 */
package app.compose.screens

import android.content.Context
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonOff
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.unit.dp
import com.privolia.app.compose.viewmodel.ProfileViewModel
import dialogs.AppDialog
import app.config.StringBundle as AppStrings
import shared.ErrorState
import shared.ProfileSheetContent
import shared.ProfileSupport
import theme.DialogBackground
import app.state.ErrorEvent as ProfileErrorState
import uistate.ProfileIdleState
import app.state.SettingsSuccess as ProfileLoadedState
import app.state.ProfileState as ProfileUiState
import util.insetPadding

/**
 * The opt-in covers the experimental Material 3 SheetState and ModalBottomSheet. The class is a
 * function object of type BoxScope.() -> Unit, so an instance can be passed wherever Box content
 * is expected. The receiver arrives as the scope parameter and is not used.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ProfileBoxContent(
    val bottomInset: Float,
    val flingBehavior: FlingBehavior,
    val clipboardManager: ClipboardManager,
    val support: ProfileSupport,
    val strings: AppStrings,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val onTertiaryAction: () -> Unit,
    val onQuaternaryAction: () -> Unit,
    val onQuinaryAction: () -> Unit,
    val context: Context,
    val viewModel: ProfileViewModel,
    val sheetState: SheetState,
    val uiState: State<ProfileUiState>,
    val contentState: MutableState<Boolean>,
    val showSheet: MutableState<Boolean>,
    val showFirstDialog: MutableState<Boolean>,
    val dialogState: MutableState<Boolean>,
    val showSecondDialog: MutableState<Boolean>,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Reading value during composition subscribes this call to uiState, so each new state
        // recomposes it and picks the branch again. The idle state draws no body at all.
        val state = this.uiState.value
        when (state) {
            is ProfileIdleState -> {

            }

            is ProfileLoadedState -> {
                val profile = state.profile
                // A null profile and a running refresh both fall through to the placeholder. The
                // list scroll state and the entry animation are remembered inside this branch, so
                // leaving it discards them. After a refresh the list starts at the top and plays
                // its fade-in again.
                if (profile != null && !state.isRefreshing) {

                    val listState = rememberLazyListState()
                    // The summary comes from rememberProfileSummary for this profile and is also a
                    // key for the remembered list content below.
                    val summary = rememberProfileSummary(profile)

                    // Fades and slides the list in once after the first composition
                    val showAssembled = remember { mutableStateOf(false) }
                    LaunchedEffect(Unit) { showAssembled.value = true }
                    // Starts at alpha 0 and offset 28 because showAssembled is false on the first
                    // frame. Once the effect flips it, both values move to 1 and 0 over 380 ms
                    // with the same easing, so the fade and the slide finish together.
                    val assembleAlpha by animateFloatAsState(
                        targetValue = if (showAssembled.value) 1f else 0f,
                        animationSpec = tween(
                            durationMillis = 380,
                            easing = FastOutSlowInEasing
                        ),
                        label = "profileAssembleAlpha"
                    )
                    val assembleOffset by animateFloatAsState(
                        targetValue = if (showAssembled.value) 0f else 28f,
                        animationSpec = tween(
                            durationMillis = 380,
                            easing = FastOutSlowInEasing
                        ),
                        label = "profileAssembleTranslation"
                    )

                    // translationY in graphicsLayer is in pixels, not dp, so the starting offset
                    // of 28 is 28 px and looks smaller on denser screens.
                    val modifier = Modifier.fillMaxSize().graphicsLayer {
                        alpha = assembleAlpha
                        translationY = assembleOffset
                    }
                    // Top padding is fixed at 34 dp. The bottom padding comes from insetPadding,
                    // given 130 and the bottom inset held by this object.
                    LazyColumn(
                        modifier = modifier,
                        state = listState,
                        contentPadding = PaddingValues(
                            top = 34.dp,
                            bottom = insetPadding(130, this.bottomInset)
                        ),
                        flingBehavior = this.flingBehavior,
                        content = remember(
                            summary,
                            clipboardManager,
                            support,
                            strings,
                            onPrimaryAction,
                            onSecondaryAction,
                            onTertiaryAction,
                            onQuaternaryAction,
                            onQuinaryAction,
                            state,
                            context,
                            profile,
                            viewModel
                        ) {
                            // This item lambda is rebuilt only when one of the remember keys
                            // changes, and the whole loaded state is one of those keys.
                            // contentState and showSheet are not keys; they are passed in as state
                            // holders, so later changes to their values do not rebuild the lambda.
                            ProfileListContent(
                                summary,
                                clipboardManager,
                                support,
                                strings,
                                contentState,
                                onPrimaryAction,
                                onSecondaryAction,
                                onTertiaryAction,
                                onQuaternaryAction,
                                onQuinaryAction,
                                state,
                                context,
                                showSheet,
                                profile,
                                viewModel
                            )
                        }
                    )

                } else {
                    // Shown for a loaded state whose profile is null or is refreshing. It receives
                    // the same bottom inset the list uses.
                    ProfileLoadingPlaceholder(this.bottomInset)
                }
            }

            is ProfileErrorState -> {
                // The title comes from the string bundle and the message from the error state. The
                // action lambda asks the view model to refresh.
                ErrorState(
                    this.strings.profileErrorTitle,
                    state.message,
                    Icons.Outlined.PersonOff,
                    { this.viewModel.refresh() }
                )
            }

        }
        // The overlays come after the when block, so they can appear over any state, idle and
        // error included. Both dialogs share dialogState and can be open at once if both flags are
        // true. They differ only in the flag they clear on dismiss and in the final argument, 0 or
        // 1.
        if (this.showFirstDialog.value) {
            AppDialog(
                { this.showFirstDialog.value = false },
                containerColor = DialogBackground,
                content = ProfileDialogContent(this.strings, this.dialogState, this.showFirstDialog, 0)
            )
        }
        if (this.showSecondDialog.value) {
            AppDialog(
                { this.showSecondDialog.value = false },
                containerColor = DialogBackground,
                content = ProfileDialogContent(this.strings, this.dialogState, this.showSecondDialog, 1)
            )
        }
        // The sheet uses a transparent container, an 80 percent black scrim and no drag handle.
        // Dismissing it by tapping the scrim or swiping clears showSheet, which removes the sheet
        // from composition.
        if (this.showSheet.value) {
            val containerColor = Color.Transparent
            val scrimColor = Color.Black.copy(alpha = 0.8f)
            val onDismissRequest = { this.showSheet.value = false }
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                sheetState = this.sheetState,
                containerColor = containerColor,
                scrimColor = scrimColor,
                dragHandle = null,
                content = ProfileSheetContent(6, this.viewModel, this.showSheet)
            )
        }

        return
    }
}
