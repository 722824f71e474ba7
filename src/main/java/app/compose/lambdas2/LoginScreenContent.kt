package app.compose.lambdas2

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.components.AppColors
import app.compose.lambdas.EnterpriseButton
import app.compose.screens.ComposableSectionLambda
import app.config.StringBundle
import app.state.AccountDeletedResult
import app.state.AccountLimitReached
import app.state.ActionResult
import app.state.LoginState
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The login screen's scaffold content, the role of the left-out LoginScreenContent.java (Java can't
 * write its value-class-mangled calls, ModalBottomSheet-dYc4hso and getTransparent-0d7_KjU): the
 * login body first, then, each on its own condition, the terms sheet, the terms page, the
 * account-limit dialog and the account-deleted dialog, in that order. [onGoogleSignIn] starts Play
 * services' Google sign-in through the screen's launcher.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreenContent(
    paddingValues: PaddingValues,
    alphaState: State<Float>,
    sheetState: SheetState,
    strings: StringBundle,
    viewModel: LoginViewModel,
    scope: CoroutineScope,
    context: Context,
    onGoogleSignIn: () -> Unit,
    pagerState: PagerState,
    padding: Float,
    enabled: Boolean,
    uiState: State<ActionResult>,
    referral: MutableState<String>,
    signingIn: MutableState<Boolean>,
    showSheet: MutableState<Boolean>,
    lottieState: LottieAnimationState,
    composition: LottieCompositionResult,
    showTos: MutableState<Boolean>
) {
    val focusManager = LocalFocusManager.current
    // A tap outside the fields clears the focus, closing the keyboard.
    Box(
        Modifier.padding(paddingValues).graphicsLayer { alpha = alphaState.value }
            .pointerInput(Unit) { detectTapGestures { focusManager.clearFocus() } }.fillMaxSize()
    ) {
        LoginOverlayContent(pagerState, padding, enabled, strings, uiState, referral, signingIn, showSheet, lottieState, composition)
    }

    if (showSheet.value) {
        ModalBottomSheet(onDismissRequest = { showSheet.value = false }, sheetState = sheetState, containerColor = Color.Transparent) {
            LoginTermsSheet(padding, strings, scope, context, viewModel, onGoogleSignIn, showSheet, showTos, signingIn, referral)
        }
    }

    // The terms page's close goes back to the terms sheet.
    if (showTos.value) {
        TermsPage("https://api.terms.example/?page=terms&ref=PROMOVIP", strings.detailsLinkText, strings.closeLabel) {
            showTos.value = false
            showSheet.value = true
        }
    }

    (uiState.value as? AccountLimitReached)?.let {
        AccountLimitDialog(it, onDismiss = { viewModel.loginState.value = LoginState.Idle }) {
            scope.launch { signInWithGoogleEffect(context, viewModel, onGoogleSignIn, signingIn, referral) }
        }
    }

    // A new account: signed out of the deleted one, the Google sign-in starts again.
    (uiState.value as? AccountDeletedResult)?.let {
        AccountDeletedDialog(it, onDismiss = { viewModel.loginState.value = LoginState.Idle }) {
            runCatching { FirebaseAuth.getInstance().signOut() }
            viewModel.loginState.value = LoginState.Idle
            onGoogleSignIn()
        }
    }
}

/** The terms sheet: the terms, their page, and the agreement that starts the Google sign-in. */
@Composable
private fun LoginTermsSheet(
    padding: Float,
    strings: StringBundle,
    scope: CoroutineScope,
    context: Context,
    viewModel: LoginViewModel,
    onGoogleSignIn: () -> Unit,
    showSheet: MutableState<Boolean>,
    showTos: MutableState<Boolean>,
    signingIn: MutableState<Boolean>,
    referral: MutableState<String>
) {
    val submit = remember(viewModel, onGoogleSignIn) {
        LoginSubmitAction(scope, context, viewModel, onGoogleSignIn, showSheet, referral, signingIn)
    }
    val termsLink = remember(strings) { ComposableSectionLambda(strings, showTos, 2) }
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(AppColors.surface, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .padding(horizontal = padding.dp, vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(strings.termsDetails, color = AppColors.onSurface, textAlign = TextAlign.Center)
        termsLink(null)
        Spacer(Modifier.height(20.dp))
        EnterpriseButton(text = strings.agreeLabel, onClick = submit, modifier = Modifier.fillMaxWidth().height(52.dp))
    }
}

/** A web page over the screen with its title and a close button. */
@Composable
private fun TermsPage(url: String, title: String, closeLabel: String, onClose: () -> Unit) {
    Dialog(onDismissRequest = onClose, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(Modifier.fillMaxSize().background(AppColors.surface)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text(title, style = MaterialTheme.typography.titleMedium, color = AppColors.onSurface, modifier = Modifier.padding(start = 8.dp))
                IconButton(onClick = onClose) { Icon(Icons.Default.Close, contentDescription = closeLabel) }
            }
            AndroidView(factory = {
                WebView(it).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    loadUrl(url)
                }
            }, modifier = Modifier.fillMaxSize())
        }
    }
}
