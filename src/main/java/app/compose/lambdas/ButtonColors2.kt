package app.compose.lambdas

/**
 * Look of an enterprise surface; surfaceBorderModifier picks shadow depth and gradient by ordinal.
 */
enum class ButtonColors2 {
    Flat,
    Raised,
    Floating,
    Inset,
}
