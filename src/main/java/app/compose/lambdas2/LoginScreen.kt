package app.compose.lambdas2

import androidx.activity.compose.BackHandler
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
    state.value = value
}

fun setShown(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Username and password sign-in through LoginViewModel.signIn, carrying the referral code the
 * route passes (editable, optional). onLoggedIn runs once the state says signed in.
 */
@Composable
fun LoginScreen(
    windowSizeClass: WindowSizeClass,
    onLoggedIn: () -> Unit,
    onBack: () -> Unit,
    referralCode: String?,
    viewModel: LoginViewModel?
) {
    val model = viewModel ?: hiltViewModel()
    val state by model.state.collectAsState()
    val strings = LocalStrings.current
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val code = remember { mutableStateOf(referralCode.orEmpty()) }

    BackHandler { onBack() }
    LaunchedEffect(state) { if (state is LoginState.Success) onLoggedIn() }

    AppScaffold(containerColor = AppColors.surface) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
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
            Spacer(Modifier.height(12.dp))
            OutlinedTextField(value = code.value, onValueChange = { code.value = it },
                label = { Text(strings.emailPlaceholder) }, singleLine = true, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(20.dp))
            EnterpriseButton(
                text = strings.submitLabel,
                onClick = { model.signIn(username.value, password.value, code.value) },
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = state !is LoginState.Loading && username.value.isNotBlank() && password.value.isNotEmpty()
            )
            Spacer(Modifier.height(12.dp))
            Text(strings.loginMessage, color = AppColors.neutral, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center)
        }
    }
}
