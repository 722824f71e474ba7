package b5

/** Width class of the window: below 600 dp, 600 to 840 dp, from 840 dp. */
enum class WindowSize {
    Compact,
    Medium,
    Expanded,
}
