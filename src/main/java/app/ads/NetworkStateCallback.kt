/*
 * Forwards ConnectivityManager network callbacks into a ProducerScope as ConnectivityState values,
 * one value for each callback received.
 */
package app.ads

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class NetworkStateCallback(
    private val producerScope: ProducerScope<ConnectivityState>
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // send is a suspending call and this override is not, so each event is sent from its own
        // coroutine launched in the producer scope.
        producerScope.launch {
            producerScope.send(ConnectivityState.Available)
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        // maxMsToLive is not forwarded; only the Losing state reaches the channel.
        super.onLosing(network, maxMsToLive)
        producerScope.launch {
            producerScope.send(ConnectivityState.Losing)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        producerScope.launch {
            producerScope.send(ConnectivityState.Lost)
        }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        producerScope.launch {
            producerScope.send(ConnectivityState.Unavailable)
        }
    }
}
