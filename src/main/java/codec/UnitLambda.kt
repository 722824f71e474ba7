/*
 * Supplies one shared no-op action for ClassSerialDescriptorBuilder, so callers that need a
 * builder block can pass the single instance instead of allocating a new one.
 */
package codec

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

// Builder action that configures nothing.
public class UnitLambda : Function1<kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder, Unit>, Lambda<Unit>(1) {
    public override fun invoke(builder: kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) {
    }
    public companion object {
        @JvmField
        public val instance: UnitLambda = UnitLambda()
    }
}
