package app.ads

import kotlinx.coroutines.flow.Flow

/**
 * Watches the device's default network.
 */
interface ConnectivityObserver {
    fun observe(): Flow<ConnectivityState>
}
