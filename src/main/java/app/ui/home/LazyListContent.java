/*
 * Builds the content of two home list sections and calls it with a composer. Variant 0, from the
 * HomeData constructor, shows the banners in a BannerSlider; variant 1, from the List constructor,
 * shows HomeMilestonesLiveSection. Both paths skip when the flags allow, then create their
 * callbacks through the composer's remembered slots so each is rebuilt only when one of its inputs
 * changes.
 */
package app.ui.home;

import android.content.Context;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.compose.components.BannerSlider2;
import app.compose.earn.ContextActionLambda;
import app.compose.earn.EarnCallbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * LazyColumn content lambdas for HomeContent.
 */
public final class LazyListContent implements Function2<Composer, Integer, Unit> {

    private final int variant;
    /**
     * Holds HomeData for variant 0 and a List for variant 1; invoke casts it according to variant.
     */
    private final Object items;
    private final boolean isLoading;
    private final Function1<HomeData, Unit> onItem;
    private final Context context;
    /**
     * Holds the LazyListState for variant 0 but the onItemSelect function for variant 1, so the
     * cast in invoke must match the constructor used.
     */
    private final Object listState;

    /** Banner slider content: items = HomeData, isLoading is passed on to the slider. */
    public LazyListContent(HomeData items, LazyListState listState, Context context,
            Function1<HomeData, Unit> onItem, boolean isLoading) {
        this.variant = 0;
        this.items = items;
        this.listState = listState;
        this.context = context;
        this.onItem = onItem;
        this.isLoading = isLoading;
    }

    /** Constructor for the milestones section (items, isLoading, onItemClick, context, onItemSelect). */
    public LazyListContent(List items, boolean isLoading, Function1<HomeData, Unit> onItem,
            Context context, Function1<HomeData, Unit> onItemSelect) {
        this.variant = 1;
        this.items = items;
        this.isLoading = isLoading;
        this.onItem = onItem;
        this.context = context;
        this.listState = onItemSelect;
    }

    @Override
    public Unit invoke(Composer composer, Integer change) {
        // Any variant other than 1 falls through to the banner path below.
        if (variant == 1) {
            List items = (List) this.items;
            Function1<HomeData, Unit> onItemClick = onItem;
            Function1<HomeData, Unit> onItemSelect = (Function1) this.listState;
            boolean isLoading = this.isLoading;
            int flags = change;
            // Composes when (flags & 3) is not 2 or the composer is not skipping; flags 2 while
            // skipping jumps to skipToGroupEnd and keeps the previous output.
            if ((flags & 3) != 2 || !composer.getSkipping()) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(336014262, flags, -1, "com.privolia.app.compose.screens.home.HomeContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1103)");
                }
                boolean changedClick = composer.changed(onItemClick);
                // rememberedValue reads the next slot in call order, so the three remember blocks
                // must keep their order on every composition; swapping them would hand each block
                // another block's cached callback.
                Object rememberedOnEvent = composer.rememberedValue();
                if (changedClick || rememberedOnEvent == Composer.Companion.getEmpty()) {
                    rememberedOnEvent = new EarnCallbacks(onItemClick, 1);
                    composer.updateRememberedValue(rememberedOnEvent);
                }
                Function1<HomeData, Unit> resolvedOnItemClick = (Function1<HomeData, Unit>) rememberedOnEvent;
                Context context = this.context;
                // Uses | rather than || so all three changed checks run every time, since each
                // also records its value in the composer; the callback is rebuilt when the context
                // instance, onItemSelect or onItemClick changed.
                boolean changedInstance = composer.changedInstance(context) | composer.changed(onItemSelect) | composer.changed(onItemClick);
                Object rememberedOnEvent2 = composer.rememberedValue();
                if (changedInstance || rememberedOnEvent2 == Composer.Companion.getEmpty()) {
                    rememberedOnEvent2 = new coil.compose.f(context, onItemSelect, onItemClick);
                    composer.updateRememberedValue(rememberedOnEvent2);
                }
                Function1<HomeData, Unit> loadImage = (Function1<HomeData, Unit>) rememberedOnEvent2;

                // onItemClick is checked again because each changed call compares against its own
                // stored value, separate from the first block's.
                boolean changedRoute = composer.changed(onItemClick);
                Object rememberedOnEvent3 = composer.rememberedValue();
                if (changedRoute || rememberedOnEvent3 == Composer.Companion.getEmpty()) {
                    rememberedOnEvent3 = new RouteNavigationAction(onItemClick, 3);
                    composer.updateRememberedValue(rememberedOnEvent3);
                }
                Function0<Unit> onNavigate = (Function0<Unit>) rememberedOnEvent3;
                HomeScreenKt.HomeMilestonesLiveSection(items, isLoading, resolvedOnItemClick, loadImage, onNavigate, composer, 384);

                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        HomeData items = (HomeData) this.items;
        LazyListState listState = (LazyListState) this.listState;
        int flags = change;
        // Same skip rule as above: flags 2 while skipping returns early with the previous output.
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1428897125, flags, -1, "com.privolia.app.compose.screens.home.HomeContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:968)");
            }

            List banners = items.banners;
            Context context = this.context;
            // Both checks are computed before the test so each runs on every composition and the
            // composer's slot sequence stays fixed.
            boolean changedInstance = composer.changedInstance(context);
            boolean changed = composer.changed(onItem);
            Object rememberedOnEvent = composer.rememberedValue();

            // Rebuilds the selection callback when the context instance or onItem changed, or on
            // first composition while the slot is still empty.
            if (changedInstance || changed || rememberedOnEvent == Composer.Companion.getEmpty()) {
                rememberedOnEvent = new ContextActionLambda(context, this.onItem, 1);

                composer.updateRememberedValue(rememberedOnEvent);
            }
            Function1<HomeData, Unit> onSelect = (Function1) rememberedOnEvent;
            boolean isLoading = this.isLoading;

            // The banners come from the captured HomeData; the list state and loading flag pass
            // straight through.
            BannerSlider2.BannerSlider(banners, listState, onSelect, isLoading, composer, 0, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
