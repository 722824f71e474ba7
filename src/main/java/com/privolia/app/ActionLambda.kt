/*
 * Packs five different UI callbacks into one no-argument function object, with the behaviour
 * chosen by an integer variant that the secondary constructor fixes. The four payload slots are
 * untyped, and invoke casts them back according to that variant, so each constructor must stay
 * paired with its branch for the casts to hold. Every variant shares the Boolean toggleState and
 * sets or clears it as part of its work. The five jobs are Google or browser sign-in, gated route
 * navigation, copying a user id, resetting a redeem flow, and handing notification navigation to
 * ComposeMainActivity.
 */
package com.privolia.app

import app.ads.AdCooldownGate
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.privolia.app.compose.navigation.Screen
import com.privolia.app.compose.viewmodel.LoginViewModel
import com.privolia.app.compose.viewmodel.RedeemViewModel
import app.config.StringBundle
import home.navigateToRoute
import kotlin.jvm.internal.Ref
import androidx.activity.compose.ManagedActivityResultLauncher
import app.compose.lambdas2.GoogleSignInListener
import login.SignInFallback
import login.findActivity
import login.launchBrowserSignIn
import app.compose.lambdas.MessageLevel
import notify.NotificationQueue
import app.compose.screens.ProfileDisplayData

/**
 * Private so that variant can only come from a secondary constructor; a direct call could pair a
 * variant with payloads of the wrong types and make invoke throw ClassCastException.
 */
class ActionLambda private constructor(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val toggleState: MutableState<Boolean>
) : () -> Any? {

    constructor(
        first: Context,
        second: LoginViewModel,
        toggleState: MutableState<Boolean>,
        third: MutableState<String>,
        fourth: ManagedActivityResultLauncher<android.content.Intent, androidx.activity.result.ActivityResult>
    ) : this(1, first, second, third, fourth, toggleState)

    constructor(
        first: RedeemViewModel,
        toggleState: MutableState<Boolean>,
        second: MutableIntState,
        third: MutableState<Any?>,
        fourth: MutableState<Any?>
    ) : this(4, first, second, third, fourth, toggleState)

    /**
     * The parameters arrive with third before second, but the delegation puts them back in slot
     * order, so invoke still reads the NavHostController from third and the MutableState from
     * second.
     */
    constructor(
        first: String,
        toggleState: MutableState<Boolean>,
        third: NavHostController,
        second: MutableState<Any?>,
        fourth: MutableLongState
    ) : this(2, first, second, third, fourth, toggleState)

    constructor(
        first: Ref.ObjectRef<*>,
        second: ComposeMainActivity,
        third: NavHostController,
        toggleState: MutableState<Boolean>,
        fourth: MutableLongState
    ) : this(0, first, second, third, fourth, toggleState)

    constructor(
        first: ProfileDisplayData,
        second: ClipboardManager,
        third: NotificationQueue?,
        fourth: StringBundle,
        toggleState: MutableState<Boolean>
    ) : this(3, first, second, third, fourth, toggleState)

    /**
     * Returns Unit from every branch except variant 0, which returns whatever
     * navigateFromNotification gives.
     */
    override fun invoke(): Any? {
        when (variant) {
            0 -> { return ComposeMainActivity.navigateFromNotification(first as Ref.ObjectRef<*>, second as ComposeMainActivity, third as NavHostController, toggleState, fourth as MutableLongState) }
            
            1 -> {
                val context = first as Context
                val vm = second as LoginViewModel
                val inputState = third as MutableState<String>
                val launcherCallback = fourth as ManagedActivityResultLauncher<android.content.Intent, *>

                // Without an Activity neither Google sign-in nor the browser fallback can start,
                // so the toggle is cleared and an error is shown instead.
                val activity = context.findActivity()
                if (activity == null) {
                    toggleState.value = false
                    vm.showError("Activity context not found.")
                    return Unit
                }
                // If the availability check throws, it counts as unavailable, which sends the flow
                // down the browser path.
                val googleApiAvailability = runCatching {
                    GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                }.getOrDefault(false)

                if (googleApiAvailability) {
                    try {
                        val webClientId = context.getString(R.string.default_web_client_id)
                        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(webClientId)
                            .requestEmail()
                            .requestProfile()
                            .build()
                        val client = GoogleSignIn.getClient(context, gso)
                        // Signing out first clears any cached account; GoogleSignInListener gets
                        // the launcher, client, activity, view model and both states, and runs
                        // when the sign-out task completes, whether or not it succeeded.
                        client.signOut().addOnCompleteListener(
                            GoogleSignInListener(launcherCallback, client, activity, vm, inputState, toggleState)
                        )
                    } catch (_: Exception) {
                        // Any exception while building the options or client falls back to browser
                        // sign-in with the current input text, passing 6 here against 5 on the
                        // unavailable path.
                        launchBrowserSignIn(activity, vm, inputState.value, SignInFallback(toggleState, 6))
                    }
                } else { launchBrowserSignIn(activity, vm, inputState.value, SignInFallback(toggleState, 5)) }
            }

            2 -> {
                val route = first as String
                // Presses are ignored entirely while AdCooldownGate reports a visible overlay or
                // an active cooldown.
                if (!AdCooldownGate.isOverlayVisible() && !AdCooldownGate.isCoolingDown()) {
                    // An open toggle is only closed. On Home with the toggle closed, one press
                    // opens it and the next press closes it.
                    if (toggleState.value) {
                        toggleState.value = false
                    } else {
                        val screen = Screen.Home
                        // Any route other than Home's is handed to navigateToRoute together with
                        // Home's route.
                        if (route != screen.route) {
                            navigateToRoute(route, third as NavHostController, second as MutableState<Any?>, fourth as MutableLongState, screen.route)
                        } else {
                            toggleState.value = true
                        }
                    }
                }
            }
            
            3 -> {
                val userData = first as ProfileDisplayData
                val clipboardManager = second as ClipboardManager
                val outlineColor = third as NotificationQueue?
                val copiedMessage = fourth as StringBundle

                // Without a user id nothing is copied, the toggle is left alone and no message is
                // posted.
                if (userData.hasUserId) {
                    clipboardManager.setText(
                        AnnotatedString(
                            userData.userId
                        )
                    )
                    // The success message, taken from the StringBundle, is posted only when a
                    // NotificationQueue was supplied.
                    toggleState.value = true
                    outlineColor?.post(copiedMessage.text, MessageLevel.SUCCESS)
                }
            }

            else -> {
                val vm = first as RedeemViewModel
                val stepState = second as MutableIntState
                val errorState = third as MutableState<Any?>
                val pendingState = fourth as MutableState<Any?>

                // Returns the redeem flow to its start: the toggle is closed, the view model is
                // reset, the step goes back to 1 and both held values are cleared to null.
                toggleState.value = false
                vm.reset()
                stepState.intValue = 1
                errorState.value = null
                pendingState.value = null
            }
        }
        return Unit
    }
}
