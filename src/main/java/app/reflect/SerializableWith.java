/*
 * Runtime annotation naming a serializer class, defaulting to RouteSerializerBase when omitted.
 */
package app.reflect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableWith {
    public abstract Class with() default RouteSerializerBase.class;
}
