/*
 * Builds a shared Gson that sends every Int, Long, Double, Float, Boolean and String through the
 * matching Flexible adapter. Each number and Boolean type is registered in both its primitive and
 * boxed form.
 */
package com.privolia.app.models

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object AppGson {
    /**
     * Built once, on first access to the object, and shared by all callers.
     */
    val instance: Gson = createGson()

    /**
     * Each call returns a new Gson. Gson matches adapters by exact type, so a non-null Int field
     * (primitive int) and an Int? field (boxed Integer) each need their own registration.
     */
    fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(Int::class.javaPrimitiveType, FlexibleIntTypeAdapter())
            .registerTypeAdapter(Int::class.javaObjectType, FlexibleIntTypeAdapter())
            .registerTypeAdapter(Long::class.javaPrimitiveType, FlexibleLongTypeAdapter())
            .registerTypeAdapter(Long::class.javaObjectType, FlexibleLongTypeAdapter())
            .registerTypeAdapter(Double::class.javaPrimitiveType, FlexibleDoubleTypeAdapter())
            .registerTypeAdapter(Double::class.javaObjectType, FlexibleDoubleTypeAdapter())
            .registerTypeAdapter(Float::class.javaPrimitiveType, FlexibleFloatTypeAdapter())
            .registerTypeAdapter(Float::class.javaObjectType, FlexibleFloatTypeAdapter())
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, FlexibleBooleanTypeAdapter())
            .registerTypeAdapter(Boolean::class.javaObjectType, FlexibleBooleanTypeAdapter())
            .registerTypeAdapter(String::class.java, FlexibleStringTypeAdapter())
            .create()
    }
}
