package app.state

/**
 * Parent of the home screen states.
 */
abstract class HomeUiState
