/*
 * Renders one lazy-list item of the home screen: variant picks the trace key, the remembered slot
 * lambda and the section index, and the slot is then handed to StaggeredItem. The captured loading
 * flag, HomeData and content callback pass unchanged into the slot lambda.
 */
package app.ui.home;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.config.LocalStringsKt;
import app.config.StringBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * LazyItemScope content that wraps a home section in StaggeredItem.
 */
public final class LazyItemContent implements Function3<LazyItemScope, Composer, Integer, Unit> {

    private final boolean isLoading;
    private final HomeData state;
    private final Function1<HomeData, Unit> content;
    private final int variant;

    public static final int HOME_CONTENT = 0;
    public static final int MILESTONES_AND_TASKS = 1;

    public LazyItemContent(boolean isLoading, HomeData state, Function1<HomeData, Unit> content, int variant) {
        this.isLoading = isLoading;
        this.state = state;
        this.content = content;
        this.variant = variant;
    }

    @Override
    public Unit invoke(LazyItemScope item, Composer $composer, Integer changed) {
        // Dereferences the item scope so a null scope throws NullPointerException; the scope is
        // not used otherwise.
        item.getClass();
        // Skips only when the flags mark the call unchanged and the composer allows skipping:
        // changed 16 gives 16 & 0x11 = 16 and may skip, while 17 gives 17 and always composes.
        boolean groupSkip = (changed & 0x11) == 16 && $composer.getSkipping();
        if (!groupSkip) {
            if (ComposerKt.isTraceInProgress()) {
                String tag = variant == HOME_CONTENT ? "com.privolia.app.compose.screens.home.HomeContent.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1056)"
                        : "com.privolia.app.compose.screens.home.HomeContent.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1125)";
                int key = variant == HOME_CONTENT ? -1488305919 : 1085156036;
                ComposerKt.traceEventStart(key, changed, -1, tag);
            }

            ComposableLambda slot;
            if (variant == HOME_CONTENT) {
                // Only the HOME_CONTENT branch reads the local string bundle, so only its slot
                // lambda receives it.
                StringBundle bundle = LocalStringsKt.localStrings($composer);
                slot = ComposableLambdaKt.rememberComposableLambda(52028724, true,
                        new HomeContentSlotLambda(bundle, isLoading, state, content), $composer, 54);
            } else {
                slot = ComposableLambdaKt.rememberComposableLambda(-1669476617, true,
                        new HomeSectionSlotLambda(1, state, isLoading, content), $composer, 54);
            }
            // HOME_CONTENT places its slot at section index 2; any other variant, not just
            // MILESTONES_AND_TASKS, uses index 6 with the section slot lambda.
            int sectionIndex = (variant == HOME_CONTENT) ? 2 : 6;
            HomeScreenKt.StaggeredItem(sectionIndex, 54, $composer, slot);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
