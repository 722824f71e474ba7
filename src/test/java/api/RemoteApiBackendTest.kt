/*
 * Runs ApiServiceImpl against a Backend server that each test instance starts. Setup points
 * BackendSettings and PayloadEncryptor at that server and makes Robolectric report Wi-Fi on the
 * active network. The first test seeds a user's ledger and checks that the system config and the
 * signed-in profile reflect it, and that an unknown token comes back as 401. The second test uses
 * the cache store's request diagnostics to check which failure statuses are retried. Each test
 * stops its server afterwards.
 */
package api

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheStore
import app.config.BackendSettings
import app.config.PayloadEncryptor
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.Backend
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteApiBackendTest {
    /**
     * JUnit creates a class instance per test method, so each test gets its own started server,
     * which stop() shuts down.
     */
    private val backend = Backend(0).start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val api = ApiServiceImpl(CacheStore())

    @Before
    fun pointAppAtBackend() {
        // Both settings are shared globals, so they are set again before each test to this
        // instance's server address and public key.
        BackendSettings.apiBaseUrl = backend.baseUrl()
        PayloadEncryptor.rsaPublicKeyPem = backend.publicKeyPem()
        // Gives the active network Wi-Fi transport, so code reading its capabilities sees a
        // connection under Robolectric.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    }

    @After
    fun stop() = backend.stop()

    /** Signs in the way the app does: the login post, then the Firebase Auth stand-in with the custom token. */
    private fun signIn(username: String, password: String): String {
        // Posts the credentials as a JSON body; the reply's customToken goes to FirebaseAuth, and
        // the current user's ID token is what the profile call takes.
        val con = URL(backend.baseUrl() + "api/auth/login").openConnection() as HttpURLConnection
        con.requestMethod = "POST"
        con.doOutput = true
        con.outputStream.use { it.write(JSONObject().put("username", username).put("password", password).toString().toByteArray()) }
        val reply = JSONObject(con.inputStream.bufferedReader().readText())
        FirebaseAuth.getInstance().signInWithCustomToken(reply.getString("customToken"))
        // getIdToken(false) does not force a refresh, and reading result directly requires the
        // task to have completed already.
        return FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!
    }

    @Test
    fun systemConfigAndProfileComeFromTheBackendState() = runBlocking {
        val user = backend.addUser("ana", "secret", "Ana")
        // Ledger of +150 then -40: the profile should show coins 110 (150 - 40) and totalEarnings
        // 150, so the withdrawal does not reduce earnings.
        user.credit(150, "offer", "First offer")
        user.credit(-40, "withdrawal", "Gift card")
        backend.latestVersionCode = 3
        // Passes null for the ID token, and the success status shows the config call works without
        // a signed-in user.
        val config = api.getSystemConfig(context, null, "dev-1", "tok-1", false, false, false)
        assertEquals("success", config.getString("status"))
        assertTrue(config.getJSONObject("update").getBoolean("required"))

        val idToken = signIn("ana", "secret")
        val profile = api.getUserProfile(context, idToken, "dev-1", "tok-1", false, false, false)
        val profileUser = profile.getJSONObject("user")
        assertEquals(user.uid, profileUser.getString("uid"))
        assertEquals(110, profileUser.getLong("coins"))
        assertEquals(150, profileUser.getLong("totalEarnings"))
        // A token the backend never issued yields a JSON reply carrying statusCode 401, not a
        // thrown exception.
        assertEquals(401, api.getUserProfile(context, "ct.forged", "dev-1", "tok-1", false, false, false).getInt("statusCode"))
    }

    @Test
    fun a503IsRetriedAnd400IsNot() = runBlocking {
        // failNext(503, 1) fails only the next request, so one retry succeeds and the last
        // recorded request shows 2 attempts.
        backend.failNext(503, 1)
        assertEquals("success", api.getSystemConfig(context, null, null, null, false, false, false).getString("status"))
        assertEquals(2, api.cacheStore.networkDiagnostics.recentRequests.last().attempts)

        // A 400 reaches the caller after a single attempt, with its code in statusCode.
        backend.failNext(400, 1)
        assertEquals(400, api.getSystemConfig(context, null, null, null, false, false, false).getInt("statusCode"))
        assertEquals(1, api.cacheStore.networkDiagnostics.recentRequests.last().attempts)
    }
}
