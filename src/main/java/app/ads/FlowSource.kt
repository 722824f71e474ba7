/*
 * Turns ConnectivityManager's default-network callbacks into a cold Flow: each collector registers
 * its own NetworkStateCallback, which is handed the flow's producer scope to send states into.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the default network's state changes while collected.
 */
class FlowSource(context: Context) : offers.OffersSource {
    val connectivity: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    override fun observe(): Flow<ConnectivityState> = callbackFlow {
        val networkStateCallback = NetworkStateCallback(this)
        connectivity.registerDefaultNetworkCallback(networkStateCallback)
        // awaitClose keeps the flow open until the collector cancels, then unregisters that same
        // callback.
        awaitClose { connectivity.unregisterNetworkCallback(networkStateCallback) }
    }
}
