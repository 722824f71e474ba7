/*
 * Describes a serializable class for the codec. The constructor copies the builder's element lists
 * into parallel arrays indexed by element position, and the getters read those arrays directly.
 * Equality compares the name, the type parameters and each element descriptor's name and kind. The
 * hash uses only the name, so equal descriptors always hash alike.
 */
package codec

import codecsupport.PressScaleLambda
import codecsupport.SurfaceUpdateScope
import kinds.SerialKind

public class DescriptorImpl(
    public override val serialName: String,
    public override val kind: SerialKind,
    public override val elementsCount: Int,
    typeParameters: List<ControllerCallback>,
    builder: DescriptorBuilder
) : ControllerCallback, PressScaleLambda {

    override val isNullable: Boolean = false
    override val isInline: Boolean = false
    private val annotations: List<Annotation> = builder.annotations
    private val elementDescriptors: Array<ControllerCallback> =
        SurfaceUpdateScope.toDescriptorArray(builder.elementDescriptors)
    /**
     * Duplicate element names collapse here, so this set can be smaller than elementsCount.
     */
    public override val uniqueNames: Set<String> = builder.elementNames.toHashSet()
    private val elementNames: Array<String> = builder.elementNames.toTypedArray()
    private val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    private val elementOptional: BooleanArray = builder.elementOptionality.toBooleanArray()
    /**
     * When names repeat, associateBy keeps the last index for each name.
     */
    private val elementIndices: Map<String, Int> =
        elementNames.withIndex().associateBy({ it.value }, { it.index })
    private val typeParameterDescriptors: Array<ControllerCallback> =
        SurfaceUpdateScope.toDescriptorArray(typeParameters)

    /**
     * The index must lie within the builder's element list, or the array access throws.
     */
    override fun getElementDescriptor(index: Int): ControllerCallback = elementDescriptors[index]

    override fun isElementOptional(index: Int): Boolean = elementOptional[index]

    override fun getElementName(index: Int): String = elementNames[index]

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DescriptorImpl) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors))
            return false

        if (elementsCount != other.elementsCount) return false
        // Element names and annotations are not compared here, only each element descriptor's
        // serialName and kind.
        for (index in 0 until elementsCount) {
            if (elementDescriptors[index].serialName != other.getElementDescriptor(index).serialName) return false
            if (elementDescriptors[index].kind != other.getElementDescriptor(index).kind) return false
        }

        return true
    }

    /**
     * Computed once, on first use, as 17 * 31 + serialName.hashCode(). This agrees with equals
     * because equal descriptors share serialName.
     */
    private val hashCodeValue: Lazy<Int> = lazy {
        var hashCode = 17
        hashCode = hashCode * 31 + serialName.hashCode()

        hashCode
    }

    override fun hashCode(): Int {
        return hashCodeValue.value
    }

    override fun toString(): String {
        // With serialName Point and elements x and y whose descriptors are named Int, this gives
        // "Point(x: Int, y: Int)".
        return (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")", transform = {
            elementNames[it] + ": " + getElementDescriptor(it).serialName
        })
    }
}
