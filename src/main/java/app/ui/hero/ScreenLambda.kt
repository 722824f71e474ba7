/*
 * Renders one of two screen bodies from a single three-argument composable function, chosen by
 * which constructor built the object. Each constructor stores its own arguments in the shared
 * fields first to fourth, state, mutableState and callback. Invoke casts them back according to
 * mode, so a field's type differs between modes. Invoke takes a receiver scope or padding, the
 * Composer and the change flags, may skip recomposition, and otherwise emits layout nodes directly
 * through the Composer. Mode 0 switches on an OfferwallState to show shimmer placeholders, an
 * error view with retry, or a lazy list. Mode 1 builds a language picker with a header, a list and
 * an animated bottom section.
 */
package app.ui.hero

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListStateKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.privolia.app.compose.viewmodel.OfferwallViewModel
import app.compose.lambdas.DeferredAction
import app.compose.lambdas.EffectScopeAction
import components.ErrorViews
import app.compose.earn.ScreenContentLambda
import errors.ErrorReporter
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import languagelist.LanguageIconsHolder
import languagelist.LanguageListLambda
import layoutnodes.NodeHelpers
import app.ui.home.CornerBracketsDrawBehind
import app.config.LocalePreferences
import app.config.StringBundle
import app.state.HomeLoadedState
import app.state.LoadingState
import app.state.OfferwallState
import app.state.ProfileErrorState
import util.SpacerHelpers
import app.compose.components.ShimmerComponent
import app.compose.components.StatusBarInsets

/**
 * Composable content shared by two screens: mode 0 renders the offerwall body,
 * mode 1 renders the language selection scaffold content.
 */
class ScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors: 0 by the offerwall overload and 1 by the language overload.
     * Invoke treats every value other than 0 as the language body.
     */
    private val mode: Int
    /**
     * In mode 0 its value is cast to OfferwallState and picks the branch to draw; in mode 1 it
     * only keys the remembered graphics layer block.
     */
    private val state: State<Any?>
    /**
     * first to fourth are reused per mode. In mode 0 they hold the model, fling behavior, context
     * and extra state; in mode 1 they hold the back action, strings, language list and
     * preferences. Invoke casts them back to those types.
     */
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val mutableState: MutableState<Any?>
    private val fourth: Any?
    private val callback: Function1<Any?, Any?>

    /**
     * Language-screen overload. onBack may be null, and in that case invoke draws a larger plain
     * title instead of a back-button row. callback is forwarded to the bottom section's content.
     */
    constructor(
        state: State<Any?>,
        onBack: Function0<Unit>?,
        strings: StringBundle,
        languages: List<Any?>,
        mutableState: MutableState<Any?>,
        preferences: LocalePreferences,
        callback: Function1<Any?, Any?>
    ) {
        mode = 1
        this.state = state
        first = onBack
        second = strings
        third = languages
        this.mutableState = mutableState
        fourth = preferences
        this.callback = callback
    }

    /**
     * Offerwall overload. callback becomes the click handler passed into the loaded list's
     * content, and extraState travels into that content together with mutableState.
     */
    constructor(
        model: OfferwallViewModel,
        behavior: FlingBehavior,
        context: Context,
        callback: Function1<Any?, Any?>,
        state: State<Any?>,
        mutableState: MutableState<Any?>,
        extraState: MutableState<Any?>
    ) {
        mode = 0
        first = model
        second = behavior
        third = context
        this.callback = callback
        this.state = state
        this.mutableState = mutableState
        fourth = extraState
    }

    /**
     * Runs as composable content. p1 is the receiver (a BoxScope in mode 0, PaddingValues in mode
     * 1), p2 is the Composer and p3 is the change flags. It returns Unit, or null when the
     * offerwall state matches none of the handled cases.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> {
                val model = first as OfferwallViewModel
                val behavior = second as FlingBehavior
                val context = third as Context
                @Suppress("UNCHECKED_CAST")
                val extraState = fourth as MutableState<Any?>
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var i = p3 as Int
                // When the caller left the bits for p1 unset (flags and 6 equal 0), they are
                // filled in from the Composer: 4 if the scope changed since the last composition,
                // 2 if it is the same.
                if ((i and 6) == 0) {
                    i = i or if (composer.changed(scope)) {
                        4
                    } else {
                        2
                    }
                }
                // The whole body is skipped only when the masked flags equal 18 and the Composer
                // allows skipping. For example, caller flags of 16 with an unchanged scope give 16
                // or 2 = 18, and 18 and 19 = 18, so the body skips. A changed scope gives 20, and
                // 20 and 19 = 16, so the body recomposes.
                if ((i and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Trace events are opened only while a trace is running, and the matching end
                    // is guarded the same way at the bottom of the body.
                    if (isTraceInProgress()) {
                        traceEventStart(160453760, i, -1, "com.sampleco.app.compose.screens.offerwall.OfferwallScreen.<anonymous>.<anonymous> (OfferwallScreen.kt:139)")
                    }
                    // Each branch below opens a replace group with its own key, so the Composer
                    // keeps the slots of the loading, error and loaded layouts apart when the
                    // state switches between them.
                    val state = this.state.getValue() as OfferwallState
                    // The loading branch draws a column of shimmer placeholders in place of the
                    // real content.
                    if (state is LoadingState) {
                        composer.startReplaceGroup(-220519478)
                        val companion = Modifier.Companion_2
                        val fillMaxSize = companion.fillMaxSize().padding(
                            top = Dp(0f)
                        )
                        // Column node emission begins here. The measure policy, composite key
                        // hash, composition locals and materialized modifier are gathered before
                        // the node is started, because they are written into it right after.
                        val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                            Arrangement.INSTANCE.getTop(),
                            Alignment.Companion_2.getStart(),
                            composer,
                            0
                        )
                        val currentCompositeKeyHash = composer.compoundKeyHash
                        val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                        val materializeModifier = composer.materialize(
                            fillMaxSize
                        )
                        val nodeCompanion = ComposeUiNode.Companion_2
                        val constructor = nodeCompanion.getConstructor()
                        // Without an applier, this Composer cannot emit UI nodes, so
                        // invalidApplier is called before any node is started.
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        // startReusableNode must be matched by endNode after the children are
                        // emitted. On first composition a new node is created; on recomposition
                        // the existing node is reused.
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        // setPolicyAndLocals writes the measure policy and composition locals into
                        // the node, and returns the hash setter used in the next step.
                        val composer1 = Updater.constructor_impl(composer)
                        val setCompositeKeyHash = NodeHelpers.setPolicyAndLocals(
                            nodeCompanion,
                            composer1,
                            columnMeasurePolicy,
                            composer1,
                            currentCompositionLocalMap
                        )
                        // The key hash is written when the node is first inserted, or when the
                        // remembered value differs from the current hash.
                        if (composer1.getInserting() || composer1.rememberedValue() != currentCompositeKeyHash) {
                            NodeHelpers.applyCompositeKeyHash(
                                currentCompositeKeyHash,
                                currentCompositeKeyHash,
                                composer1,
                                setCompositeKeyHash
                            )
                        }
                        // The modifier is set last. Everything emitted after this call, up to
                        // endNode, becomes a child of this column.
                        Updater.set_impl_2(composer1, materializeModifier, nodeCompanion.getSetModifier())
                        val columnScopeInstance = ColumnScopeInstance.INSTANCE
                        // Placeholder layout: a banner passed 180 dp, an 18 dp spacer, then three
                        // rows passed 110 dp each with 6 dp above and below. All are inset 14 dp
                        // horizontally and rounded with 24 dp corners.
                        val bannerHeight = Dp(180f)
                        val horizontalPadding = 14f
                        val bannerModifier = companion.padding(
                            horizontal = Dp(horizontalPadding)
                        )
                        val cornerRadius = 24f
                        ShimmerComponent.placeholder(
                            bannerHeight,
                            54,
                            4,
                            composer,
                            bannerModifier,
                            RoundedCornerShape(Dp(cornerRadius)),
                            null
                        )
                        SpacerKt.Spacer(
                            companion.height(Dp(18f)),
                            composer,
                            6
                        )
                        // The fixed three-row loop gets its own replace group, which is closed
                        // before the column's endNode.
                        composer.startReplaceGroup(-1984525809)
                        for (i2 in 0 until 3) {
                            ShimmerComponent.placeholder(
                                Dp(110f),
                                54,
                                4,
                                composer,
                                Modifier.padding(
                                    horizontal = Dp(horizontalPadding),
                                    vertical = Dp(6f)
                                ),
                                RoundedCornerShape(Dp(cornerRadius)),
                                null
                            )
                        }
                        composer.endReplaceGroup()
                        // endNode closes the column, and then endReplaceGroup closes the loading
                        // branch. The closing order must mirror the order of the starts.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else if (state is ProfileErrorState) {
                        // The error branch shows a fixed title, the message carried by the
                        // ProfileErrorState and an error icon, together with a retry action.
                        composer.startReplaceGroup(-219610217)
                        val message = state.message
                        val errorOutline: ImageVector = Icons.Default.ErrorOutline
                        // The retry action is remembered. It is rebuilt only when the model
                        // instance changes or nothing has been stored yet, so the error view
                        // receives the same lambda across recompositions.
                        val changedInstance = composer.changedInstance(model)
                        var onRetry = composer.rememberedValue()
                        if (changedInstance || onRetry === Composer.Companion_2.getEmpty()) {
                            onRetry = DeferredAction(model, 7)
                            composer.updateRememberedValue(onRetry)
                        }
                        @Suppress("UNCHECKED_CAST")
                        ErrorViews.errorState(
                            "Oops! Something went wrong", message,
                            errorOutline, onRetry as Function0<Unit>,
                            null, null, composer, 6, 48
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Any OfferwallState other than loading, profile error or home loaded
                        // opens and closes an empty group, reports through ErrorReporter and
                        // returns null without drawing.
                        if (state !is HomeLoadedState) {
                            composer.startReplaceGroup(-422749229)
                            composer.endReplaceGroup()
                            ErrorReporter.noWhenBranchMatched()
                            return null
                        }
                        // The loaded branch keeps its scroll position in a remembered
                        // LazyListState, which starts at item 0 with offset 0.
                        composer.startReplaceGroup(-218989814)
                        val listState: LazyListState = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3)
                        // The list is placed at the top center of the Box with its width capped at
                        // 920 dp. On a 1200 dp wide screen it is 920 dp wide, leaving 140 dp on
                        // each side; on narrower screens it fills the width.
                        val align = scope.align(
                            Modifier.widthIn(
                                max = Dp(920f)
                            ).fillMaxSize(),
                            Alignment.Companion_2.getTopCenter()
                        )
                        // Content padding puts 16 dp above the first item and leaves 120 dp of
                        // scrollable space after the last item.
                        val paddingValues = PaddingValues(
                            top = Dp(16f),
                            bottom = Dp(120f)
                        )
                        // The list content builder is keyed on the state, the context instance and
                        // the callback. A change in any of them builds a new
                        // CornerBracketsDrawBehind; otherwise the remembered builder is reused.
                        // mutableState and extraState are captured but are not keys.
                        val changed = composer.changed(state) or composer.changedInstance(context)
                        val onClick = callback
                        val changed1 = changed or composer.changed(onClick)
                        var listContent = composer.rememberedValue()
                        if (changed1 || listContent === Composer.Companion_2.getEmpty()) {
                            listContent = CornerBracketsDrawBehind(state, context, onClick, mutableState, extraState, 1)
                            composer.updateRememberedValue(listContent)
                        }
                        // The FlingBehavior from the constructor sets how the list behaves after a
                        // fling. The last two integers are the change and default flags for this
                        // call.
                        @Suppress("UNCHECKED_CAST")
                        LazyDslKt.LazyColumn(
                            align, listState, paddingValues, false, null, null, behavior,
                            false, listContent as Function1<LazyListScope, Unit>, composer, 384, 184
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the trace event opened at the top of the body, for every branch that
                    // did not return early.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
                Unit
            }

            else -> {
                // Language body: first to fourth are cast back to the types stored by the language
                // constructor.
                @Suppress("UNCHECKED_CAST")
                val onBack = first as Function0<Unit>?
                val strings = second as StringBundle
                @Suppress("UNCHECKED_CAST")
                val languages = third as List<Any?>
                val preferences = fourth as LocalePreferences
                val p = p1 as PaddingValues
                val composer = p2 as Composer
                val flags = p3 as Int
                // This uses the same flag filling as mode 0, but tracks whether the padding
                // changed: 4 if it differs from the last composition, 2 if it is the same.
                val i = if ((flags and 6) == 0) {
                    flags or if (composer.changed(p)) {
                        4
                    } else {
                        2
                    }
                } else {
                    flags
                }
                // The skip test matches mode 0: masked flags of 18 while the Composer is skipping
                // leave the whole screen untouched.
                if ((i and 0x13) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(2052275875, i, -1, "com.sampleco.app.compose.screens.onboarding.LanguageSelectionScreen.<anonymous> (LanguageSelectionScreen.kt:111)")
                    }
                    val companion = Modifier.Companion_2
                    val fillMaxSize = companion.fillMaxSize()
                    val colors = Color.Companion
                    // The background is applied before padding(p), so black fills the whole area
                    // including the padded edges, while the children sit inside the padding.
                    val data1 = fillMaxSize.background(
                        Color.Black
                    ).padding(p)
                    // The graphics layer block is remembered and rebuilt only when state changes.
                    // EffectScopeAction receives the state and the code 15.
                    val changed = composer.changed(state)
                    var layerBlock = composer.rememberedValue()
                    if (changed || layerBlock === Composer.Companion_2.getEmpty()) {
                        layerBlock = EffectScopeAction(state, 15)
                        composer.updateRememberedValue(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val data2 = data1.graphicsLayer(
                        layerBlock as Function1<GraphicsLayerScope, Unit>
                    )
                    val arrangement = Arrangement.INSTANCE
                    val alignment = Alignment.Companion_2
                    // The outer column node is emitted through the same gather, start, set and
                    // modifier sequence described in mode 0.
                    val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                        arrangement.getTop(),
                        alignment.getStart(),
                        composer,
                        0
                    )
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val currentCompositionLocalMap: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializeModifier = composer.materialize(data2)
                    val nodeCompanion = ComposeUiNode.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer1 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash = NodeHelpers.setPolicyAndLocals(
                        nodeCompanion,
                        composer1,
                        columnMeasurePolicy,
                        composer1,
                        currentCompositionLocalMap
                    )
                    if (composer1.getInserting() || composer1.rememberedValue() != currentCompositeKeyHash) {
                        NodeHelpers.applyCompositeKeyHash(currentCompositeKeyHash, currentCompositeKeyHash, composer1, setCompositeKeyHash)
                    }
                    Updater.set_impl_2(composer1, materializeModifier, nodeCompanion.getSetModifier())
                    val columnScopeInstance = ColumnScopeInstance.INSTANCE
                    // With a back action, the header is a row holding the back button and the
                    // title.
                    if (onBack != null) {
                        composer.startReplaceGroup(-1443199013)
                        val fillMaxWidth = companion.fillMaxWidth()
                        // The row's top padding is built by SpacerHelpers.plusDp from 4 and the
                        // status bar height, so the header's offset grows with the status bar
                        // inset.
                        val statusBarHeight = StatusBarInsets.height(composer)
                        val verticalPadding = 4f
                        val topPadding = SpacerHelpers.plusDp(verticalPadding, statusBarHeight)
                        val data0 = fillMaxWidth.padding(
                            start = Dp(6f),
                            top = topPadding,
                            end = Dp(16f),
                            bottom = Dp(verticalPadding)
                        )
                        val centerVertically = alignment.getCenterVertically()
                        // The row places children from the start and centers them vertically, so
                        // the button and title share one center line.
                        val rowMeasurePolicy: MeasurePolicy = RowKt.rowMeasurePolicy(
                            arrangement.getStart(),
                            centerVertically,
                            composer,
                            48
                        )
                        val currentCompositeKeyHash2 = composer.compoundKeyHash
                        val currentCompositionLocalMap2: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                        val materializeModifier2 = composer.materialize(data0)
                        val constructor2 = nodeCompanion.getConstructor()
                        if (composer.getApplier() == null) {
                            ComposablesKt.invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.getInserting()) {
                            composer.createNode(constructor2)
                        } else {
                            composer.useNode()
                        }
                        val updater = Updater.constructor_impl(composer)
                        val setCompositeKeyHash2 = NodeHelpers.setPolicyAndLocals(
                            nodeCompanion,
                            updater,
                            rowMeasurePolicy,
                            updater,
                            currentCompositionLocalMap2
                        )
                        if (updater.getInserting() || updater.rememberedValue() != currentCompositeKeyHash2) {
                            NodeHelpers.applyCompositeKeyHash(
                                currentCompositeKeyHash2,
                                currentCompositeKeyHash2,
                                updater,
                                setCompositeKeyHash2
                            )
                        }
                        Updater.set_impl_2(updater, materializeModifier2, nodeCompanion.getSetModifier())
                        val rowScopeInstance = RowScopeInstance.INSTANCE
                        // The back button runs onBack, which is non-null in this branch. Its icon
                        // comes from LanguageIconsHolder.backIcon.
                        @Suppress("UNCHECKED_CAST")
                        IconButtonKt.IconButton(
                            onBack, null, false, null, null,
                            LanguageIconsHolder.backIcon as Function2<Composer, Int, Unit>,
                            composer, 196608, 30
                        )
                        // The title beside the back button is white, bold and 18 sp.
                        TextKt.Text__4IGK_g(
                            strings.title, null,
                            Color.White, 18.sp, null,
                            FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 200064, 0, 131026
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Without a back action, a spacer of 16 plus the status bar height
                        // replaces the row; a status bar height of 24 gives a 40 dp spacer. The
                        // title is then larger, at 22 sp, with 16 dp side padding and 4 dp
                        // vertical padding.
                        composer.startReplaceGroup(-1442263898)
                        val statusBarHeight = StatusBarInsets.height(composer)
                        val horizontalPadding = 16f
                        SpacerKt.Spacer(
                            companion.height(
                                Dp(horizontalPadding + statusBarHeight)
                            ),
                            composer,
                            0
                        )
                        val title = strings.title
                        val white = Color.White
                        val sp = 22.sp
                        val bold = FontWeight.Companion.getBold()
                        TextKt.Text__4IGK_g(
                            title,
                            companion.padding(
                                horizontal = Dp(horizontalPadding),
                                vertical = Dp(4f)
                            ),
                            white,
                            sp,
                            null,
                            bold,
                            null,
                            0L,
                            null,
                            null,
                            0L, 0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            200112,
                            0,
                            131024
                        )
                        composer.endReplaceGroup()
                    }
                    // The body column fills the remaining space. It is inset 16 dp horizontally
                    // and padded by the navigation bar insets, so its bottom content clears the
                    // navigation bar.
                    val data3 = companion.fillMaxSize().padding(
                        horizontal = Dp(16f)
                    ).navigationBarsPadding()
                    val columnMeasurePolicy2: MeasurePolicy = ColumnKt.columnMeasurePolicy(
                        arrangement.getTop(),
                        alignment.getStart(),
                        composer,
                        0
                    )
                    val currentCompositeKeyHash3 = composer.compoundKeyHash
                    val currentCompositionLocalMap3: CompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializeModifier3 = composer.materialize(data3)
                    val constructor3 = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor3)
                    } else {
                        composer.useNode()
                    }
                    val updater2 = Updater.constructor_impl(composer)
                    val setCompositeKeyHash3 = NodeHelpers.setPolicyAndLocals(
                        nodeCompanion,
                        updater2,
                        columnMeasurePolicy2,
                        updater2,
                        currentCompositionLocalMap3
                    )
                    if (updater2.getInserting() || updater2.rememberedValue() != currentCompositeKeyHash3) {
                        NodeHelpers.applyCompositeKeyHash(
                            currentCompositeKeyHash3,
                            currentCompositeKeyHash3,
                            updater2,
                            setCompositeKeyHash3
                        )
                    }
                    Updater.set_impl_2(updater2, materializeModifier3, nodeCompanion.getSetModifier())
                    // A gap above the list is added through SpacerHelpers.addSpacer with the value
                    // 12.
                    SpacerHelpers.addSpacer(12, companion, composer, 6)
                    // Weight 1 makes the list take only the height left over after the other
                    // children of the body column are measured. This keeps the animated section
                    // below it on screen even when the list is long.
                    val weight = with(columnScopeInstance) {
                        companion.weight(1.0f)
                    }
                    val paddingValues = PaddingValues(
                        vertical = Dp(4f)
                    )
                    // Items are spaced 9 dp apart, with 4 dp of padding at the top and bottom of
                    // the list.
                    val vertical = arrangement.spacedBy(Dp(9f))
                    // The list builder is keyed only on the languages instance. selectedLanguage
                    // is captured by LanguageListLambda but is not a key, so a new selection does
                    // not rebuild the builder.
                    val changedInstance = composer.changedInstance(languages)
                    var listContent = composer.rememberedValue()
                    val selectedLanguage = mutableState
                    if (changedInstance || listContent === Composer.Companion_2.getEmpty()) {
                        listContent = LanguageListLambda(0, selectedLanguage, languages)
                        composer.updateRememberedValue(listContent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    LazyDslKt.LazyColumn(
                        weight,
                        null,
                        paddingValues,
                        false,
                        vertical,
                        null,
                        null,
                        false,
                        listContent as Function1<LazyListScope, Unit>,
                        composer,
                        24960,
                        234
                    )
                    // The bottom section shows while the selected language, cast to String?, is
                    // non-null. It fades in over 220 ms while expanding over 250 ms, and fades out
                    // over 180 ms while shrinking over 200 ms. Its content is a remembered
                    // composable lambda, ScreenContentLambda, built from the preferences, the
                    // callback, selectedLanguage and the strings.
                    @Suppress("UNCHECKED_CAST")
                    AnimatedVisibilityKt.AnimatedVisibility(
                        columnScopeInstance, (selectedLanguage.getValue() as String?) != null,
                        null, fadeIn(
                            tween(220)
                        ).plus(
                            expandVertically(
                                tween(250)
                            )
                        ), fadeOut(
                            tween(180)
                        ).plus(
                            shrinkVertically(
                                tween(200)
                            )
                        ), null,
                        ComposableLambdaKt.rememberComposableLambda(
                            64852063, true,
                            ScreenContentLambda(preferences, callback, selectedLanguage, strings), composer, 54
                        ) as Function3<AnimatedVisibilityScope, Composer, Int, Unit>,
                        composer, 1600518, 18
                    )
                    composer.endNode()
                    if (androidx.compose.foundation.text.selection.alpha_2.x(composer)) {
                        traceEventEnd()
                    }
                }
                Unit
            }
        }
    }
}
