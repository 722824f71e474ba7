package app.state

/**
 * Splash destination holding a single message string; equality compares that message.
 */
data class Maintenance(val message: String) : SplashDestination()
