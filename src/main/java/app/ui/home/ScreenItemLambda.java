/*
 * Replays one of two composable calls when the runtime re-runs a recompose scope. Kinds 0 and 1
 * show the home screen's offerwall section, and kind 2 shows a navigation bar item. The two Object
 * fields change type with kind. The first constructor fills them with a list and a one-argument
 * callback, the second with a RowScope and a Screen. Each branch casts them back, so the kind
 * passed to the first constructor must be 0 or 1, or the casts fail.
 */
package app.ui.home;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.compose.components.RoyalNavigationBarKtKt;

import com.privolia.app.compose.navigation.Screen;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenItemLambda implements Function2 {
    /**
     * Holds the navigate callback for kinds 0 and 1 and the Screen for kind 2.
     */
    public final Object screen;
    public final Function0 onClick;
    public final int kind;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Holds the item list for kinds 0 and 1 and the RowScope for kind 2.
     */
    public final Object items;

    public ScreenItemLambda(List items, boolean enabled, Function0 onClick, Function1 onNavigate, int changedFlags, int kind) {
        this.kind = kind;
        this.items = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.screen = onNavigate;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 2; the first constructor leaves kind to its caller.
     */
    public ScreenItemLambda(RowScope rowScope, Screen screen, boolean enabled, Function0 onClick, int changedFlags) {
        this.kind = 2;
        this.items = rowScope;
        this.screen = screen;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        // No branch reads or casts the changed argument; the stored flags with bit 0 set take its
        // place.
        switch (this.kind) {
            case 0:
                List items = (List) this.items;
                Function1 screen = (Function1) this.screen;
                Composer composer = (Composer) composerObj;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.HomeOfferwallSection(items, this.enabled, this.onClick, screen, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Same call as kind 0, so the two kinds give identical output.
            case 1:
                List items2 = (List) this.items;
                Function1 screen2 = (Function1) this.screen;
                Composer composer2 = (Composer) composerObj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeScreenKt.HomeOfferwallSection(items2, this.enabled, this.onClick, screen2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                RowScope rowScope = (RowScope) this.items;
                Screen screen3 = (Screen) this.screen;
                Composer composer3 = (Composer) composerObj;
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The row scope from the caller is passed on first, ahead of the screen.
                RoyalNavigationBarKtKt.RoyalNavItem(rowScope, screen3, this.enabled, this.onClick, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
