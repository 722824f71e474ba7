/*
 * Draws a notification center screen in Jetpack Compose: a header row, then a body that depends on
 * the current NotificationCenterState. The PaddingValues overload of invoke wraps everything in a
 * ContentSurface with scaffold padding and hands its BoxScope to the second overload, which builds
 * the layout. The body reads contentState.value during composition, so a change to that State
 * recomposes the body. Back and item clicks go to the constructor callbacks. The two viewModel
 * handlers are remembered per viewModel instance, so recompositions reuse them.
 */
package app.earn.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.scaffoldPadding
import app.compose.components.statusBarInset
import app.compose.lambdas2.GraphicsLayerUpdater
import app.compose.placeholders.PlaceholderListContent
import app.compose.surfaces.ContentSurface
import app.config.StringBundle
import app.state.ErrorState6
import app.state.InboxState
import app.state.NotificationCenterState
import com.privolia.app.compose.viewmodel.NotificationCenterViewModel
import ui.ShapeHelpers

class NotificationCenterScreenContent(
    private val primaryState: State<Float>,
    private val toolbarAlpha: State<Float>,
    private val viewModel: NotificationCenterViewModel,
    private val listState: LazyListState,
    private val flingBehavior: FlingBehavior,
    private val onItemClick: (InboxItem6) -> Unit,
    private val onBackClick: () -> Unit,
    private val header: StringBundle,
    private val unreadCount: Int,
    private val contentState: State<NotificationCenterState>,
) {
    /**
     * Entry point when hosted in a Scaffold. The scaffold's inner padding is applied once here, so
     * the BoxScope overload never has to handle it.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        ContentSurface(Modifier.scaffoldPadding(innerPadding), false) {
            // Inside the ContentSurface lambda, this is the BoxScope receiver, so this call
            // resolves to the overload below rather than recursing into this one.
            invoke(this)
        }
    }

    @Composable
    operator fun invoke(scope: BoxScope) {
        Box(
            modifier =
                Modifier
                    .fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // widthIn(max = 840.dp) comes before fillMaxSize, so the column fills the width only
            // up to the cap. On a 1200dp-wide screen it is 840dp wide, and TopCenter alignment
            // leaves 180dp on each side. On a 400dp-wide screen it fills all 400dp.
            Column(
                modifier =
                    Modifier
                        .widthIn(max = 840.dp)
                        .fillMaxSize()
                        .align(Alignment.TopCenter)
                        .graphicsLayer(
                            remember(primaryState, toolbarAlpha) {
                                // Remembered on both State holders, so the same layer block is
                                // reused across recompositions and is rebuilt only if a different
                                // State object is passed in.
                                GraphicsLayerUpdater(primaryState, toolbarAlpha, 1)
                            }),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The status bar inset value feeds the header's top spacing, so the row sits below
                // the status bar.
                val insetAlpha = statusBarInset()
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = ShapeHelpers.topSpacing(10f, insetAlpha),
                                bottom = 8.dp)
                            .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // clip comes before background and clickable, so the fill, the ripple and the
                    // touch target are all limited to the 38dp circle. The border is drawn with
                    // the same CircleShape.
                    Box(
                        modifier =
                            Modifier
                                .size(38.dp)
                                .clip(CircleShape)
                                .background(color = Color(0xFF141414))
                                .border(1.dp, Color(0xFF333333), CircleShape)
                                .clickable { onBackClick() },
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            modifier = Modifier.size(18.dp),
                            tint = Color.White,
                        )
                    }
                    Spacer(Modifier.width(14.dp))
                    // weight(1f) gives the title all the width left in the row. This pushes the
                    // optional pill button to the end, and a long title shrinks instead of
                    // overflowing.
                    Text(
                        text = header.title,
                        modifier =
                            Modifier.weight(1f),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // unreadCount is a plain constructor Int, not State. The pill appears or
                    // disappears only when this object is recreated with a new count.
                    if (unreadCount > 0) {
                        // Built with the selector 0. The retry handler below uses the same type
                        // with 1, so the two handlers differ only in that argument.
                        val onMarkAllReadClick = remember(viewModel) { SearchOverlayLambdaDispatcher(viewModel, 0) }
                        // The modifiers apply in order: rounded clip, dark background, rounded
                        // border, then clickable, then padding last. Because padding comes last,
                        // the 14dp by 7dp padding counts as part of the tappable area.
                        Box(
                            modifier =
                                ShapeHelpers
                                    .roundedBorder(
                                        100f,
                                        ShapeHelpers
                                            .roundedClip(100f, Modifier)
                                            .background(color = Color(0xFF161616)),
                                        1.dp,
                                        Color(0xFF333333),
                                    )
                                    .clickable(onClick = onMarkAllReadClick)
                                    .padding(horizontal = 14.dp, vertical = 7.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Text(
                                text = header.subtitle,
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
                Spacer(Modifier.height(4.dp))
                // Each branch remembers its own handlers and list content, so moving between error
                // and inbox states discards the other branch's remembered values.
                when (val state = contentState.value) {
                    is ErrorState6 -> {
                        val onRetryClick = remember(viewModel) { SearchOverlayLambdaDispatcher(viewModel, 1) }
                        ErrorContent(message = state.message, onRetryClick = onRetryClick)
                    }

                    is InboxState -> {
                        val items = state.items
                        val isLoading = state.isLoading
                        // This is the same as items.isEmpty() && (isRefreshing || isLoading). For
                        // example, isLoading true with 3 items skips the placeholders and shows
                        // the real list. Both flags false with 0 items falls through to
                        // EmptyContent.
                        if (state.isRefreshing && items.isEmpty() || isLoading && items.isEmpty()) {
                            // Placeholder rows while loading with no items yet
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                contentPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 100.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                flingBehavior = flingBehavior,
                                content = remember { PlaceholderListContent(12) },
                            )
                        } else if (items.isEmpty()) {
                            // Reached only when the list is empty and neither loading nor
                            // refreshing.
                            EmptyContent()
                        } else {
                            LazyColumn(
                                modifier = Modifier.fillMaxSize(),
                                state = listState,
                                contentPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 100.dp),
                                verticalArrangement = Arrangement.spacedBy(10.dp),
                                flingBehavior = flingBehavior,
                                content = remember(state, viewModel, onItemClick) {
                                    // The keys include state, so every new InboxState instance
                                    // rebuilds the content lambda, and updated items reach the
                                    // list. If onItemClick or viewModel change, the lambda is
                                    // rebuilt as well.
                                    coil.compose.f(state, viewModel, onItemClick, 10)
                                },
                            )
                        }
                    }
                }
            }
        }
    }
}
