package app.compose.screens

/**
 * Texts the profile screen shows for a user: name, subtitle (the email), avatar initial, the
 * copyable user id and whether there is one, and the joined date.
 */
data class ProfileDisplayData(
    val displayName: String,
    val subtitle: String,
    val initial: String,
    val userId: String,
    val hasUserId: Boolean,
    val joinDateFormatted: String
)
