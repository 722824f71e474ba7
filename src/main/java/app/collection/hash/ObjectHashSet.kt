package app.collection.hash

import app.reflect.ElementFormatter

/**
 * Set of elements kept with open addressing: [metadata] holds one control byte per slot and
 * [keys] holds the elements of the full slots.
 */
abstract class ObjectHashSet {

    /**
     * One control byte per slot, eight per Long, with the lowest byte holding the lowest slot. A
     * lookup also reads the word after the probed one, so the array must reach one word past the
     * last probed group.
     */
    lateinit var metadata: LongArray

    lateinit var keys: Array<Any?>

    @JvmField
    var size: Int = 0

    /**
     * Slot indexes are reduced with `and mask`, so probing past the end of the table wraps back to
     * slot 0.
     */
    @JvmField
    var mask: Int = 0

    /**
     * Returns `true` if the specified [element] is present in the set.
     */
    fun contains(element: Any?): Boolean {
        // A null element hashes as 0, so null is found like any other key.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val wideHash = hash xor (hash shl 16)
        // The low 7 bits are stored in the control byte, the rest pick the first slot to probe
        val h2 = wideHash and 0x7F
        val mask = mask
        var offset = (wideHash ushr 7) and mask
        var step = 0

        while (true) {
            val metadata = metadata
            val index = offset shr 3
            // Bit position of the probed slot's byte in its word: slot 13 gives word 1, shift 40.
            // When shift is 0, the mask term below is zero. Shl 64 on a Long acts as shl 0, so
            // without it the whole next word would be ORed in.
            val shift = (offset and 7) shl 3
            // Eight control bytes starting at the probed slot
            val group = ((metadata[index + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[index] ushr shift)
            // Bytes equal to h2 become zero, and the next line sets the high bit of each zero
            // byte. Every hit is confirmed by comparing keys, so a false candidate costs only one
            // equality check.
            val matches = (h2 * 0x0101010101010101L) xor group
            var candidates = matches.inv() and (matches - 0x0101010101010101L) and -9187201950435737472L
            while (candidates != 0L) {
                // Trailing zeros divided by 8 give the byte index inside the group, counted from
                // the probe start.
                val slot = ((candidates.countTrailingZeroBits() shr 3) + offset) and mask
                if (keys[slot] == element) {
                    return true
                }
                candidates = candidates and (candidates - 1L)
            }

            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and -9187201950435737472L) != 0L) {
                return false
            }

            // Steps grow by 8, so the group offsets run o, o+8, o+24, o+48, each wrapped by mask.
            step += 8
            offset = (offset + step) and mask
        }
    }

    /**
     * Returns `true` if the set is empty (contains no elements), `false` otherwise.
     */
    fun isEmpty(): Boolean {
        return size == 0
    }

    /**
     * Compares the specified object with this set for equality.
     * Two sets are considered equal if both are [ObjectHashSet]s of the same size and have the same keys.
     * @return `true` if the specified object is equal to this set.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ObjectHashSet) {
            return false
        }
        // Equal sizes, plus every element of this set found in other, mean both hold the same
        // elements, so one direction suffices.
        if (other.size != size) {
            return false
        }
        val keys = keys
        val metadata = metadata
        val last = metadata.size - 2
        for (i in 0..last) {
            var slots = metadata[i]
            // Skip groups whose slots are all empty or deleted
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                // Only the final word (i == last) reads seven slots: i - last is 0, inv gives -1,
                // and ushr 31 gives 1.
                val count = 8 - (i - last).inv().ushr(31)
                for (j in 0 until count) {
                    // A control byte below 0x80 marks a full slot
                    if ((slots and 0xFFL) < 128L && !other.contains(keys[(i shl 3) + j])) {
                        return false
                    }
                    slots = slots shr 8
                }
                if (count != 8) {
                    return true
                }
            }
        }
        return true
    }

    /**
     * Returns `true` if the set is not empty (contains at least one element), `false` otherwise.
     */
    fun isNotEmpty(): Boolean {
        return size != 0
    }

    /**
     * Returns a hash code based on the keys of this set.
     * The hash code of a set is the sum of hash codes of the keys of this set.
     */
    final override fun hashCode(): Int {
        // A sum does not depend on slot order, so equal sets with different layouts hash alike. A
        // null key adds 0.
        val keys = keys
        val metadata = metadata
        val last = metadata.size - 2
        var result = 0
        for (i in 0..last) {
            var slots = metadata[i]
            if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                val count = 8 - (i - last).inv().ushr(31)
                for (j in 0 until count) {
                    if ((slots and 0xFFL) < 128L) {
                        result += keys[(i shl 3) + j].hashCode()
                    }
                    slots = slots shr 8
                }
                if (count != 8) {
                    return result
                }
            }
        }
        return result
    }

    /**
     * Returns a string representation of the object.
     */
    final override fun toString(): String {
        val formatter = ElementFormatter(this, 7)
        return buildString {
            append('[')
            val keys = keys
            val metadata = metadata
            val last = metadata.size - 2
            var count = 0
            for (i in 0..last) {
                var slots = metadata[i]
                if ((slots.inv() shl 7) and slots and -9187201950435737472L != -9187201950435737472L) {
                    val groupSize = 8 - (i - last).inv().ushr(31)
                    for (j in 0 until groupSize) {
                        if ((slots and 0xFFL) < 128L) {
                            val key = keys[(i shl 3) + j]
                            if (count == -1) {
                                append("...")
                                return@buildString
                            }
                            if (count != 0) append(", ")
                            append(formatter.invoke(key))
                            count++
                        }
                        slots = slots shr 8
                    }
                    if (groupSize != 8) {
                        break
                    }
                }
            }
            append(']')
        }
    }
}
