/*
 * Drives the messaging service directly against a local stub backend. The first test feeds data
 * messages and reads what the shadow NotificationManager recorded. For each event key it checks
 * the channel, the activity that the tap opens and the feature extra that the intent carries. The
 * second test points the token sync endpoint and the encryption key at the stub and signs in. It
 * then waits for a new messaging token, together with the device id, to reach the stub user's
 * record.
 */
package com.privolia.app

import android.app.NotificationManager
import android.content.Context
import app.config.BackendSettings
import app.config.DeviceIdentity
import app.config.PayloadEncryptor
import app.config.SecurePrefsProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

@RunWith(RobolectricTestRunner::class)
class MyFirebaseServiceTest {
    /**
     * Started for each test instance, since JUnit creates one instance per test, and stopped in
     * stop(), so each test talks to its own backend.
     */
    private val backend = Backend(0).start()
    private val service = Robolectric.setupService(MyFirebaseService::class.java)

    @After
    fun stop() = backend.stop()

    @Test
    fun eachEventKeyPostsOnItsChannelWithItsFeature() {
        for (key in listOf("withdrawal_completed", "support_ticket_resolved")) {
            // The title repeats the event key, so the posted notification can be looked up by it
            // below.
            service.onMessageReceived(RemoteMessage.Builder("app@fcm.example").addData("eventKey", key).addData("title", key).build())
            Thread.sleep(5)
        }
        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.associateBy { it.extras.getString("android.title") }
        for ((key, channelAndFeature) in mapOf("withdrawal_completed" to ("wallet_activity" to "transaction_history"),
                "support_ticket_resolved" to ("support_updates" to "support"))) {
            val notification = posted.getValue(key)
            assertEquals(channelAndFeature.first, notification.channelId)
            // The content intent's saved intent must target ComposeMainActivity and carry the
            // event's feature under notificationFeature.
            val intent = shadowOf(notification.contentIntent).savedIntent
            assertEquals(ComposeMainActivity::class.java.name, intent.component!!.className)
            assertEquals(channelAndFeature.second, intent.getStringExtra("notificationFeature"))
        }
    }

    @Test
    fun newTokenReachesTheBackend() {
        BackendSettings.tokenSyncUrl = backend.baseUrl()
        PayloadEncryptor.rsaPublicKeyPem = backend.publicKeyPem()
        val user = backend.addUser("ana@example.com", "secret", "Ana")
        FirebaseAuth.getInstance().signInWithEmailAndPassword("ana@example.com", "secret")
        val idToken = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!
        DeviceIdentity.saveIdToken(SecurePrefsProvider.get(service), idToken)

        service.onNewToken("fcm-token-1")
        // The upload may land after onNewToken returns, so the check polls for up to ten seconds
        // in 50 ms steps.
        val deadline = System.currentTimeMillis() + 10_000
        while (user.fcmToken == null && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals("fcm-token-1", user.fcmToken)
        // Asked again on the same preferences, getOrCreateDeviceId must yield the id that the
        // backend recorded with the token.
        assertEquals(DeviceIdentity.getOrCreateDeviceId(SecurePrefsProvider.get(service), null), user.deviceId)
    }
}
