/*
 * Runs a splash screen that shows an animated logo, asks once for notification permission, and
 * then moves on to another screen or shows a blocking dialog based on the view model's state. The
 * effect at 166 starts the status check and the permission flow. The effect at 177 reruns whenever
 * the state or the permission flag changes, and it either raises the dialog flag or fades the logo
 * out and navigates. The dialog flag is shared with the scaffold body, which picks the update
 * dialog or the error dialog from the current state. A lifecycle observer repeats the status check
 * on resume while an upgrade is pending.
 */
package app.compose.lambdas2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.privolia.app.R
import com.privolia.app.compose.viewmodel.SplashViewModel
import modal.EnterpriseDialog as AppDialog
import app.compose.components.AppScaffold
import theme.appAccent
import theme.appBackground
import theme.appSurfaceOverlay
import theme.appTextSecondary
import app.state.HomeDestination
import app.state.MaintenanceState
import app.state.NavigateToLanguage
import app.state.NavigateToOffline
import app.state.SplashError
import app.state.SplashIdle
import app.state.SplashReady
import app.state.TutorialDestination
import app.state.UpgradeRequired

// Compose Splash Screen Implementation
val defaultFlag = 0

/**
 * Used as the scaffold's container colour at 210.
 */
val backgroundColor = appBackground
/**
 * Copy of the overlay colour with its alpha set to 0.95.
 */
val surfaceOverlayStyle = appSurfaceOverlay.copy(alpha = 0.95f)
val brandColor = appAccent
val textSecondaryColor = appTextSecondary

@Composable
fun ErrorDialog(
    title: String,
    message: String,
    retryButtonText: String,
    onRetry: () -> Unit
) {
    // The empty dismiss handler ignores dismiss requests, so the dialog stays up until its button
    // callback changes the state.
    AppDialog(onDismissRequest = {}) {
        AuthDialogContent2(
            title = title,
            message = message,
            buttonText = retryButtonText,
            onConfirm = onRetry,
            kind = 1
        )(this)
    }
}

@Composable
fun UpdateAppDialog(
    title: String,
    message: String,
    retryButtonText: String,
    onRetry: () -> Unit
) {
    // The dialog can't be dismissed from outside; only the button's callback does anything.
    AppDialog(onDismissRequest = {}) {
        AuthDialogContent2(
            title = title,
            message = message,
            buttonText = retryButtonText,
            onConfirm = onRetry,
            kind = 0
        )(this)
    }
}

@Composable
fun SplashScreen(
    windowSizeClass: WindowSizeClass,
    onNavigateToHome: () -> Unit,
    action: (() -> Boolean)?,
    onNavigateToAuth: () -> Unit,
    onNavigateOnboarding: (() -> Unit)?,
    onNavigateToLanguage: () -> Unit = {},
    model: SplashViewModel = hiltViewModel()
) {
    val state by model.uiState.collectAsState()
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current // Use Compose's UriHandler for browser actions
    val sharedPref = remember {
        context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }
    rememberCoroutineScope()

    // Becomes true once the permission is granted, was asked for before, or the request returns.
    // Navigation away from the splash waits on it.
    val permissionHandled = remember { mutableStateOf(false) }

    // Set by the navigation effect for the blocking states; only the error dialog's Retry sets it
    // back to false.
    val showDialog = remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Back leaves the app while a blocking dialog state is shown
    BackHandler(enabled = state is SplashError || state is UpgradeRequired) {
        (context as? Activity)?.finish()
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME && state is UpgradeRequired) {
                model.checkAppStatus()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    val isNotificationPermissionGranted = remember {
        // Below API 33 no runtime prompt exists, so the permission counts as granted. The value is
        // computed once and not refreshed.
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
    }

    // Check if we have already requested the permission
    val isNotificationPermissionRequested = remember {
        sharedPref.getBoolean("notification_permission_requested", false)
    }

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { _ ->
        with(sharedPref.edit()) {
            // The flag is stored whether the user grants or denies, so the prompt is not launched
            // again on later starts and the answer never blocks navigation.
            putBoolean("notification_permission_requested", true)
            apply()
        }
        permissionHandled.value = true
    }

    // Starts fully opaque; it is only animated to 0 just before going home or to sign-in.
    val alpha = remember { Animatable(1f) }

    LaunchedEffect(Unit) {
        model.checkAppStatus()
        if (isNotificationPermissionGranted || isNotificationPermissionRequested) {
            permissionHandled.value = true
        } else {
            // The permission hasn't been requested before, so launch the request.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Animation and navigation
    LaunchedEffect(state, permissionHandled.value) {
        // Example: if SplashReady arrives while the permission dialog is still open, nothing
        // happens. Once the result sets the flag, this effect restarts and the fade and navigation
        // run. If the state changes during a fade, the running effect is cancelled and that
        // navigation is skipped.
        when (state) {
            is SplashError, is UpgradeRequired, is MaintenanceState, NavigateToOffline -> {
                showDialog.value = true
            }

            // Language navigation does not wait for the permission flag.
            NavigateToLanguage -> onNavigateToLanguage()

            // Nothing happens when no onboarding callback was passed.
            TutorialDestination -> if (permissionHandled.value) onNavigateOnboarding?.invoke()

            is SplashReady -> {
                if (permissionHandled.value) {
                    // Suspends until the fade finishes, so navigation follows the fully faded
                    // logo.
                    alpha.animateTo(0f)
                    onNavigateToHome()
                }
            }

            // A profile that could not be loaded leads to the sign-in as well.
            is SplashIdle, HomeDestination -> {
                if (permissionHandled.value) {
                    alpha.animateTo(0f)
                    // Onboarding is chosen only when `action` returns true and an onboarding
                    // callback exists; a null `action`, a false result or a missing callback all
                    // lead to the sign-in.
                    if (action?.invoke() == true && onNavigateOnboarding != null) {
                        onNavigateOnboarding()
                    } else {
                        onNavigateToAuth()
                    }
                }
            }

            else -> Unit
        }
    }

    AppScaffold(containerColor = backgroundColor) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            AppLogo(
                modifier = Modifier.graphicsLayer { this.alpha = alpha.value }
            )
        }

        if (showDialog.value) {
            // The flag alone is not enough: a dialog appears only while the state is still one of
            // these cases, so a later state hides it.
            when (state) {
                is UpgradeRequired -> {
                    UpdateAppDialog(
                        title = "Update Available",
                        message = "We're now updated with something exciting and\n important. Update and enjoy the app",
                        retryButtonText = "Update",
                        onRetry = {
                            uriHandler.openUri("market://details?id=${context.packageName}")
                        }
                    )
                }

                is SplashError, is MaintenanceState, NavigateToOffline -> {
                    // Null for SplashError and NavigateToOffline, which then get the generic title
                    // and message below.
                    val maintenance = state as? MaintenanceState
                    ErrorDialog(
                        title = if (maintenance != null) "Under maintenance" else "Something went wrong",
                        message = maintenance?.message ?: "Please check your connection and try again",
                        retryButtonText = "Retry",
                        onRetry = {
                            showDialog.value = false
                            model.checkAppStatus()
                        }
                    )
                }

                else -> Unit
            }
        }
    }
}

@Composable
private fun AppLogo(
    modifier: Modifier
) {
    // Loads the logo animation from a raw resource; the composition is null until it has loaded.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.logo))
    // Plays the animation once at 0.3 speed; after that, progress stays at the end frame.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        speed = 0.3f,
        iterations = 1
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
    )
}
