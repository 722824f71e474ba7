package particles

import emission.ConfettiSpec

/** One burst of confetti: start speed in pixels per frame, ARGB colours, gravity and timing. */
class ConfettiEmitter(
    val velocity: Float,
    val colors: List<Int>,
    val gravity: ConfettiGravity,
    val spec: ConfettiSpec,
)
