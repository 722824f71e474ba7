/*
 * Supplies a brush from the composer's remember slot. It builds the brush with surfaceBrush on
 * first use and reuses the stored instance on later recompositions.
 */
package app.compose.components;

import app.compose.lambdas.EnterpriseSurfacesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Brush;

/**
 * Remembers the enterprise stroke brush, rebuilding it only when the stroke value changes.
 */
public abstract class EnterpriseEffects {

    public static final Brush rememberEnterpriseStrokeBrush(Composer composer) {
        int traceKey = -1369744879;
        // Trace calls run only while a trace is being recorded and must stay paired with the
        // traceEventEnd call below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(traceKey, 0, -1, "com.example.app.compose.components.rememberEnterpriseStrokeBrush (EnterpriseEffects.kt:85)");
        }
        float strokeValue = 1.0f;
        // The stroke value is fixed at 1.0, so after the first composition changed returns false
        // and the remembered brush is kept.
        boolean changed = composer.changed(strokeValue);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = EnterpriseSurfacesKt.surfaceBrush(strokeValue);
            composer.updateRememberedValue(remembered);
        }
        Brush brush = (Brush) remembered;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return brush;
    }
}
