package app.state

/**
 * Where the splash screen leads once startup checks finish.
 */
sealed class SplashDestination : UiState()

object HomeDestination : SplashDestination()

object TutorialDestination : SplashDestination()
