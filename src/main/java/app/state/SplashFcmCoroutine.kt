/*
 * Splash screen extensions that subscribe the device to four Firebase messaging topics, record
 * that in preferences, and then hand off to startup routing.
 */
package app.state

import com.google.firebase.messaging.FirebaseMessaging
import com.privolia.app.compose.viewmodel.SplashViewModel

suspend fun SplashViewModel.subscribeToFcmTopics() {
    try {
        val messaging = FirebaseMessaging.getInstance()
        messaging.subscribeToTopic("all_topic")
        messaging.subscribeToTopic("all_users")
        messaging.subscribeToTopic("all")
        messaging.subscribeToTopic("platform_updates")
        // The flag is written only when none of the four subscribe calls threw; any exception
        // skips it silently.
        prefs.edit().putBoolean("isFCMSubscribed", true).apply()
    } catch (_: Exception) {
        // Subscription failures are ignored.
    }
}

suspend fun SplashViewModel.routeStartupAfterFcm() {
    routeStartup()
}
