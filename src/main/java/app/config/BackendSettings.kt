package app.config

/**
 * The backend's addresses. The defaults are the production hosts; each can be pointed elsewhere
 * with a system property of the same name (privolia.apiBaseUrl ...) or by setting the field.
 */
object BackendSettings {
    @JvmStatic var apiBaseUrl: String = System.getProperty("privolia.apiBaseUrl") ?: "https://api.sampleapp.example/"

    @JvmStatic var authBaseUrl: String = System.getProperty("privolia.authBaseUrl") ?: "https://auth.app-backend.example/"

    @JvmStatic var tokenSyncUrl: String = System.getProperty("privolia.tokenSyncUrl") ?: "https://auth.backend.example/"
}
