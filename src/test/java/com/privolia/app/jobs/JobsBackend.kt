package com.privolia.app.jobs

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import api.ApiServiceImpl
import app.ads.AdPolicy
import app.cache.CacheStore
import androidx.test.core.app.ApplicationProvider
import app.config.BackendSettings
import app.config.PayloadEncryptor
import com.google.firebase.auth.FirebaseAuth
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL

/** The replacement backend started in-process, with the app's settings pointed at it. */
class JobsBackend {
    val backend = Backend(0).start()
    val context = ApplicationProvider.getApplicationContext<Application>()

    init {
        // The ads config that an earlier test fetched is served for 30 s: each test fetches its own.
        AdPolicy.cachedAdsConfig = null
        BackendSettings.apiBaseUrl = backend.baseUrl()
        PayloadEncryptor.rsaPublicKeyPem = backend.publicKeyPem()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    /** Signs in the way the app does: the login post, then the Firebase Auth stand-in with the custom token. */
    fun signIn(username: String, password: String) {
        val con = URL(backend.baseUrl() + "api/auth/login").openConnection() as HttpURLConnection
        con.requestMethod = "POST"
        con.doOutput = true
        con.outputStream.use { it.write(JSONObject().put("username", username).put("password", password).toString().toByteArray()) }
        FirebaseAuth.getInstance().signInWithCustomToken(JSONObject(con.inputStream.bufferedReader().readText()).getString("customToken"))
    }

    /** The signed-in user's ID token from the Firebase Auth stand-in. */
    fun idToken(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    /** Runs the main looper until the condition holds (the view models work on viewModelScope). */
    fun await(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }
}

/** The job tests' common part: the backend started in-process, the app's cache and API service, and the stop. */
abstract class JobTest {
    protected val server = JobsBackend()
    protected val backend = server.backend
    protected val cache = CacheStore()
    protected val api = ApiServiceImpl(cache)

    @After
    fun stop() = backend.stop()
}
