/*
 * Renders a redeem confirm button as one lazy-list item: a 28 dp spacer, then a full-width
 * gradient box whose click runs a validation action built from the constructor's values, enabled
 * only while isBusy is false. Press state flows from one remembered interaction source into a
 * spring scale animation, which a remembered graphics-layer block applies to the box. The box and
 * its inner row are emitted as layout nodes directly through the composer, created on first
 * insertion and reused afterwards. The row holds the label text, an 8 dp gap and a forward arrow.
 */
package app.redeem

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.lambdas.EffectScopeAction
import app.compose.lambdas.NotifyQueue2
import app.config.StringBundle
import app.config.LocalStringsKt
import app.layout.LayoutNodeUpdates
import app.ui.ModifierUtils
import com.privolia.app.models.WithdrawalDailyLimit

/**
 * Holds the values captured for the item and is invoked with a LazyItemScope, the composer and a
 * change-flag integer. The item scope itself is not read. Selections is handed to the click action
 * but not checked for changes.
 */
class ConfirmButtonItem(
    val isBusy: Boolean,
    val dailyLimit: WithdrawalDailyLimit,
    val onSelect: Function1<*, *>,
    val items: List<*>,
    val uiState: NotifyQueue2,
    val onDismiss: Function1<*, *>,
    val selections: SnapshotStateMap<*, *>) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, switchValue: Int) {
        // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer allows skipping. For
        // example, 16 and 0x11 gives 16 and skips, while 17 gives 17 and recomposes.
        if ((switchValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trace section opens only while tracing is active and carries a source label for
            // profiling.
            if (isTraceInProgress()) {
                traceEventStart(-1261262783, switchValue, -1, "com.privolia.app.compose.screens.redeem.DetailsStep.<anonymous>.<anonymous>.<anonymous> (RedeemScreen.kt:1772)")
            }

            val bundle: StringBundle = LocalStringsKt.localStrings(composer)
            Spacer(Modifier.height(28.dp), composer, 6)
            // Remembered once in this slot so the same interaction source, and its press state,
            // survive recomposition. Creating a new one each pass would lose an ongoing press.
            var rememberedValue = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = MutableInteractionSource()
                composer.updateRememberedValue(rememberedValue)
            }
            val interactionSource = rememberedValue as MutableInteractionSource
            // Shrinks the button slightly while it is pressed
            val scale: State<Float> = animateFloatAsState(if (interactionSource.collectIsPressedAsState(composer, 6).value) 0.97f else 1.0f, spring(0.5f, 200.0f), 0.0f, "confirmButtonScale", null, composer, 3120, 20)
            val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            // The scale springs with damping ratio 0.5 and stiffness 200, so a press dips to 0.97
            // with a slight bounce. The layer block is rebuilt only when the State object itself
            // changes, not while its value animates.
            val scaleChanged = composer.changed(scale)
            var rememberedValue2 = composer.rememberedValue()
            if (scaleChanged || rememberedValue2 === Composer.Empty) {
                rememberedValue2 = EffectScopeAction(scale, 16)
                composer.updateRememberedValue(rememberedValue2)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier1 = modifier.graphicsLayer(rememberedValue2 as GraphicsLayerScope.() -> Unit)
            // The same 8 serves as the shadow elevation and as the gap between label and arrow.
            val spacing = 8f
            val cornerRadius = 13f
            // The shadow is applied before the clip and the gradient after it. Both the shadow
            // shape and the clip use the 13 radius.
            val modifier2 = ModifierUtils.clipToRadius(modifier1.shadow(spacing.dp, RoundedCornerShape(cornerRadius.dp), ambientColor = Color(4279286145).copy(alpha = 0.4f), spotColor = Color(4279286145).copy(alpha = 0.6f)), cornerRadius).background(Brush.horizontalGradient(listOf(Color(4279286145), Color(4278556265))))
            // While busy the click is disabled, so presses no longer reach the interaction source
            // and the button does not shrink.
            val enabled = !isBusy
            // Uses non-short-circuit or so every changed call runs and records its value on each
            // pass. Stopping at the first true would leave later slots holding stale values.
            val shouldRecreate = composer.changed(isBusy) or composer.changed(dailyLimit) or composer.changed(onSelect) or composer.changedInstance(items) or composer.changed(uiState) or composer.changed(bundle) or composer.changed(onDismiss)
            var rememberedValue3 = composer.rememberedValue()
            if (shouldRecreate || rememberedValue3 === Composer.Empty) {
                // The click action is rebuilt when any checked input changes, so a new onSelect,
                // onDismiss or string bundle takes effect. A new selections map alone does not
                // trigger a rebuild.
                rememberedValue3 = ValidateAmountAction(isBusy, dailyLimit, onSelect, items, uiState, bundle, onDismiss, selections)
                composer.updateRememberedValue(rememberedValue3)
            }
            @Suppress("UNCHECKED_CAST")
            val modifier3 = modifier2.clickable(interactionSource, null, enabled, null, null, rememberedValue3 as () -> Unit).padding(vertical = 15.dp)
            val alignment = Alignment.Companion

            // Box that centers its content
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment.Center, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxModifier = composer.materialize(modifier3)
            val boxConstructor = ComposeUiNode.Constructor
            // A missing applier makes invalidApplier fail before any node is emitted.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new layout node is created; on later passes the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(boxConstructor)
            } else {
                composer.useNode()
            }
            val setBoxKeyHash = LayoutNodeUpdates.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, boxMeasurePolicy, composer, boxLocals)
            // The composite key hash is written only for a new node or when the stored hash
            // differs, which avoids a redundant update.
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                LayoutNodeUpdates.updateCompositeKeyHash(boxKeyHash, boxKeyHash, composer, setBoxKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)

            // Row with the label and the forward arrow
            val rowPolicy = rowMeasurePolicy(Arrangement.Center, alignment.CenterVertically, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowModifier = composer.materialize(Modifier)
            val rowConstructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            val setRowKeyHash = LayoutNodeUpdates.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, rowPolicy, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                LayoutNodeUpdates.updateCompositeKeyHash(rowKeyHash, rowKeyHash, composer, setRowKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(rowModifier, ComposeUiNode.SetModifier)

            // The label comes from the string bundle, drawn white at 15 sp with black weight and
            // 0.3 sp letter spacing.
            Text(bundle.confirmButtonText, null, Color.White, 15.sp, null, FontWeight.Black, null, 0.3.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12782976, 0, 130898)
            Spacer(Modifier.width(spacing.dp), composer, 6)
            // The arrow is 17 dp, white and has a null content description.
            Icon(Icons.AutoMirrored.Filled.ArrowForward, null, Modifier.size(17.dp), Color.White, composer, 3504, 0)
            // Closes the most recently started node.
            composer.endNode()
            if (androidx.compose.foundation.text.selection.alpha_2.x(composer)) {
                traceEventEnd()
            }
        }
    }
}
