package app.config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.compose.components.ValueFactory;

/**
 * Each Lazy builds its value once, on first access, using kotlin's default synchronized lazy mode.
 */
public abstract class LocalStringsKt {
    public static final Lazy lazyItem1 = LazyKt.lazy(new ValueFactory(1));
    public static final Lazy lazyItem2 = LazyKt.lazy(new ValueFactory(12));
    public static final Lazy lazyItem3 = LazyKt.lazy(new ValueFactory(13));
    public static final Lazy lazyItem4 = LazyKt.lazy(new ValueFactory(14));
    public static final Lazy lazyItem5 = LazyKt.lazy(new ValueFactory(15));
    public static final Lazy lazyItem6 = LazyKt.lazy(new ValueFactory(2));
    public static final Lazy lazyItem7 = LazyKt.lazy(new ValueFactory(3));
    public static final Lazy lazyItem8 = LazyKt.lazy(new ValueFactory(4));
    public static final Lazy lazyItem9 = LazyKt.lazy(new ValueFactory(5));
    public static final Lazy lazyItem10 = LazyKt.lazy(new ValueFactory(6));
    public static final Lazy lazyItem11 = LazyKt.lazy(new ValueFactory(7));
    public static final Lazy lazyItem12 = LazyKt.lazy(new ValueFactory(8));
    public static final Lazy lazyItem13 = LazyKt.lazy(new ValueFactory(9));
    public static final Lazy lazyItem14 = LazyKt.lazy(new ValueFactory(10));
    /**
     * A static local: reads are not tracked, so providing a new Strings recomposes the whole
     * subtree below the provider. Where nothing provides it, the factory's default value is used.
     */
    public static final ProvidableCompositionLocal LocalStrings = CompositionLocalKt.staticCompositionLocalOf(new ValueFactory(11));

    /**
     * Returns the Strings provided to the current composition; it may be called only from
     * composable code.
     */
    public static final Strings localStrings(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2015554039, 0, -1, "com.exampleco.app.util.strings (LocalStrings.kt:5854)");
        }
        Strings strings = (Strings) $composer.consume(LocalStrings);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return strings;
    }
}
