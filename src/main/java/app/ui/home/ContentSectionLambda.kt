/*
 * Builds Compose UI from a list and one onAction callback, with the integer variant choosing one
 * of four bodies inside a single invoke. Each body casts its three untyped arguments to a scope,
 * the Composer and the change flags. It skips work when Compose allows, and otherwise emits layout
 * nodes by hand: a Column, Row or Box node is opened, given its measure policy, locals, key hash
 * and modifier, filled with children and closed. Variant 1 nests a new instance with variant 2
 * inside a FlowRow, so the same list and callback pass from the promo-code column down to the
 * per-channel buttons. Click handlers are built once and kept in the composer's remembered slots
 * until onAction or the per-item key changes.
 */
package app.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.FlowLayoutKt
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp

import com.privolia.app.R
import com.privolia.app.models.SocialChannel
import com.privolia.app.models.WithdrawalMethod

import app.config.LocalStringsKt
import app.compose.lambdas.ActionLambda
import app.compose.lambdas.ComposeContentLambda
import app.compose.leaderboard.StringCallbackInvoker
import nodes.NodeUpdater
import app.redeem.RedeemScreenKt
import app.compose.screens.PromoCodeScreenKt

import kotlin.collections.CollectionsKt

/**
 * Holds the list, variant and callback that every branch of invoke reads. The list is untyped, and
 * variants 2 and else cast its elements (to SocialChannel, or to List<WithdrawalMethod>), so a
 * list with the wrong element type fails at the point an element is used.
 */
class ContentSectionLambda(
    val items: List<*>,
    val variant: Int,
    val onAction: Function1<Any?, Unit>
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * The arguments are the receiver scope (LazyItemScope or FlowRowScope), the Composer and the
     * Int change flags, the shape Compose uses for a composable lambda with one receiver. Every
     * path returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // variant picks the content: 0 home item, 1 promo code socials, 2 social channel buttons, else withdrawal methods
        when (variant) {
            0 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Content is emitted unless the change flags show unchanged inputs and the
                // composer is skipping. In that case skipToGroupEnd keeps what the previous
                // composition produced.
                if (((changed and 17) xor 16 != 0 || !composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1932262807, changed, -1, "com.privolia.app.compose.screens.home.HomeContent.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1012)")
                    }
                    // The strings are read from a composition local through this composer and
                    // handed to the child lambda as a plain value.
                    val strings = LocalStringsKt.localStrings(composer)
                    // rememberComposableLambda keeps one lambda object across recompositions and
                    // only refreshes what it captures (strings, items, onAction), so StaggeredItem
                    // does not see a new content lambda each time.
                    StaggeredItem(1, 54, composer, ComposableLambdaKt.rememberComposableLambda(860579292, true, ComposeContentLambda(strings, items, onAction, 2), composer, 54))
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val item = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (((changed and 17) xor 16 != 0 || !composer.skipping)) {
                    if (isTraceInProgress()) {
                        traceEventStart(22171500, changed, -1, "com.privolia.app.compose.screens.profile.PromoCodeMainContent.<anonymous>.<anonymous>.<anonymous> (PromoCodeScreen.kt:369)")
                    }
                    val list = items
                    val fillWidth = Modifier.fillMaxWidth()
                    val centerHorizontally = Alignment.CenterHorizontally
                    // The outer Column fills the width and centers its children horizontally.
                    // Everything up to SetModifier follows the node order Compose expects: check
                    // the applier, open a reusable node, create or reuse it, then set the measure
                    // policy, locals, key hash and modifier.
                    val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composer, 48)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(fillWidth)
                    val constructor = ComposeUiNode.Constructor
                    // Fails fast when the composer has no applier, since the node calls below need
                    // one.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created; on recomposition the
                    // existing node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setKeyHash = NodeUpdater.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, columnMeasurePolicy, composer, currentCompositionLocalMap)
                    // The compound key hash is written only on insert or when it differs from the
                    // stored value, so an unchanged node is not updated on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        NodeUpdater.setCompositeKeyHash(currentCompositeKeyHash, currentCompositeKeyHash, composer, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // An empty channel list does not hide the section. A fixed row of three
                    // default buttons is shown instead of the FlowRow.
                    if (list.isEmpty()) {
                        // Each branch sits in its own replace group with a distinct key, so
                        // switching between an empty and a non-empty list discards the other
                        // branch's slots instead of misreading them.
                        composer.startReplaceGroup(1223903713)
                        val companion = Modifier.Companion
                        // Row with 20 dp between the three buttons, centered vertically.
                        val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dp(20f)), Alignment.CenterVertically, composer, 54)
                        val currentCompositeKeyHash2 = composer.compoundKeyHash
                        val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                        val materialized2 = composer.materialize(companion)
                        val constructor2 = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor2)
                        } else {
                            composer.useNode()
                        }
                        val setKeyHash2 = NodeUpdater.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, rowMeasurePolicy, composer, currentCompositionLocalMap2)
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                            NodeUpdater.setCompositeKeyHash(currentCompositeKeyHash2, currentCompositeKeyHash2, composer, setKeyHash2)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
                        // The handler is recreated only when onAction changes or the slot is still
                        // empty; otherwise the stored instance is reused, so the button gets a
                        // stable lambda. The three changed/rememberedValue pairs run in a fixed
                        // order, which keeps each handler in its own slot.
                        val changedAction = composer.changed(onAction)
                        var remembered = composer.rememberedValue()
                        if (changedAction || remembered == Composer.Empty) {
                            // Each button passes a different Int (14, 15, 16) with onAction, so
                            // each gets its own handler instance.
                            remembered = CallbackLambda(onAction, 14)
                            composer.updateRememberedValue(remembered)
                        }
                        PromoCodeScreenKt.PromoSocialImageButton(remembered as Function0<Unit>, composer, R.drawable.ic_whatsapp, 0)
                        val changedAction2 = composer.changed(onAction)
                        var remembered2 = composer.rememberedValue()
                        if (changedAction2 || remembered2 == Composer.Empty) {
                            remembered2 = CallbackLambda(onAction, 15)
                            composer.updateRememberedValue(remembered2)
                        }
                        // This button takes the fixed name "telegram" in the same position where
                        // variant 2 passes a channel type. The two image buttons take drawable
                        // resources instead.
                        PromoCodeScreenKt.PromoSocialVectorButton("telegram", remembered2 as Function0<Unit>, null, composer, 6)
                        val changedAction3 = composer.changed(onAction)
                        var remembered3 = composer.rememberedValue()
                        if (changedAction3 || remembered3 == Composer.Empty) {
                            remembered3 = CallbackLambda(onAction, 16)
                            composer.updateRememberedValue(remembered3)
                        }
                        PromoCodeScreenKt.PromoSocialImageButton(remembered3 as Function0<Unit>, composer, R.drawable.ic_instagram, 0)
                        // Closes the Row node. The Column stays open until the endNode after the
                        // if/else.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1224948382)
                        val spacing = 18f
                        // Non-empty lists go to a FlowRow with 24 dp side padding and 18 dp gaps
                        // both along and between lines, so buttons wrap onto new lines as width
                        // runs out. Its content is a new instance of this class with variant 2
                        // over the same list and callback.
                        FlowLayoutKt.FlowRow(Modifier.padding(horizontal = Dp(24f)), Arrangement.spacedBy(Dp(spacing)), Arrangement.spacedBy(Dp(spacing)), 0, 0, null, ComposableLambdaKt.rememberComposableLambda(82638635, true, ContentSectionLambda(list, 2, onAction), composer, 54), composer, 1573302, 56)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    // The 32 dp Spacer is emitted after the Column is closed, so it sits below the
                    // Column as a sibling, not inside it.
                    SpacerKt.Spacer(Modifier.height(Dp(32f)), composer, 6)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                    return Unit
                }
                return Unit
            }
            2 -> {
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Same skip rule as above, written as an early return.
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                if (isTraceInProgress()) {
                    traceEventStart(82638635, changed, -1, "com.privolia.app.compose.screens.profile.PromoCodeMainContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromoCodeScreen.kt:400)")
                }
                // One button per channel, in list order. Variant 1 only reaches this branch with a
                // non-empty list.
                for (socialChannel in items as List<SocialChannel>) {
                    // URL fallback order: primaryUrl, then viewUrl, then an empty string, so url
                    // is never null when it reaches the handler. For example, primaryUrl null and
                    // viewUrl set gives viewUrl.
                    var url: String? = socialChannel.primaryUrl
                    if (url == null) {
                        url = socialChannel.viewUrl
                    }
                    if (url == null) {
                        url = ""
                    }
                    val type = socialChannel.type
                    // The handler is rebuilt when either the callback or this channel's url
                    // changes. The non-short-circuit or makes both changed calls run every time,
                    // so each iteration uses the same number of slots.
                    val changedUrl = composer.changed(onAction) or composer.changed(url)
                    var remembered = composer.rememberedValue()
                    if (changedUrl || remembered == Composer.Empty) {
                        // The handler captures the resolved url together with onAction.
                        remembered = StringCallbackInvoker(1, url, onAction)
                        composer.updateRememberedValue(remembered)
                    }
                    PromoCodeScreenKt.PromoSocialVectorButton(type, remembered as Function0<Unit>, null, composer, 0)
                }
                if (isTraceInProgress()) {
                    traceEventEnd()
                    return Unit
                }
                return Unit
            }
            else -> {
                // Withdrawal-method grid: a padded Column whose children are Rows of cards.
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if ((changed and 17) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                if (isTraceInProgress()) {
                    traceEventStart(1332638844, changed, -1, "com.privolia.app.compose.screens.redeem.MethodsStep.<anonymous>.<anonymous>.<anonymous> (RedeemScreen.kt:1008)")
                }
                val methods = items
                val fillWidth = Modifier.fillMaxWidth()
                val spacing = Dp(16f)
                // Column with 16 dp between rows and children aligned to the start. Its modifier
                // adds 16 dp horizontal padding to the full width.
                val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(Dp(16f)), Alignment.Start, composer, 6)
                val currentCompositeKeyHash = composer.compoundKeyHash
                val currentCompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(fillWidth.padding(horizontal = spacing))
                val constructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setKeyHash = NodeUpdater.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, columnMeasurePolicy, composer, currentCompositionLocalMap)
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                    NodeUpdater.setCompositeKeyHash(currentCompositeKeyHash, currentCompositeKeyHash, composer, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The list passes through CollectionsKt.e before iteration. Each element that
                // comes out is treated as one row of cards, a List<WithdrawalMethod>.
                val iterator = CollectionsKt.e(methods).iterator()
                // One replace group wraps the whole row loop, so a changing number of rows stays
                // under a single key.
                composer.startReplaceGroup(2061327392)
                while (iterator.hasNext()) {
                    val row = iterator.next() as List<WithdrawalMethod>
                    val rowModifier = Modifier.fillMaxWidth()
                    // Row with 14 dp between cards, aligned to the top.
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(Dp(14f)), Alignment.Top, composer, 6)
                    val currentCompositeKeyHash2 = composer.compoundKeyHash
                    val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(rowModifier)
                    val constructor2 = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val setKeyHash2 = NodeUpdater.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, rowMeasurePolicy, composer, currentCompositionLocalMap2)
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                        NodeUpdater.setCompositeKeyHash(currentCompositeKeyHash2, currentCompositeKeyHash2, composer, setKeyHash2)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized2, ComposeUiNode.SetModifier)
                    // Inner replace group around the per-card loop. It is closed before the
                    // trailing-spacer choice.
                    composer.startReplaceGroup(1471286340)
                    for (withdrawalMethod in row) {
                        // Every card's Box gets weight 1, so the cards share the width left after
                        // the 14 dp gaps equally; with two cards, each takes half.
                        val weighted = with(RowScopeInstance) { Modifier.weight(1f) }
                        // Top-start Box policy that does not propagate minimum constraints, taken
                        // from a cache where one exists.
                        val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                        val currentCompositeKeyHash3 = composer.compoundKeyHash
                        val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
                        val materialized3 = composer.materialize(weighted)
                        val constructor3 = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor3)
                        } else {
                            composer.useNode()
                        }
                        val setKeyHash3 = NodeUpdater.setMeasurePolicyAndLocals(ComposeUiNode.Companion, composer, boxMeasurePolicy, composer, currentCompositionLocalMap3)
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
                            NodeUpdater.setCompositeKeyHash(currentCompositeKeyHash3, currentCompositeKeyHash3, composer, setKeyHash3)
                        }
                        Updater<ComposeUiNode>(composer).set(materialized3, ComposeUiNode.SetModifier)
                        // changedInstance compares the method by identity, so a new
                        // WithdrawalMethod object rebuilds the handler even when it equals the old
                        // one. The non-short-circuit or keeps both checks running every time.
                        val changedMethod = composer.changed(onAction) or composer.changedInstance(withdrawalMethod)
                        var remembered = composer.rememberedValue()
                        if (changedMethod || remembered == Composer.Empty) {
                            // The handler captures onAction and this method.
                            remembered = ActionLambda(12, onAction, withdrawalMethod)
                            composer.updateRememberedValue(remembered)
                        }
                        RedeemScreenKt.screenshotPayoutCard(withdrawalMethod, remembered as Function0<Unit>, composer, 0)
                        // Closes this card's Box node.
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    // A one-card row gets a weight-1 Spacer as a second child, so the card takes
                    // half the width, as in a two-card row, instead of stretching across the whole
                    // row.
                    if (row.size == 1) {
                        composer.startReplaceGroup(-1634343695)
                        SpacerKt.Spacer(with(RowScopeInstance) { Modifier.weight(1f) }, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // The empty group keeps the group structure matching for rows that have no
                        // spacer.
                        composer.startReplaceGroup(-1634245673)
                        composer.endReplaceGroup()
                    }
                    // Closes this row's Row node.
                    composer.endNode()
                }
                // The trace section is ended only when this NodeUpdater call returns true.
                if (NodeUpdater.closeNodeAndCheckTracing(composer)) {
                    traceEventEnd()
                }
                return Unit
            }
        }
    }
}
