package app.state

/**
 * Parent of the profile screen states.
 */
abstract class ProfileState
