package app.compose.lambdas

/** Kind of a notification message; notifyColors and NotifyIcon map each to a colour and an icon. */
enum class MessageLevel {
    SUCCESS,
    ERROR,
    INFO,
    NOTE,
    ACHIEVEMENT,
    WARNING,
    SYNC,
    STREAK,
    SHOP,
    SECURITY,
}
