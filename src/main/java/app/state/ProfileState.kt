package app.state

/**
 * Parent of the profile screen states.
 */
abstract class ProfileState {
    /** State left once the user has signed out. */
    object SignedOut : ProfileState()
}
