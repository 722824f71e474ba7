/*
 * Stores the eight arguments of one SparkleSectionHeader call so the composer can replay that call
 * when the header's scope is invalidated. The composer passed to invoke takes the place of the
 * original one.
 */
package app.compose.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that recomposes the section header with its original arguments.
 */
public final class LabeledTextContent implements Function2 {

    public final String label;
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long contentColor;
    public final boolean flag;
    /**
     * changed holds the original per-parameter change bits and changedExtra the second flags word;
     * both are saved so the restart sees the same state.
     */
    public final int changed;
    public final int changedExtra;

    public LabeledTextContent(String label, String text, Modifier modifier, long color, long contentColor, boolean flag, int changed, int changedExtra) {
        this.label = label;
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.contentColor = contentColor;
        this.flag = flag;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object composer, Object ignoredInt) {
        Composer restartComposer = (Composer) composer;
        ((Number) ignoredInt).intValue();
        RedesignComponentsKt.SparkleSectionHeader(
                label,
                text,
                modifier,
                color,
                contentColor,
                flag,
                restartComposer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                changedExtra
        );
        return Unit.INSTANCE;
    }
}
