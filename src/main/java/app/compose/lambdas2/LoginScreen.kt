/*
 * Builds the sign-in screen and the paths that lead to a signed-in state. LoginScreen keeps the
 * form fields, the referral code and the progress, sheet and terms flags in remembered state, and
 * shares those same state objects with LoginScreenContent and the Google handlers, so a write in
 * one place shows everywhere. A Google start goes through startGoogleClient and an activity-result
 * launcher, or through launchBrowserSignIn when the client can't be made. The two dialogs turn
 * limit and deleted-account states into confirm and dismiss callbacks.
 */
package app.compose.lambdas2

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.config.CoreLocals
import app.state.AccountDeletedResult
import app.state.AccountLimitReached
import app.state.ActionInProgress
import app.state.LoginSuccess
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.auth.OAuthProvider
import com.privolia.app.GoogleSignInResultHandler
import com.privolia.app.R
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.components.AppColors
import app.compose.components.AppScaffold
import app.compose.lambdas.EnterpriseButton
import app.config.LocalStringsKt.LocalStrings
import app.state.LoginState
import com.privolia.app.compose.viewmodel.LoginViewModel

// Members of the sign-in screen's facade (LoginScreenKt) that its lambdas call: setters of the
// screen's loading, shown and signing-in flags.

fun setLoading(state: MutableState<Boolean>, value: Boolean) {
    // Writing the shared state recomposes every reader of it, including the content that received
    // the same object.
    state.value = value
}

fun setShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The sign-in: the username and password form through LoginViewModel.signIn and, below it, the
 * first commit's Google entry (LoginScreenContent: the tutorial carousel, the sheet with the
 * referral code and "Continue with Google", the terms sheet, the dialogs). Both carry the referral
 * code the route passes; onLoggedIn runs once the state says signed in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(
    windowSizeClass: WindowSizeClass,
    onLoggedIn: () -> Unit,
    onBack: () -> Unit,
    referralCode: String?,
    viewModel: LoginViewModel?
) {
    // An injected model is used as given; otherwise Hilt supplies the view model.
    val model = viewModel ?: hiltViewModel()
    // The State object itself is passed to LoginScreenContent, while state, its delegated value,
    // drives the checks in this function.
    val uiState = model.state.collectAsState()
    val state by uiState
    val strings = LocalStrings.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // The route's referral code seeds this once; because remember has no key, a later referralCode
    // does not reset edits, and the form and both Google paths read this state.
    val code = remember { mutableStateOf(referralCode.orEmpty()) }
    val signingIn = remember { mutableStateOf(false) }
    val showSheet = remember { mutableStateOf(false) }
    val showTos = remember { mutableStateOf(false) }
    // Keyed on the model, the handler is rebuilt only for a different view model; it holds the
    // same signingIn and code objects, so it reads their values at result time.
    val handler = remember(model) { GoogleSignInResultHandler(model, context, signingIn, code) }
    // Each result from the started sign-in activity is forwarded to the handler.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { handler.invoke(it) }
    // Passed down so the content can start Google sign-in without holding the launcher or the
    // handler itself.
    val startClient: () -> Unit = { startGoogleClient(context, model, signingIn, code, launcher) }
    // Starts fully transparent; the first effect below fades it to 1 over 400 ms and the content
    // reads it as a State.
    val alpha = remember { Animatable(0f) }
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    // The loading animation loops for as long as a Google sign-in is running or the state is
    // ActionInProgress, and pauses otherwise.
    val lottieState = animateLottieCompositionAsState(composition.value, isPlaying = signingIn.value || state is ActionInProgress, iterations = Int.MAX_VALUE)

    // Back presses reach onBack here instead of the default back behaviour.
    BackHandler { onBack() }
    LaunchedEffect(Unit) { alpha.animateTo(1f, tween(400)) }
    // This reruns whenever state changes; the Success type and the LoginSuccess object both count,
    // and an equal state arriving again does not call onLoggedIn twice.
    LaunchedEffect(state) { if (state is LoginState.Success || state === LoginSuccess) onLoggedIn() }

    AppScaffold(containerColor = AppColors.surface) { padding ->
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(strings.loginTitle, style = MaterialTheme.typography.headlineMedium, color = AppColors.onSurface)
                Spacer(Modifier.height(8.dp))
                Text(strings.tagline, color = AppColors.neutral, textAlign = TextAlign.Center)
                Spacer(Modifier.height(24.dp))
                (state as? LoginState.Error)?.let {
                    Text(it.message, color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp))
                }
                OutlinedTextField(value = username.value, onValueChange = { username.value = it },
                    label = { Text("Username") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(value = password.value, onValueChange = { password.value = it },
                    label = { Text("Password") }, singleLine = true, visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth())
                Spacer(Modifier.height(20.dp))
                // Disabled while Loading, with a blank username or an empty password; e.g.
                // username " " keeps it off, but password " " enables it.
                EnterpriseButton(
                    text = strings.agreeLabel,
                    onClick = { model.signIn(username.value, password.value, code.value) },
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    enabled = state !is LoginState.Loading && username.value.isNotBlank() && password.value.isNotEmpty()
                )
                Spacer(Modifier.height(12.dp))
                Text(strings.loginMessage, color = AppColors.neutral, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
            }
            // Inside the vertical scroll the content would have no height bound, so this box gives
            // it exactly one screen height.
            Box(Modifier.fillMaxWidth().height(LocalConfiguration.current.screenHeightDp.dp)) {
                // The arguments are positional, so their order must match LoginScreenContent's
                // parameters: padding, the fade, a sheet that skips the half-open state, a
                // three-page pager, then the shared states.
                LoginScreenContent(
                    padding, alpha.asState(), rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    strings, model, scope, context, startClient, rememberPagerState { 3 }, 24f, false, uiState, code,
                    signingIn, showSheet, lottieState, composition, showTos
                )
            }
        }
    }
}

/**
 * Play services' Google sign-in (the client part of the activity's Google click): the client
 * signs out, then GoogleSignInListener launches its sign-in intent, whose result
 * GoogleSignInResultHandler reads; a client that can't be made falls back to the browser flow.
 */
private fun startGoogleClient(
    context: Context,
    viewModel: LoginViewModel,
    signingIn: MutableState<Boolean>,
    referral: MutableState<String>,
    launcher: ManagedActivityResultLauncher<android.content.Intent, ActivityResult>
) {
    // Without an activity behind the context nothing starts and signingIn is left unchanged.
    val activity = CoreLocals.findActivity(context) ?: return
    try {
        // The ID token is requested for the web client id kept in resources, alongside email and
        // profile.
        val webClientId = context.getString(R.string.default_web_client_id)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(webClientId)
            .requestEmail()
            .requestProfile()
            .build()
        val client = GoogleSignIn.getClient(context, gso)
        @Suppress("UNCHECKED_CAST")
        client.signOut().addOnCompleteListener(GoogleSignInListener(launcher, client, activity, viewModel, referral, signingIn) as OnCompleteListener<Void>)
    } catch (_: Exception) {
        // Any exception while building the client or starting sign-out falls back to the browser
        // flow with the code's current value, with a lambda over signingIn as its onDone.
        launchBrowserSignIn(activity, viewModel, referral.value, BooleanStateLambda(signingIn, 6))
    }
}

/**
 * Google's sign-in in the browser, where Play services' client can't run: Firebase Auth's Google
 * provider signs in, then completeFirebaseSignIn syncs the user with the referral code. A failure
 * shows in the Google sign-in sheet; onDone clears the progress either way.
 */
fun launchBrowserSignIn(activity: Activity, viewModel: LoginViewModel, referralCode: String, onDone: () -> Any?) {
    // Firebase Auth opens the provider's sign-in from the activity, and the listeners below react
    // to its success, its failure and its completion.
    viewModel.auth.startActivityForSignInWithProvider(activity, OAuthProvider.newBuilder("google.com").build())
        .addOnSuccessListener {
            // Progress is set before the coroutine starts, so the loading animation covers the
            // whole user sync.
            viewModel.loginState.value = ActionInProgress
            // Launched in the view model's scope, so the sync keeps running even if the screen
            // leaves composition.
            viewModel.viewModelScope.launch { completeFirebaseSignIn(viewModel, referralCode) }
        }
        .addOnFailureListener { viewModel.setError("Google Sign-In failed: " + (it.localizedMessage ?: "Unknown error")) }
        .addOnCompleteListener { onDone() }
}

/** The device's account limit: the accounts already registered here, and a sign-in to one of them. */
@Composable
fun AccountLimitDialog(state: AccountLimitReached, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val strings = LocalStrings.current
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.deviceLimitTitle) },
        text = {
            Column {
                // If formatting deviceLimitDesc with maxAccounts throws, e.g. its placeholder does
                // not take an integer, the state's message is shown instead.
                Text(runCatching { strings.deviceLimitDesc.format(state.maxAccounts) }.getOrDefault(state.message))
                // The heading and the list appear only when accounts exist, with one line per
                // account in the form name (email).
                if (state.existingAccounts.isNotEmpty()) {
                    Spacer(Modifier.height(12.dp))
                    Text(strings.registeredOnDevice, style = MaterialTheme.typography.labelMedium)
                    state.existingAccounts.forEach { Text("${it.name} (${it.email})") }
                }
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(strings.existingAccountLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(strings.closeLabel) } }
    )
}

/** A permanently deleted account: the server's message, and a new account. */
@Composable
fun AccountDeletedDialog(state: AccountDeletedResult, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val strings = LocalStrings.current
    // The description is followed by a blank line and the deleted account's email.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(strings.accountDeletedTitle) },
        text = { Text(strings.accountDeletedDesc + "\n\n" + state.account.email) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(strings.createAccountLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(strings.closeLabel) } }
    )
}
