/*
 * Immutable notification entry; autoDismissMs sets how long CoroutineTask.autoClearNotify waits,
 * and zero or less keeps it shown.
 */
package app.compose.lambdas

data class CuteNotifyModel(
  val id: Long,
  val title: String,
  val subtitle: String?,
  val amount: String? = null,
  val type: MessageLevel,
  val autoDismissMs: Long,
  val code: String? = null,
  val primaryLabel: String? = null,
  val primaryAction: String? = null,
  val secondaryLabel: String? = null,
)
