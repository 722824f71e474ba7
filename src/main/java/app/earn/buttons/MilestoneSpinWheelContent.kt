/*
 * Renders a full-screen milestone spin screen whose look is driven by state objects the caller
 * supplies rather than owns here. Two booleans, spinningState and revealedState, pick the header
 * subtitle and the centre text, and spinning is checked first, so it wins when both are true. A
 * tap on the background can only set the spinning flag. A tap on the centre disc goes to
 * SpinWheelClickHandler, which either runs the spin animation or, once a result is revealed,
 * selects the milestone. Rotation, avatar scale and progress are read from State and Animatable
 * values, so changes to them redraw the wheel without any call from this class.
 */
package app.earn.buttons

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.components.SparkleSectionHeader
import app.config.StringBundle
import com.privolia.app.models.MilestoneItem
import kotlinx.coroutines.CoroutineScope
import java.util.Locale

/**
 * Bundles every input of the screen so the composable can be invoked as a value; the mutable flags
 * are shared with SpinWheelClickHandler, which writes them from a coroutine launched in scope.
 */
class MilestoneSpinWheelContent(
    val loading: Boolean,
    val onClick: () -> Unit,
    val spinningState: MutableState<Boolean>,
    val revealedState: MutableState<Boolean>,
    val labels: StringBundle,
    val rotationState: State<Float>,
    val milestones: List<MilestoneItem>,
    val progressAnimatable: Animatable<Float, *>,
    val avatarState: State<Float>,
    val scope: CoroutineScope,
    val onSelect: (MilestoneItem) -> Unit,
    val milestone: MilestoneItem,
    val progressState: State<Float>,
) {
    /**
     * Reading state values inside this body subscribes the composition to them, so each animation
     * frame of progressAnimatable or any change to a flag recomposes the parts that read it.
     */
    @Composable
    operator fun invoke() {
        // The remembered interaction source keeps one source across recompositions, and a null
        // indication means no ripple is drawn over the whole screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.radialGradient(
                        colors = listOf(Color(0xFF0F1B3E), Color(0xFF091129), Color(0xFF050917), Color(0xFF02040A)),
                        radius = 1200f
                    )
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Sets spinning only when loading has finished and no result is shown; no
                    // animation is started here, and while revealed a tap just falls through to
                    // onClick.
                    if (!loading && !revealedState.value) spinningState.value = true
                    // onClick runs on every background tap, whatever the loading or revealed
                    // state.
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            SpinWheelStageLighting()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-40).dp)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                SparkleSectionHeader(
                    title = labels.spinTitle,
                    subtitle = when {
                        // Order matters: with spinning=true and revealed=true at the same time,
                        // the subtitle is spinningLabel.
                        spinningState.value -> labels.spinningLabel
                        revealedState.value -> labels.revealedLabel
                        else -> labels.defaultLabel
                    },
                    accent = Color(0xFF38BDF8)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // Rotation is applied in graphicsLayer, where reading rotationState inside the
                // layer block updates the transform without recomposing the wheel's children.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(284.dp)
                        .graphicsLayer { rotationZ = rotationState.value }
                        .shadow(40.dp, CircleShape, ambientColor = Color(0xFF0F172A), spotColor = Color.Black)
                ) {
                    // The trail receives two values: the current animated progress and the
                    // separate target taken from progressState.
                    val progressValue = progressAnimatable.value
                    val progressTarget = progressState.value
                    SpinWheelTrail(
                        milestones = milestones,
                        progress = progressValue,
                        target = progressTarget,
                        modifier = Modifier.fillMaxSize()
                    )
                    // Reads the same animatable value as progressValue, takes milestones.size as
                    // the count, and sits 7dp above the wheel's top edge.
                    MilestoneProgressLabel(
                        value = progressAnimatable.value,
                        milestoneCount = milestones.size,
                        modifier = Modifier.align(Alignment.TopCenter).offset(y = (-7).dp)
                    )
                    // The centre disc scales equally on both axes with avatarState; its click is
                    // disabled while loading and while spinning, so a second tap during a spin
                    // cannot launch the animation again.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .size(78.dp)
                            .graphicsLayer { scaleX = avatarState.value; scaleY = avatarState.value }
                            .shadow(16.dp, CircleShape, ambientColor = Color.Black.copy(alpha = 0.6f), spotColor = Color.Black)
                            .clip(CircleShape)
                            .background(
                                brush = Brush.radialGradient(colors = listOf(Color(0xFF2A3148), Color(0xFF171B28), Color(0xFF0B0D15)))
                            )
                            .clickable(
                                enabled = !loading && !spinningState.value,
                                onClick = SpinWheelClickHandler(
                                    scope = scope,
                                    onSelect = onSelect,
                                    milestone = milestone,
                                    onComplete = onClick,
                                    revealedState = revealedState,
                                    spinningState = spinningState,
                                    milestones = milestones,
                                    progressAnimatable = progressAnimatable
                                )
                            ),
                    ) {
                        // While loading, a small spinner replaces all text, and the disc cannot be
                        // clicked at the same time because of the enabled check above.
                        if (loading) {
                            CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.5.dp)
                        } else {
                            Column(
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Same precedence as the header subtitle: spinning first, then
                                // revealed, then the default message.
                                when {
                                    spinningState.value -> {
                                        Text(
                                            text = labels.spinningLabel,
                                            color = Color(0xFFE2E8F0),
                                            fontSize = 8.5.sp,
                                            fontWeight = FontWeight.Black,
                                            letterSpacing = 1.sp
                                        )
                                    }
                                    revealedState.value -> {
                                        // Locale.ROOT makes the uppercasing independent of the
                                        // device language, which avoids locale rules such as
                                        // Turkish dotted-i casing.
                                        Text(
                                            text = labels.spinSubtitle.uppercase(Locale.ROOT),
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Black,
                                            letterSpacing = 1.5.sp
                                        )
                                    }
                                    else -> {
                                        Text(
                                            text = labels.message,
                                            color = Color.White,
                                            fontSize = 13.5.sp,
                                            fontStyle = FontStyle.Italic,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = FontFamily.Serif,
                                            letterSpacing = 0.5.sp,
                                            textAlign = TextAlign.Center
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
