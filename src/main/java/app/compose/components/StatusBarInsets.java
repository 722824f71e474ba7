/*
 * Reads the status bar's top inset within the current composition and returns it as a Dp value
 * held in a float.
 */
package app.compose.components;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class StatusBarInsets {
    public static final float statusBarTopInset(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1427766085, 0, -1, "com.exampleco.app.compose.components.statusBarTopInset (SystemBarInsets.kt:7)");
        }
        // Converts the statusBars insets to PaddingValues and keeps only the top edge; the trace
        // calls around it run only while composition tracing is on.
        float calculateTopPadding_D9Ej5fM = WindowInsetsKt.asPaddingValues(WindowInsets_androidKt.getStatusBars(WindowInsets.Companion_2, $composer, 6), $composer, 0).calculateTopPadding_D9Ej5fM();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return calculateTopPadding_D9Ej5fM;
    }
}
