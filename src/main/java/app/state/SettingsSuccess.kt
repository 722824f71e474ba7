/*
 * Success state of the profile screen, where every field is optional or defaulted, so a bare
 * SettingsSuccess() has no profile, settings or diagnostics yet and no editing or delete dialog
 * open.
 */
package app.state

import cache.CacheSummary
import app.cache.NetworkDiagnosticsSnapshot

import com.privolia.app.models.AccountSettings
import com.privolia.app.models.NotificationInboxSummary
import com.privolia.app.models.SystemConfig
import com.privolia.app.models.UserProfile

data class SettingsSuccess(
    val profile: UserProfile? = null,
    val accountSettings: AccountSettings? = null,
    val systemConfig: SystemConfig? = null,
    val notificationSummary: NotificationInboxSummary? = null,
    val cacheDiagnostics: CacheSummary? = null,
    val networkDiagnostics: NetworkDiagnosticsSnapshot? = null,
    val sessionDiagnostics: SessionDiagnostics? = null,
    val runtimePolicyDiagnostics: RuntimePolicyDiagnostics? = null,
    val message: String? = null,
    val isEditingProfile: Boolean = false,
    val isEditingEmail: Boolean = false,
    val showDeleteAccountDialog: Boolean = false,
    val isLoading: Boolean = true,
    val isRefreshing: Boolean = false
) : ProfileState()
