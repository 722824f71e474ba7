package offers

import kotlinx.coroutines.flow.Flow

/**
 * The network watcher that FactoryProvider hands to the view models as their ConnectivityObserver
 * (FlowSource implements it).
 */
interface OffersSource {
    fun observe(): Flow<*>
}
