/*
 * Stores the ten inputs of EnterpriseFeedbackKt.tintedActionCard and repeats that call each time
 * invoke runs, pairing them with the Composer that Compose supplies.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ImageCardWithIconContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final ImageVector icon;
    public final Modifier modifier;
    /**
     * Passed straight through as a long; nothing in this class converts or checks it.
     */
    public final long tint;
    public final String badge;
    public final Function0 onClick;
    public final boolean enabled;
    public final int flags;
    public final int flags1;

    public ImageCardWithIconContent(String title, String subtitle, ImageVector icon, Modifier modifier, long tint, String badge, Function0 onClick, boolean enabled, int flags, int flags1) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.modifier = modifier;
        this.tint = tint;
        this.badge = badge;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
        this.flags1 = flags1;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        ((Integer) object1).getClass();
        androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer) object0;
        // Arguments follow constructor order. Only flags is rewritten, with its low bit set and
        // then passed through updateChangedFlags, while flags1 goes in as given.
        EnterpriseFeedbackKt.tintedActionCard(this.title, this.subtitle, this.icon, this.modifier, this.tint, this.badge, this.onClick, this.enabled, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags|1), this.flags1);
        return Unit.INSTANCE;
    }
}
