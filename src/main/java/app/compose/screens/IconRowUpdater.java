/*
 * Holds every argument of ProfileScreenKt.ScreenshotMenuItem and replays that call when Compose
 * invokes it as a restart lambda with a composer and an int. The stored changed bits get the low
 * bit ORed in and pass through updateChangedFlags before reaching the item, while the incoming int
 * is only type-checked.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconRowUpdater implements Function2 {
    public final String title;

    public final String subtitle;

    public final ImageVector icon;

    public final Painter painter;

    /**
     * The three colors are raw longs, passed unchanged and in the same order to
     * ScreenshotMenuItem.
     */
    public final long primaryColor;

    public final long secondaryColor;

    public final long tertiaryColor;

    /**
     * Not called here; only handed on to the menu item.
     */
    public final Function0 onClick;

    /**
     * Flags from the first composition, reused on every replay because the field is final.
     */
    public final int changed;

    public IconRowUpdater(String title, String subtitle, ImageVector icon, Painter painter, long primaryColor, long secondaryColor, long tertiaryColor, Function0 onClick, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.painter = painter;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        long secondary = this.secondaryColor;
        ProfileScreenKt.ScreenshotMenuItem(this.title, this.subtitle, this.icon, this.painter, this.primaryColor, secondary, this.tertiaryColor, this.onClick, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
