package offers

import app.ads.ConnectivityObserver

/**
 * The network watcher that FactoryProvider hands to the view models as their ConnectivityObserver
 * (FlowSource implements it).
 */
interface OffersSource : ConnectivityObserver
