package app.compose.components

/** Look of an ActionPillButton. */
enum class ActionPillStyle {
    LIGHT,
    ARROW,
    GRADIENT,
    SOLID,
    OUTLINED,
}
