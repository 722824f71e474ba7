/*
 * Replays one EarnScreenKt.ListContent call with stored items, selected index and title so Compose
 * can re-run it with a new Composer, ignoring the second invoke argument.
 */
package app.compose.earn;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentWrapper implements Function2 {
    /**
     * Both branches call ListContent identically, so kind 0 and any other value give the same
     * output.
     */
    public final int kind;
    public final List items;
    public final int selectedIndex;
    public final String title;
    public final int changed;

    public ListContentWrapper(List items, int selectedIndex, String title, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg, Object flags) {
        Composer composer = (Composer) arg;
        switch (kind) {
            case 0:
                {
                    // changed | 1 sets bit 0 before updateChangedFlags; for example, stored 8
                    // becomes 9.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    EarnScreenKt.ListContent(items, selectedIndex, title, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    EarnScreenKt.ListContent(items, selectedIndex, title, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
