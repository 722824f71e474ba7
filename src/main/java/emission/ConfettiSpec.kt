package emission

/** Emission timing: pieces leave for durationMillis, one every emitRate seconds. */
class ConfettiSpec {
    var durationMillis: Long = 0L
    var emitRate: Float = 0f
}
