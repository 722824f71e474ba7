/*
 * Provides localized string bundles to Compose. Each language bundle is a Lazy, built by
 * LocalizationFactory or EnglishStrings on first access, so only the languages read are
 * constructed. LocalStrings is a static composition local whose default comes from factory variant
 * 11, and localStrings returns the bundle in effect where it is called.
 */
package app.config;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import app.ui.LocalizationFactory;

public abstract class LocalStringsKt {
    /**
     * By default LazyKt.lazy builds its value under synchronization, so each bundle is built once
     * even if two threads read it first.
     */
    public static final Lazy spanish = LazyKt.lazy(new LocalizationFactory(1));
    public static final Lazy portuguese = LazyKt.lazy(new LocalizationFactory(12));
    public static final Lazy french = LazyKt.lazy(new LocalizationFactory(13));
    public static final Lazy german = LazyKt.lazy(new LocalizationFactory(14));
    public static final Lazy arabic = LazyKt.lazy(new LocalizationFactory(15));
    public static final Lazy hindi = LazyKt.lazy(new LocalizationFactory(2));
    public static final Lazy russian = LazyKt.lazy(new LocalizationFactory(3));
    public static final Lazy indonesian = LazyKt.lazy(new LocalizationFactory(4));
    public static final Lazy turkish = LazyKt.lazy(new LocalizationFactory(5));
    public static final Lazy chinese = LazyKt.lazy(new LocalizationFactory(6));
    public static final Lazy japanese = LazyKt.lazy(new LocalizationFactory(7));
    public static final Lazy korean = LazyKt.lazy(new LocalizationFactory(8));
    public static final Lazy defaultBundle = LazyKt.lazy(new EnglishStrings());
    public static final Lazy bundlesByTag = LazyKt.lazy(new LocalizationFactory(10));
    /**
     * With staticCompositionLocalOf, a newly provided bundle recomposes the whole subtree under
     * the provider instead of tracking each reader.
     */
    public static final ProvidableCompositionLocal<StringBundle> LocalStrings = CompositionLocalKt.staticCompositionLocalOf((Function0) new LocalizationFactory(11));

    public static final StringBundle localStrings(Composer $composer) {
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2015554039, 0, -1, "com.exampleco.app.util.strings (LocalStrings.kt:5854)");
        }
        // consume returns the bundle from the nearest provider of LocalStrings, or the local's
        // default when there is none.
        StringBundle strings = $composer.consume(LocalStrings);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return strings;
    }
}
