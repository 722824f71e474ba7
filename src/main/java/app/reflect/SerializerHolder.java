/*
 * Builds four static lookup caches once, when the class loads: string and int lookups from
 * KClassLambda and from KClassListMapper. Each lookup is wrapped in a ConverterRegistry or a p_2,
 * and RegistrySupport.useRegistry picks which. The flag is copied into a local first.
 */
package app.reflect;

import androidx.work.p_2;

import internals.ConverterRegistry;
import internals.HomeListContent;
import internals.RegistrySupport;
import internals.SurfaceStyle;

public abstract class SerializerHolder {
    public static final HomeListContent intSerializer;
    public static final HomeListContent stringSerializer;
    public static final SurfaceStyle intStyle;
    public static final SurfaceStyle stringStyle;

    static {
        // The same implementation choice applies to all four caches.
        boolean useRegistry = RegistrySupport.useRegistry;
        // Each field gets its own wrapper instance around its lookup.
        stringSerializer = useRegistry ? new ConverterRegistry(KClassLambda.STRING_LOOKUP) : new p_2(KClassLambda.STRING_LOOKUP);
        intSerializer = useRegistry ? new ConverterRegistry(KClassLambda.INT_LOOKUP) : new p_2(KClassLambda.INT_LOOKUP);
        stringStyle = useRegistry ? new ConverterRegistry(KClassListMapper.STRING_LOOKUP) : new p_2(KClassListMapper.STRING_LOOKUP);
        intStyle = useRegistry ? new ConverterRegistry(KClassListMapper.INT_LOOKUP) : new p_2(KClassListMapper.INT_LOOKUP);
    }
}
