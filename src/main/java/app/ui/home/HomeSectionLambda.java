/*
 * A content body that draws a home section from captured data, a fraction and an expanded flag. It
 * gives the section two no-argument callbacks, both built around the same onAction function. Each
 * callback is a CallbackAction wrapping onAction with a different kind (5 and 6) and is stored in
 * its own remembered slot. Both are rebuilt only on first composition or when onAction changes;
 * otherwise the stored instances are passed again.
 */
package app.ui.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSectionLambda implements Function2 {
    public final HomeData homeData;
    public final float fraction;
    public final boolean expanded;
    public final Function1 onAction;

    public HomeSectionLambda(HomeData homeData, float fraction, boolean expanded, Function1 onAction) {
        this.homeData = homeData;
        this.fraction = fraction;
        this.expanded = expanded;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = (Integer) p1;
        // When the low two flag bits read 2 and the composer allows skipping, the section is not
        // redrawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1140684626, intValue, -1,
                        "com.privolia.app.compose.screens.home.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:355)");
            }
            Function1 onAction = this.onAction;
            boolean changed = composer.changed(onAction);
            Object remembered = composer.rememberedValue();
            if (changed || remembered == Composer.Companion_2.getEmpty()) {
                remembered = new CallbackAction(onAction, 5);
                composer.updateRememberedValue(remembered);
            }
            Function0 function = (Function0) remembered;
            // Slot order matters here. Adding, removing or swapping one of these remember blocks
            // shifts which stored value each rememberedValue call returns.
            boolean changed1 = composer.changed(onAction);
            Object remembered1 = composer.rememberedValue();
            if (changed1 || remembered1 == Composer.Companion_2.getEmpty()) {
                remembered1 = new CallbackAction(onAction, 6);
                composer.updateRememberedValue(remembered1);
            }
            Function0 function1 = (Function0) remembered1;
            HomeScreenKt.homeSection(homeData, fraction, expanded, function, function1, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
