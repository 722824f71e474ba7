/*
 * Keeps every argument of one EnterpriseControls.styledButton call and replays that call when
 * Compose invokes this object with a Composer and an Integer. The constructor only stores values.
 * invoke reads them back unchanged, so each replay gets the same text, callbacks, colours, icon,
 * shape and content. Only the Composer changes, and it comes from the first argument.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ColorSurfaceContent implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final ButtonStyle colors;
    public final ImageVector icon;
    public final Shape shape;
    public final Color containerColor;
    public final Color contentColor;
    public final Function3 content;
    /**
     * flags and flags1 are change masks that are passed through updateChangedFlags again on each
     * replay, while flags2 is forwarded exactly as stored.
     */
    public final int flags;
    public final int flags1;
    public final int flags2;
    public final int kind;

    /**
     * kind is the last parameter here but is assigned first; its value does not change the
     * outcome, because both branches of invoke are the same.
     */
    public ColorSurfaceContent(String text, Function0 onClick, Modifier modifier, boolean enabled, ButtonStyle colors, ImageVector icon, Shape shape, Color containerColor, Color contentColor, Function3 content, int flags, int flags1, int flags2, int kind) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.icon = icon;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.flags = flags;
        this.flags1 = flags1;
        this.flags2 = flags2;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        // Both branches make the same styledButton call, so kind 0 and every other value,
        // negatives included, produce identical output.
        switch(this.kind) {
            case 0: {
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer0 = (androidx.compose.runtime.Composer)object0;
                // Only flags gets its low bit set before updateChangedFlags, so for example 6
                // becomes 7. flags1 goes through updateChangedFlags as it is, and flags2 skips
                // that function.
                EnterpriseControls.styledButton(this.text, this.onClick, this.modifier, this.enabled, this.colors, this.icon, this.shape, this.containerColor, this.contentColor, this.content, ((Composer)composer0), RecomposeScopeImplKt.updateChangedFlags(this.flags|1), RecomposeScopeImplKt.updateChangedFlags(this.flags1), this.flags2);
                return Unit.INSTANCE;
            }
            default: {
                ((Integer)object1).getClass();
                androidx.compose.runtime.Composer composer1 = (androidx.compose.runtime.Composer)object0;
                EnterpriseControls.styledButton(this.text, this.onClick, this.modifier, this.enabled, this.colors, this.icon, this.shape, this.containerColor, this.contentColor, this.content, ((Composer)composer1), RecomposeScopeImplKt.updateChangedFlags(this.flags|1), RecomposeScopeImplKt.updateChangedFlags(this.flags1), this.flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
