/*
 * Captures the arguments of one ActionCard call so Compose can replay it. The constructor stores
 * all nine values, and each invoke with a Composer and an Integer re-runs ActionCard with those
 * same values and returns Unit.
 */
package components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String tag;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final ImageVector icon;
    public final int changedFlags;
    public final int defaultFlags;

    public ContentLambda(String str, String str2, String str3, Function0 function0, Modifier modifier, Function0 function02, ImageVector imageVector, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.tag = str3;
        this.onClick = function0;
        this.modifier = modifier;
        this.onDismiss = function02;
        this.icon = imageVector;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored changed flags before updateChangedFlags adjusts them;
        // defaultFlags passes through unchanged.
        CommonComponentsKt.ActionCard(this.title, this.subtitle, this.tag, this.onClick, this.modifier, this.onDismiss, this.icon, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
