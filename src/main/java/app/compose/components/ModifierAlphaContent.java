/*
 * Restart lambda for StandardComponents.ModifierAlpha. It saves the alpha, modifier, flag and
 * change bits of one call and replays that call on recomposition.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierAlphaContent implements Function2 {
    public final float alphaValue;
    public final Modifier modifier;
    public final boolean flag;
    /**
     * Only one flags int is stored, because ModifierAlpha takes no second flags word.
     */
    public final int changed;

    public ModifierAlphaContent(float alphaValue, Modifier modifier, boolean flag, int changed) {
        this.alphaValue = alphaValue;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 1 marks the replay as a restart of the saved call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StandardComponents.ModifierAlpha(this.alphaValue, this.modifier, this.flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
