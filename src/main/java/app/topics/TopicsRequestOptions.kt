/*
 * Options for a topics request, compared and printed as though each carried the fixed SDK name.
 */
package app.topics

class TopicsRequestOptions(
    val shouldRecordObservation: Boolean,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsRequestOptions) return false

        return "com.google.android.gms.ads" == "com.google.android.gms.ads" && shouldRecordObservation == other.shouldRecordObservation
    }

    /**
     * The string hash is constant, so only the flag changes the hash between instances.
     */
    override fun hashCode(): Int = 31 * "com.google.android.gms.ads".hashCode() + shouldRecordObservation.hashCode()

    override fun toString(): String = "GetTopicsRequest: " + "adsSdkName=${"com.google.android.gms.ads"}, " + "shouldRecordObservation=${shouldRecordObservation}"

}
