/*
 * Renders a full-screen modal in which a milestone reward sits under a scratch-off layer that the
 * user wipes away with drag gestures, then claims. ScratchCardModalContent takes its state from
 * its caller as Compose state holders and a shared Path, reads them during composition, and hands
 * them to the drag-start, drag and painter helpers that build and draw the scratch trail. Reading
 * revealed.value in composition makes the modal recompose when it flips: the subtitle changes, the
 * scratch layer leaves composition and the claim button appears. Claiming calls onClaim and then
 * onDismiss, in that order.
 */
package milestones

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import com.privolia.app.models.MilestoneItem
import app.compose.components.SparkleSectionHeader
import app.config.StringBundle
import app.earn.buttons.WheelTrailDragStart
import app.earn.buttons.WheelTrailPainter
import modifiers.roundedCorners as clipRounded
import ui.ComposeHelpers.addSpacer as removeSpacer
import wheel.WheelDragCallback

/**
 * Keeps no state of its own. Every mutable value arrives as a state holder or as the Path, so the
 * caller keeps it across recompositions and the drag helpers write to the same objects this class
 * reads.
 */
class ScratchCardModalContent(
    val isClaiming: Boolean,
    val onDismiss: () -> Unit,
    val revealed: MutableState<Boolean>,
    val strings: StringBundle,
    val cardShape: RoundedCornerShape,
    val onClaim: (MilestoneItem) -> Unit,
    val milestone: MilestoneItem,
    val scratchPath: Path,
    val scratchProgress: MutableIntState,
    val sparkleProgress: MutableFloatState,
    val isScratching: MutableState<Boolean>
) {
    /**
     * As an operator invoke, an instance is called like a composable function, as content(). Each
     * recomposition rebuilds the tree from the current state values.
     */
    @Composable
    operator fun invoke() {
        // Remembered so the same source survives recomposition. It is passed only so the click can
        // be given a null indication, which leaves the backdrop without a ripple.
        val interactionSource = remember { MutableInteractionSource() }
        // The outer box fills the screen with a radial gradient and receives taps that no child
        // consumes. The background and the click area cover the same full-screen bounds.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(
                            Color(0xFF0F1B3E), Color(0xFF091129),
                            Color(0xFF050917), Color(0xFF02040A)
                        ),
                        radius = 1200f
                    )
                )
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = remember(isClaiming, onDismiss) {
                        // Rebuilt only when isClaiming or onDismiss changes; revealed is passed as
                        // the state object, so its current value is available whenever the click
                        // fires. A tap outside the card closes it, unless a claim runs or the
                        // revealed reward waits for its claim.
                        { if (!isClaiming && !revealed.value) onDismiss() }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            // Drawn first, so it sits behind the column that follows in this box.
            ScratchModalBackdrop()
            // The negative y offset of 40 dp lifts the centred column above the middle of the
            // screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-40).dp)
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // The subtitle follows revealed, so it switches text in the same recomposition
                // that removes the scratch layer.
                SparkleSectionHeader(
                    title = strings.scratchCardTitle,
                    subtitle = if (revealed.value) strings.rewardRevealedText else strings.scratchToRevealText,
                    accent = Color(0xFF38BDF8)
                )
                removeSpacer(28, Modifier)
                // The shadow comes before the clip because the shadow is drawn outside the 220 dp
                // bounds, and a clip applied first would cut it off. Children of this box stack in
                // declaration order, so the reward face below is drawn first and the scratch layer
                // is drawn over it.
                Box(
                    modifier = Modifier
                        .size(220.dp)
                        .shadow(36.dp, cardShape, ambientColor = Color(0xFF0F172A), spotColor = Color.Black)
                        .clip(cardShape),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The reward face is always composed. While the scratch layer above it is
                    // present, that layer covers it.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color(0xFF131722)),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.Center
                        ) {
                            // Shows the revealed label on the face even before the reveal. Only
                            // the header subtitle changes with state.
                            Text(
                                text = strings.rewardRevealedText,
                                color = Color(0xFF94A3B8),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                textAlign = TextAlign.Center
                            )
                            Spacer(modifier = Modifier.height(10.dp))
                            Row(
                                horizontalArrangement = Arrangement.Center,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The star and the amount use the same four-stop gradient brush,
                                // so they read as one gold figure.
                                Text(
                                    text = "★",
                                    style = TextStyle(
                                        brush = Brush.linearGradient(
                                            listOf(
                                                Color(0xFFFEF08A),
                                                Color(0xFFFBBF24),
                                                Color(0xFFF59E0B),
                                                Color(0xFFD97706)
                                            )
                                        ),
                                        fontSize = 26.sp,
                                        fontWeight = FontWeight.Bold
                                    ),
                                    modifier = Modifier.offset(y = (-2).dp)
                                )
                                Spacer(modifier = Modifier.width(6.dp))
                                // The amount goes through a string template, so whatever the type
                                // of rewardAmount is, its toString result is shown unchanged.
                                Text(
                                    text = "${milestone.rewardAmount}",
                                    style = TextStyle(
                                        brush = Brush.linearGradient(
                                            listOf(
                                                Color(0xFFFEF08A), Color(0xFFFBBF24),
                                                Color(0xFFF59E0B), Color(0xFFD97706)
                                            )
                                        ),
                                        fontSize = 34.sp,
                                        fontWeight = FontWeight.Black,
                                        letterSpacing = (-0.5).sp
                                    )
                                )
                            }
                            removeSpacer(4, Modifier)
                            // The label is uppercased at display time, so the bundle's text can be
                            // in any case.
                            Text(
                                text = strings.rewardUnitLabel.uppercase(),
                                color = Color(0xFFFDE68A),
                                fontSize = 11.5.sp,
                                fontWeight = FontWeight.Black,
                                letterSpacing = 1.6.sp,
                                textAlign = TextAlign.Center
                            )
                            removeSpacer(14, Modifier)
                            Text(
                                text = strings.rewardFooterText,
                                color = Color(0xFF94A3B8),
                                fontSize = 8.5.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily.Monospace,
                                letterSpacing = 1.3.sp
                            )
                        }
                    }
                    // Scratch-off layer covering the card until it is revealed
                    if (!revealed.value) {
                        // Offscreen compositing renders this layer into its own buffer before it
                        // is drawn onto the card. Any blend mode the trail painter uses therefore
                        // acts only on this layer's pixels and not on the reward face beneath.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                                .pointerInput(
                                    key1 = Unit,
                                    block = remember(scratchPath) {
                                        // Typed explicitly as a suspending PointerInputScope
                                        // extension, so the remembered value has the type
                                        // pointerInput expects. detectDragGestures suspends inside
                                        // that scope and calls the two callbacks during each drag.
                                        // Within this class, the drag callback is the only helper
                                        // given revealed, so any change to it from scratching
                                        // comes through that callback.
                                        val scratch: suspend PointerInputScope.() -> Unit = {
                                            detectDragGestures(
                                                onDragStart = WheelTrailDragStart(scratchPath, scratchProgress),
                                                onDrag = WheelDragCallback(scratchPath, scratchProgress, sparkleProgress, isScratching, revealed)
                                            )
                                        }
                                        // Returned as the result of remember, so the same lambda
                                        // instance is kept until scratchPath changes.
                                        scratch
                                    }
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // This is the opaque gradient base of the scratch surface. It is drawn
                            // first, so the star pattern and the trail canvas lie on top of it.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(
                                        Brush.verticalGradient(
                                            listOf(
                                                Color(0xFF252B3E), Color(0xFF191D2C), Color(0xFF0F121C)
                                            )
                                        )
                                    )
                            )
                            // A decorative pattern placed between the base and the trail, so the
                            // trail is drawn over both.
                            ScratchCardStarPattern()
                            // Drawn last in the layer. The painter shares scratchPath and
                            // scratchProgress with the drag-start and drag callbacks, so it draws
                            // the trail they build. remember(scratchPath) keeps one painter per
                            // path.
                            Canvas(
                                modifier = Modifier.fillMaxSize(),
                                onDraw = remember(scratchPath) { WheelTrailPainter(scratchPath, scratchProgress) }
                            )
                        }
                    }
                }
                // Composed only once revealed is true, which is also when the scratch layer is
                // gone.
                if (revealed.value) {
                    removeSpacer(24, Modifier)
                    // The fixed 200 by 44 dp size keeps the button the same size when its content
                    // swaps between the spinner and the label. The click is disabled while
                    // isClaiming is true. Otherwise it passes milestone to onClaim and calls
                    // onDismiss as soon as onClaim returns.
                    Box(
                        modifier = Modifier
                            .width(200.dp)
                            .height(44.dp)
                            .clipRounded(8.dp)
                            .background(Color(0xFF10B981))
                            .clickable(
                                enabled = !isClaiming,
                                onClick = remember(onClaim, milestone, onDismiss) {
                                    { onClaim(milestone); onDismiss() }
                                }
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // isClaiming is a plain value, not state. The spinner appears only when
                        // the caller composes this content again with isClaiming set to true.
                        if (isClaiming) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(18.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            Text(
                                text = strings.claimRewardText,
                                color = Color.White,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.ExtraBold,
                                letterSpacing = 1.sp
                            )
                        }
                    }
                }
            }
        }
    }
}
