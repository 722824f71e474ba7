/*
 * Turns a composable body into slot lambdas held in one Function3 class, where kind picks the
 * behaviour: kinds 0, 1 and 2 build a column layout node and run content inside it with
 * ColumnScopeInstance, and any other kind passes content a changed copy of the incoming
 * PaddingValues. Each call gets its scope or padding, the Composer and a changed bitmask as
 * untyped slots and casts them. It then either does its work or calls skipToGroupEnd when the mask
 * and composer allow skipping. Node-building kinds must keep startReusableNode and endNode paired
 * around the content call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.lambdas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import app.theme.SizeDp
import app.compose.ComposeHelpers

/**
 * Slot lambdas that place [content] in a column (kinds 0 to 2) or hand it
 * adjusted scaffold padding (any other kind).
 */
class SlotContent(@JvmField val content: Function3<Any?, Any?, Any?, Any?>, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * slot1 is a BoxScope for kinds 0 to 2 and PaddingValues otherwise, slot2 the Composer and
     * slot3 the changed mask as Int; a wrong slot type throws ClassCastException at the cast.
     */
    override fun invoke(slot1: Any?, slot2: Any?, slot3: Any?): Any? {
        when (kind) {
            0 -> {
                slot1 as BoxScope
                val composer = slot2 as Composer
                val changed = slot3 as Int
                // The body runs unless bit 16 is set with bit 1 clear and the composer is
                // skipping: changed 16 gives 16 and 17 = 16, so it may skip, while changed 17
                // gives 17, which always runs.
                if (changed and 17 != 16 || !composer.skipping) {
                    if (isTraceInProgress())
                        traceEventStart(
                            31149436,
                            changed,
                            -1,
                            "com.example.app.compose.designsystem.components.EnterpriseSection.<anonymous>.<anonymous> (EnterpriseComposition.kt:129)"
                        )
                    // Only kind 0 fills the width and spaces children by SizeDp.spacing; kinds 1
                    // and 2 use a plain Modifier and top arrangement.
                    val modifier = Modifier.fillMaxWidth()
                    val policy = columnMeasurePolicy(Arrangement.spacedBy(SizeDp.spacing), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node creation needs an applier, so a null applier ends here through
                    // invalidApplier before any node is started.
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    // On first composition a new ComposeUiNode is made from the factory; on later
                    // passes the existing node is reused.
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val updater = Updater<ComposeUiNode>(composer)
                    val setKeyHash = ComposeHelpers.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
                    // The key hash is applied again only when the node is new or the remembered
                    // value no longer equals the current compound key hash.
                    if (composer.inserting || composer.rememberedValue() != keyHash)
                        ComposeHelpers.applyCompositeKeyHash(keyHash, keyHash, composer, setKeyHash)
                    updater.set(nodeModifier, ComposeUiNode.SetModifier)
                    // Content runs after the node's policy, locals and modifier are set, so its
                    // children are laid out by this column.
                    content.invoke(ColumnScopeInstance, composer, 6)
                    // Closes the node opened by startReusableNode; moving content after this line
                    // would place it outside the column.
                    composer.endNode()
                    if (isTraceInProgress())
                        traceEventEnd()
                } else composer.skipToGroupEnd()
            }

            1 -> {
                slot1 as BoxScope
                val composer = slot2 as Composer
                val changed = slot3 as Int
                if (changed and 17 != 16 || !composer.skipping) {
                    if (isTraceInProgress())
                        traceEventStart(1248188724, changed, -1, "com.example.app.compose.designsystem.modal.EnterpriseModalSheetContent.<anonymous> (EnterpriseModals.kt:200)")
                    val start = Alignment.Start
                    // The column uses top arrangement and start alignment, and passes 48 rather
                    // than kind 0's 6 as the changed mask.
                    val policy = columnMeasurePolicy(Arrangement.Top, start, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val updater = Updater<ComposeUiNode>(composer)
                    val setKeyHash = ComposeHelpers.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
                    if (composer.inserting || composer.rememberedValue() != keyHash)
                        ComposeHelpers.applyCompositeKeyHash(keyHash, keyHash, composer, setKeyHash)
                    updater.set(nodeModifier, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(1041045252)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1041394436)
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1041561092)
                    composer.endReplaceGroup()
                    // Content is invoked with 6 as its changed mask, the same value kinds 0 and 2
                    // pass.
                    content.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                    if (isTraceInProgress())
                        traceEventEnd()
                } else composer.skipToGroupEnd()
            }

            2 -> {
                slot1 as BoxScope
                val composer = slot2 as Composer
                val changed = slot3 as Int
                if (changed and 17 != 16 || !composer.skipping) {
                    if (isTraceInProgress())
                        traceEventStart(
                            -862526281,
                            changed,
                            -1,
                            "com.example.app.compose.designsystem.modal.EnterpriseDialog.<anonymous>.<anonymous> (EnterpriseModals.kt:58)"
                        )
                    // Same column as kind 1 but with a changed mask of 0 for the measure policy
                    // call.
                    val policy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val nodeModifier = composer.materialize(Modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier == null) invalidApplier()
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(factory) else composer.useNode()
                    val updater = Updater<ComposeUiNode>(composer)
                    val setKeyHash = ComposeHelpers.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, policy, composer, localMap)
                    if (composer.inserting || composer.rememberedValue() != keyHash)
                        ComposeHelpers.applyCompositeKeyHash(keyHash, keyHash, composer, setKeyHash)
                    updater.set(nodeModifier, ComposeUiNode.SetModifier)
                    content.invoke(ColumnScopeInstance, composer, 6)
                    composer.endNode()
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }

            else -> {
                val padding = slot1 as PaddingValues
                val composer = slot2 as Composer
                var changed = slot3 as Int
                // When neither bit 2 nor bit 4 is set, the mask is filled in from
                // composer.changed: 4 if the padding differs from last time, else 2.
                if (changed and 6 == 0) {
                    changed = changed or if (composer.changed(padding)) 4 else 2
                }
                // With 19 as mask, changed 18 gives 18, so it may skip, while changed 20 gives 16
                // and runs; changed 0 becomes 2 or 4 above and so always runs.
                if (changed and 19 != 18 || !composer.skipping) {
                    if (isTraceInProgress())
                        traceEventStart(
                            -1485760093,
                            changed,
                            -1,
                            "com.example.app.compose.components.AppScaffold.<anonymous>.<anonymous>.<anonymous> (AppScaffold.kt:153)"
                        )
                    // Top padding shrinks by 18dp, never below zero.
                    val tweaked = PaddingValues.Absolute(
                        left = padding.calculateStartPadding(LayoutDirection.Ltr),
                        top = (padding.calculateTopPadding() - 18.dp).coerceAtLeast(0.dp),
                        right = padding.calculateEndPadding(LayoutDirection.Ltr),
                        bottom = padding.calculateBottomPadding()
                    )
                    // With incoming top 24dp the content gets 6dp, and with 10dp it gets 0dp;
                    // start and end are read for left-to-right and stored as fixed left and right,
                    // so the current layout direction does not swap them.
                    content.invoke(tweaked, composer, 0)
                    if (isTraceInProgress()) traceEventEnd()
                } else composer.skipToGroupEnd()
            }
        }
        // Each branch returns Unit here so the class meets the Function3 result type.
        return Unit
    }
}
