package c6

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClassifier
import kotlin.reflect.KType

/** Supplies the classifier of the first type in [delta]; both [alpha] variants behave the same. */
class e_2(@JvmField val delta: List<*>, @JvmField val alpha: Int) : Lambda<KClassifier?>(0), () -> KClassifier? {
    override fun invoke(): KClassifier? = when (alpha) {
        // delta must be non-empty and hold a KType first, or this throws.
        0 -> (delta[0] as KType).classifier
        else -> (delta[0] as KType).classifier
    }
}
