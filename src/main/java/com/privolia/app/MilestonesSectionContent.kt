/*
 * Supplies one composable body for two uses, chosen by kind. Kind 0 forwards its captures and
 * arguments to ComposeMainActivity.navRouteContent. Any other kind draws a full-width column of up
 * to two home cards, taken from a list at a position that wraps around it. That column node is
 * emitted by hand on the Composer in a fixed order: start the node, set the measure policy,
 * locals, key hash and modifier, emit each card inside replace groups, then end the node.
 */
package com.privolia.app

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.privolia.app.models.MilestoneItem
import com.privolia.app.models.OneStepTask
import app.ui.home.HomeListItem
import app.ui.home.ItemClickCallback
import app.ui.home.HomeScreenKt
import app.ui.home.MilestoneItemState
import app.ui.home.QuickTaskItem
import kotlin.collections.getOrNull
import outline.ComposeOutlines
import util.Failures

/**
 * The captures are untyped, and their meaning depends on kind. Each branch casts them, so a
 * capture of the wrong type throws ClassCastException on the first call.
 */
class MilestonesSectionContent(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            // Kind 0 reads the captures as a window size class, a nav controller and a mutable
            // state, and passes the animated scope and back-stack entry straight through.
            0 -> return ComposeMainActivity.navRouteContent(
                firstCapture as WindowSizeClass,
                secondCapture as NavHostController,
                thirdCapture as MutableState<*>,
                p1 as AnimatedContentScope,
                p2 as NavBackStackEntry,
                p3 as Composer,
                p4 as Int
            )

            else -> {
                val items = firstCapture as List<*>
                val onMilestoneClick = secondCapture as Function1<*, *>
                val onTaskClick = thirdCapture as Function1<*, *>
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1365490037,
                        changed,
                        -1,
                        "com.privolia.app.compose.screens.home.HomeMilestonesLiveSection.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:2135)"
                    )
                }
                // The item at the current index and, when there is more than one, the one after it
                val current = items.getOrNull(index % items.size) as HomeListItem?
                val next = if (items.size > 1) {
                    // Wrapping keeps both slots inside the list. With 3 items and index 5, current
                    // is items[2] and next is items[0]. With one item, next is null, so that item
                    // is not shown twice. The list must not be empty, because index % 0 throws
                    // ArithmeticException before this point.
                    items.getOrNull((index + 1) % items.size) as HomeListItem?
                } else {
                    null
                }
                val modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                // Children stack vertically with 10 dp between them and align to the start.
                val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                // A Composer without an applier cannot build UI nodes, so invalidApplier is called
                // before any node work.
                if (composer.applier == null) {
                    invalidApplier()
                }
                // On first composition the node is created, and on recomposition the existing node
                // is reused. The property setters below therefore run in both cases.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val nodeComposer = composer
                val setCompositeKeyHash = ComposeOutlines.setMeasurePolicyAndLocals(
                    ComposeUiNode.Companion,
                    nodeComposer,
                    measurePolicy,
                    nodeComposer,
                    localMap
                )
                // The key hash is written only when inserting or when the remembered hash differs,
                // so an unchanged node is not rewritten on every recomposition.
                if (nodeComposer.inserting || nodeComposer.rememberedValue() != compositeKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, compositeKeyHash, nodeComposer, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(nodeComposer).set(materialized, ComposeUiNode.SetModifier)
                if (current != null) {
                    // Each slot has its own outer replace group, and each item type has its own
                    // inner group. When a slot switches between milestone, task and empty, the old
                    // card's remembered state is discarded instead of being reused for the new
                    // card.
                    composer.startReplaceGroup(381645607)
                    if (current is MilestoneItemState) {
                        composer.startReplaceGroup(-1650254820)
                        val milestone: MilestoneItem = current.milestone
                        // The non-short-circuit or makes both checks run, because each changed
                        // call records its argument for the next comparison. The click wrapper is
                        // rebuilt when the handler changes, when the item instance changes, or
                        // when nothing has been remembered yet.
                        val invalid = composer.changed(onMilestoneClick) or composer.changedInstance(current)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // The last argument differs at each call site: 0 for a current
                            // milestone, 1 for a current task, 2 for a next milestone and 3 for a
                            // next task.
                            onClick = ItemClickCallback(onMilestoneClick, current, 0)
                            composer.updateRememberedValue(onClick)
                        }
                        HomeScreenKt.MilestoneCard(milestone, onClick as () -> Unit, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // An item that is neither a milestone nor a quick task opens and closes an
                        // empty group, calls Failures.noWhenBranchMatched, and returns null
                        // instead of Unit.
                        if (current !is QuickTaskItem) {
                            composer.startReplaceGroup(-1650256837)
                            composer.endReplaceGroup()
                            Failures.noWhenBranchMatched()
                            return null
                        }
                        composer.startReplaceGroup(-1650246451)
                        val task: OneStepTask = current.task
                        val invalid = composer.changed(onTaskClick) or composer.changedInstance(current)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ItemClickCallback(onTaskClick, current, 1)
                            composer.updateRememberedValue(onClick)
                        }
                        HomeScreenKt.OneStepTaskCard(task, onClick as () -> Unit, null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    // The empty group gives a missing item its own group sequence, separate from
                    // the filled one.
                    composer.startReplaceGroup(382199949)
                    composer.endReplaceGroup()
                }
                // The next slot repeats the current slot's steps with its own group keys and
                // callback tags, so the two cards keep separate remembered click wrappers.
                if (next != null) {
                    composer.startReplaceGroup(382287431)
                    if (next is MilestoneItemState) {
                        composer.startReplaceGroup(-1650234116)
                        val milestone: MilestoneItem = next.milestone
                        val invalid = composer.changed(onMilestoneClick) or composer.changedInstance(next)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ItemClickCallback(onMilestoneClick, next, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        HomeScreenKt.MilestoneCard(milestone, onClick as () -> Unit, null, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        if (next !is QuickTaskItem) {
                            composer.startReplaceGroup(-1650236133)
                            composer.endReplaceGroup()
                            Failures.noWhenBranchMatched()
                            return null
                        }
                        composer.startReplaceGroup(-1650225747)
                        val task: OneStepTask = next.task
                        val invalid = composer.changed(onTaskClick) or composer.changedInstance(next)
                        var onClick = composer.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            onClick = ItemClickCallback(onTaskClick, next, 3)
                            composer.updateRememberedValue(onClick)
                        }
                        HomeScreenKt.OneStepTaskCard(task, onClick as () -> Unit, null, composer, 0)
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(382841773)
                    composer.endReplaceGroup()
                }
                // Closes the column node opened by startReusableNode, with both cards as its
                // children.
                composer.endNode()
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
