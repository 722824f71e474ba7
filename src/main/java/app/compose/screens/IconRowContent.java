/*
 * Restart block that re-runs the profile action row with the values captured when it was built:
 * title, subtitle, icon, painter, both colors, click callback and both flag words.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconRowContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;

    public final Painter painter;

    public final long color;
    public final long textColor;
    public final Function0<Unit> onClick;
    /**
     * Changed mask of the first call; bit 0 is forced on before it is replayed.
     */
    public final int changedFlags;
    /**
     * Kept apart from changedFlags and passed through unchanged as the row's last argument.
     */
    public final int flags;

    public IconRowContent(String title, String subtitle,
                          ImageVector icon, Painter painter, long color,
                          long textColor, Function0 onClick,
                          int changedFlags, int flags) {

        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.painter = painter;
        this.color = color;
        this.textColor= textColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();

        // The changedArg above is cast and then discarded. Setting bit 0 on the stored flags makes
        // the replayed row run even if its inputs look unchanged.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ProfileScreenKt
                .ProfileActionRow(title, subtitle, icon, painter, color, textColor, onClick,
                                composer, updatedFlags, flags
                        );
        return Unit.INSTANCE;
    }
}
