package app.ads

/**
 * Network state as reported by ConnectivityManager's default-network callback.
 */
enum class ConnectivityState {
    Available,
    Losing,
    Lost,
    Unavailable
}
