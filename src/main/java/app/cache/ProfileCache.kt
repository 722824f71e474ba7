/*
 * Combines profile, account settings and system config; `CacheStore` holds it in `profileCache`,
 * which `clearAll` clears.
 */
package app.cache

import com.privolia.app.models.AccountSettingsResponse
import com.privolia.app.models.SystemConfigResponse
import com.privolia.app.models.UserProfileResponse

data class ProfileCache(
    val userProfile: UserProfileResponse,
    val accountSettings: AccountSettingsResponse,
    val systemConfig: SystemConfigResponse
)
