package app.compose.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.components.AppColors
import app.compose.components.AppScaffold
import app.compose.lambdas.EnterpriseButton
import app.config.LocalStringsKt.LocalStrings
import com.google.firebase.auth.FirebaseAuth
import com.privolia.app.compose.viewmodel.PromoCodeViewModel
import com.privolia.app.models.PromoCodeSticker
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The promo-code route: a code field and a redeem button (the backend's reply message is shown),
 * and the gift codes the view model holds (a tap fills the field). A redeemed code refreshes them.
 */
@Composable
fun PromoCodeScreen(windowSizeClass: WindowSizeClass, viewModel: PromoCodeViewModel?, onBack: () -> Unit) {
    val model = viewModel ?: hiltViewModel()
    val promo by model.promoState.collectAsState()
    val strings = LocalStrings.current
    val scope = rememberCoroutineScope()
    val code = remember { mutableStateOf("") }
    val message = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }

    // The request is the one the view model's loaders make, with the same stored device fields.
    val redeem: () -> Unit = {
        busy.value = true
        scope.launch {
            val prefs = model.preferences
            val reply = runCatching {
                val idToken = FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.await()?.token.orEmpty()
                model.api.redeemPromoCode(model.getApplication(), idToken, prefs.getString("deviceID", "").orEmpty(),
                    prefs.getString("deviceToken", "").orEmpty(), code.value, prefs.getBoolean("isVpn", false), prefs.getBoolean("isSslProxy", false))
            }.getOrNull()
            message.value = reply?.optString("message")?.ifBlank { null } ?: strings.failedLabel
            if (reply?.optString("status") == "success") {
                code.value = ""
                model.refreshPromoCodes(forceRefresh = true)
            }
            busy.value = false
        }
    }

    BackHandler { onBack() }
    AppScaffold(containerColor = AppColors.surface) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(18.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = AppColors.onSurface)
                }
                Text(strings.promoCodeTitle, style = MaterialTheme.typography.titleLarge, color = AppColors.onSurface)
            }
            Text(strings.promoCodeSubtitle, color = AppColors.neutral)
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(value = code.value, onValueChange = { code.value = it }, label = { Text(strings.promoCodeLabel) },
                singleLine = true, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(12.dp))
            EnterpriseButton(text = strings.redeemTitle, onClick = redeem, modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !busy.value && code.value.isNotBlank())
            message.value?.let { Text(it, color = AppColors.onSurface, modifier = Modifier.padding(top = 12.dp)) }
            Spacer(Modifier.height(24.dp))
            Text(strings.promoTitle, style = MaterialTheme.typography.titleMedium, color = AppColors.onSurface)
            if (promo.isLoading) CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            promo.primaryOffers.filterIsInstance<PromoCodeSticker>().forEach { sticker ->
                Column(modifier = Modifier.fillMaxWidth().clickable { code.value = sticker.code }.padding(vertical = 10.dp)) {
                    Text(sticker.code, color = AppColors.accent, style = MaterialTheme.typography.titleMedium)
                    Text("${sticker.label} · ${sticker.reward} ${strings.coinsLabel}", color = AppColors.neutral)
                }
            }
        }
    }
}
