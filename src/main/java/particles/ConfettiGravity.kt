package particles

/** Downward pull on each confetti piece, in pixels per frame squared (one frame is 16 ms). */
class ConfettiGravity(val value: Double)
