/*
 * Wraps a composable call as a Compose content function: calling it with a Composer re-runs a
 * screen with the captured title, url and onBack. The variant fixed at construction picks the
 * target. Variants 0 and 1 both go to WebViewHelpers.WebViewScreen, and any other value goes to
 * PageScreens.PageScreen.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int variant;
    public final String $title;
    public final String $url;
    public final Function0 $onBack;
    public final int $changed;

    public ContentLambda(String str, String str2, Function0 function0, int i, int variant) {
        this.variant = variant;
        this.$title = str;
        this.$url = str2;
        this.$onBack = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                // Each branch ORs the captured $changed flags with 1 and passes them through
                // updateChangedFlags before the call.
                WebViewHelpers.WebViewScreen(this.$title, this.$url, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                WebViewHelpers.WebViewScreen(this.$title, this.$url, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                PageScreens.PageScreen(this.$title, this.$url, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
