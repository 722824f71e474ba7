/*
 * Replays EnterpriseFeedbackKt.EnterpriseErrorState with the title, subtitle, icon, click
 * callback, modifier and badge stored at construction. It takes only the Composer from invoke's
 * first argument.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageCardContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String badge;
    public final int flags;
    public final int flags1;

    public ImageCardContent(String title, String subtitle, ImageVector icon, Function0 onClick, Modifier modifier, String badge, int flags, int flags1) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.onClick = onClick;
        this.modifier = modifier;
        this.badge = badge;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        // The second argument is neither cast nor read, so any value, including null, is accepted;
        // the stored masks stand in for it.
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) object0;
        // flags gains its low bit before updateChangedFlags, so 4 becomes 5, while flags1 is
        // forwarded unchanged as the last argument.
        EnterpriseFeedbackKt.EnterpriseErrorState(title, subtitle, icon, onClick, this.modifier, badge, composer1, RecomposeScopeImplKt.updateChangedFlags(this.flags|1), this.flags1);
        return Unit.INSTANCE;
    }
}
