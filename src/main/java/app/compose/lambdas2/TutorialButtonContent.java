/*
 * Row content for a tutorial button whose label animates between its loading and idle forms. It
 * runs AnimatedContent with isLoading as the target state, a remembered TransitionLambda as the
 * transition spec and ScreenItemLambda over the StringBundle as the per-state content. When
 * isLoading flips, AnimatedContent moves to the content built for the new value, and the string
 * bundle is passed through unchanged.
 */
package app.compose.lambdas2;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.privolia.app.TransitionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.config.StringBundle;

public final class TutorialButtonContent implements Function3 {
    public final boolean isLoading;
    public final StringBundle stringBundle;

    public TutorialButtonContent(boolean isLoading, StringBundle stringBundle2) {
        this.isLoading = isLoading;
        this.stringBundle = stringBundle2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((RowScope) obj, (Composer) obj2, ((Number) obj3).intValue());


        return Unit.INSTANCE;
    }

    public final void invoke(RowScope rowScope, Composer composer, int i) {
        // The body runs unless the flags under mask 17 equal exactly 16 and the composer allows
        // skipping; for example, i = 17 (forced) always runs.
        if ((i & 17) != 16 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1668158553, i, -1, "com.privolia.app.compose.screens.auth.TutorialScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TutorialScreen.kt:187)");
            }
            Boolean boolValueOf = Boolean.valueOf(this.isLoading);
            Object payload = composer.rememberedValue();
            // The transition spec is remembered with no key, so one TransitionLambda instance
            // serves every recomposition of this slot.
            if (payload == Composer.Companion.getEmpty()) {

                payload = new TransitionLambda(24);
                composer.updateRememberedValue(payload);
            }
            // The label "btnText" names this animation for tooling, and the key given to
            // rememberComposableLambda keeps the content lambda's identity stable across
            // recompositions.
            AnimatedContentKt.AnimatedContent(boolValueOf, null, (Function1) payload, null, "btnText", null, ComposableLambdaKt.rememberComposableLambda(-2119069476, true, new ScreenItemLambda(this.stringBundle, 0), composer, 54), composer, 1597824, 42);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
