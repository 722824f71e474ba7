/*
 * Runs splash setup in order: it loads settings, starts the FCM topic subscription without waiting
 * for it, then either requests the notification permission or marks the app ready.
 */
package app.compose.lambdas2

import android.content.SharedPreferences
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import com.privolia.app.compose.viewmodel.SplashViewModel
import app.state.subscribeToFcmTopics
import androidx.activity.compose.ManagedActivityResultLauncher
import kotlinx.coroutines.launch

internal suspend fun SplashSetupCoroutine(
    splashViewModel: SplashViewModel,
    isFirstLaunch: Boolean,
    notificationPermissionGranted: Boolean,
    sharedPreferences: SharedPreferences,
    notificationPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    appReadyState: MutableState<Boolean>
) {

    splashViewModel.loadSettings()
    // The subscription is launched rather than awaited, so the permission check is not delayed. It
    // is tied to the view model's scope, not the caller's.
    splashViewModel.viewModelScope.launch {
        splashViewModel.subscribeToFcmTopics()
    }
    // Request notification permission on Android 13+ and remember that it was requested
    if (!notificationPermissionGranted && !isFirstLaunch && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The flag is stored before the request is launched. This branch does not set
        // appReadyState.
        sharedPreferences.edit { putBoolean("notification_permission_requested", true) }
        notificationPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
    } else {
        // Reached when permission is already granted, on first launch, or below API 33.
        appReadyState.value = true
    }
}
