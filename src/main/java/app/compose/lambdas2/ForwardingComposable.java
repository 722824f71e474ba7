/*
 * Composable callback for the Compose runtime's (Composer, Int) call that redraws TutorialScreen
 * with the page and page count captured at construction. The incoming Int is not read; recompose
 * flags come from the stored changed value with bit 0, the force flag, set.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ForwardingComposable implements Function2 {
    public final int page;
    public final int pageCount;
    public final int changed;

    public ForwardingComposable(int page, int pageCount, int changed) {
        this.page = page;
        this.pageCount = pageCount;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());

        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        TutorialScreenKt.TutorialScreen(this.page, this.pageCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
