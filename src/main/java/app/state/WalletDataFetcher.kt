/*
 * Fetches the redeem screen's withdrawal methods and wallet banners through the view model's api.
 * Each call builds a JSON body with its action name plus the token, device ids and VPN and
 * SSL-proxy flags. Both calls return nullable responses and catch no exceptions.
 */
package app.state

import android.app.Application
import com.privolia.app.compose.viewmodel.RedeemViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import com.privolia.app.models.GetWalletBannersResponse
import com.privolia.app.models.WithdrawalMethodsResponse

internal class WalletDataFetcher(
    private val viewModel: RedeemViewModel,
    private val app: Application,
    private val idToken: String,
    private val deviceId: String,
    private val deviceToken: String,
    private val isVpn: Boolean,
    private val isSslProxy: Boolean,
) {

    suspend fun fetchWithdrawalMethods(): WithdrawalMethodsResponse? {
        val request = JSONObject()
        request.put("action", "getWithdrawalMethods")
        request.put("idToken", idToken)
        request.put("deviceID", deviceId)
        request.put("deviceToken", deviceToken)
        request.put("isVpn", isVpn)
        request.put("isSslProxy", isSslProxy)
        // Withdrawal methods are requested on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            viewModel.api.requestWithdrawalMethods(app, request)
        }
    }

    suspend fun fetchWalletBanners(): GetWalletBannersResponse? {
        val request = JSONObject()
        request.put("action", "getWalletBanners")
        request.put("idToken", idToken)
        request.put("deviceID", deviceId)
        request.put("deviceToken", deviceToken)
        request.put("isVpn", isVpn)
        request.put("isSslProxy", isSslProxy)
        // No dispatcher switch here, so this request runs on whatever context the caller uses.
        return viewModel.api.requestWalletBanners(app, request)
    }
}
