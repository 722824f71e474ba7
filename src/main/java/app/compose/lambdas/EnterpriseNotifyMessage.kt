package app.compose.lambdas

/**
 * id comes from NotifyQueue2.nextId; autoDismissMs defaults to three seconds.
 */
data class EnterpriseNotifyMessage(
    val id: Long,
    val title: String? = null,
    val message: String,
    val type: MessageLevel,
    val aboveBottomNav: Boolean = false,
    val autoDismissMs: Long = 3_000L
)
