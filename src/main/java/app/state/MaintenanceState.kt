/*
 * Splash destination variant that carries a single message string.
 */
package app.state

data class MaintenanceState(val message: String) : SplashDestination()
