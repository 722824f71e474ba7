/*
 * Serializer for a base class whose descriptor is built lazily from a u0_2 helper given this
 * instance; its subclass list is empty.
 */
package app.reflect;

import androidx.lifecycle.u0_2;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.reflect.KClass;

public final class PolymorphicSerializer extends internals.AbstractPolymorphicSerializer {
    public final KClass baseClass;
    public final Lazy descriptor;
    public final List subclasses = CollectionsKt.emptyList();

    public PolymorphicSerializer(KClass baseClass) {
        this.baseClass = baseClass;
        // PUBLICATION mode lets racing first callers each compute the descriptor, but one result
        // is kept and returned thereafter.
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new u0_2(this, 2));
    }

    @Override
    public final codec.Descriptor descriptor() {
        return (codec.Descriptor) this.descriptor.getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
