package app.compose.lambdas

/** Look of an EnterpriseButton. */
enum class ButtonVariant {
    Primary,
    Secondary,
    Quiet,
    Outline,
    Danger,
}

/** Screens name the button variant ButtonStyle. */
typealias ButtonStyle = ButtonVariant
