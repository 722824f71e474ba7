/*
 * Turns each incoming push message into a posted notification and keeps the device's push token
 * stored and synced. For each message it registers the channels from ChannelSpec.all and resolves
 * the title, body, channel and target feature from the message data, using fixed fallbacks. It
 * then builds a tap intent to ComposeMainActivity that carries these values and all the raw data,
 * and loads icons and an optional remote image before posting. A changed token, and the token that
 * initialize fetches at start, both go through handOn, which stores the token and starts a
 * background sync.
 */
package com.privolia.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import network.ApiClient
import app.config.SecurePrefsProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyFirebaseService : FirebaseMessagingService() {

    val channelSpecs = ChannelSpec.all

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Channels exist only from Android O onward. Creating a channel that already exists does
        // not reset the user's settings for it, so repeating this for each message keeps the
        // channels present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            channelSpecs.forEach { spec ->
                val channel = NotificationChannel(spec.id, spec.name, spec.importance).apply {
                    description = spec.description
                    enableLights(true)
                    enableVibration(true)
                    setShowBadge(true)
                }
                notificationManager.createNotificationChannel(channel)
            }
        }

        val data = message.data
        // Data fields take precedence over the notification payload. The title falls back to a
        // fixed app name, and the body falls back to empty text.
        val title = data["title"] ?: message.notification?.title ?: "Rewardhub"
        val body = data["body"] ?: message.notification?.body ?: ""
        val imageUrl = data["image"] ?: data["imageUrl"]
        val requestedChannel = data["channelId"]?.trim()
        // A requested channelId is used only if it names a known channel; otherwise the event key
        // picks one. For example, channelId foo with eventKey spin_wheel_reward gives
        // reward_alerts, and no key at all gives platform_updates.
        val channelId = when {
            !requestedChannel.isNullOrEmpty() && channelSpecs.any { it.id == requestedChannel } -> requestedChannel
            else -> channelForEventKey(data["eventKey"]?.trim())
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        
        // Milliseconds modulo 100000 gives a value from 0 to 99999. It is used as both the
        // notification id and the PendingIntent request code.
        val notificationID = (System.currentTimeMillis() % 100000).toInt()
        // A blank or missing feature is derived from the event key, with notifications as the
        // default.
        val feature = data["feature"]?.trim().orEmpty().ifEmpty {
            featureForEventKey(data["eventKey"]?.trim())
        }
        
        val intent = Intent(this, ComposeMainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("notificationFeature", feature)
            putExtra("notificationChannelId", channelId)
            putExtra("notificationEventKey", data["eventKey"])
            // The raw data is copied after the named extras, so a data key with the same name as
            // one of them overwrites it.
            for ((key, value) in data) {
                putExtra(key, value)
            }
        }

        // FLAG_IMMUTABLE is required on Android 12 and later. FLAG_UPDATE_CURRENT refreshes the
        // extras when a PendingIntent with the same request code still exists.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationID,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        
        var largeIconBitmap: Bitmap? = try {
            BitmapFactory.decodeResource(resources, R.drawable.ic_notification)
        } catch (e: Exception) { null }

        // decodeResource yields null when a resource cannot be decoded as a bitmap, so the
        // launcher icon is tried next. If both fail, no large icon is set.
        if (largeIconBitmap == null) {
            largeIconBitmap = try {
                BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
            } catch (e: Exception) { null }
        }

        var bitmap: Bitmap? = null
        // The image is downloaded before posting. Any failure leaves bitmap null, which selects
        // the text style below, and finally closes the connection in every case.
        if (!imageUrl.isNullOrEmpty()) {
            var connection: HttpURLConnection? = null
            try {
                val url = URL(imageUrl)
                connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                bitmap = input.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
            } finally {
                connection?.disconnect()
            }
        }

        // The category follows the channel: status for wallet, message for support, recommendation
        // for rewards and earn, and promo otherwise. The subtext shows the channel's display name.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_privolia_logo)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(
                when (channelId) {
                    "wallet_activity" -> NotificationCompat.CATEGORY_STATUS
                    "support_updates" -> NotificationCompat.CATEGORY_MESSAGE
                    "reward_alerts" -> NotificationCompat.CATEGORY_RECOMMENDATION
                    "earn_activity" -> NotificationCompat.CATEGORY_RECOMMENDATION
                    else -> NotificationCompat.CATEGORY_PROMO
                }
            )
            .setContentIntent(pendingIntent)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSubText(channelSpecs.find { it.id == channelId }?.name ?: "Platform Updates")
            .setChannelId(channelId)
            .setOnlyAlertOnce(false)

        if (largeIconBitmap != null) {
            builder.setLargeIcon(largeIconBitmap)
        }

        // With an image, the expanded view shows the picture with the title and with the body as
        // summary. Without one, the body becomes expandable text.
        if (bitmap != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle()
                .bigPicture(bitmap)
                .setBigContentTitle(title)
                .setSummaryText(body))
        } else {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(body))
        }

        notificationManager.notify(notificationID, builder.build())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        handOn(this, token)
    }

    companion object {
        /** Fetches the current token at start and hands it on as onNewToken does. */
        fun initialize() {
            // Empty tokens are ignored. The application instance supplies the context, since
            // initialize takes no context parameter.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                if (!token.isNullOrEmpty()) handOn(privoliaApplication.instance, token)
            }
        }

        private fun handOn(context: Context, token: String) {
            val securePrefs = SecurePrefsProvider.get(context)
            // The token is stored under fcmToken before ApiClient.refresh and the background sync
            // run.
            securePrefs.edit().putString("fcmToken", token).apply()
            ApiClient.refresh()

            // Sync the new token in the background
            CoroutineScope(Dispatchers.IO).launch { TokenSyncCoroutine().syncDeviceToken(context, token) }
        }
    }

    /**
     * Maps an event key to a channel id from ChannelSpec.all. Unknown or null keys go to
     * platform_updates.
     */
    private fun channelForEventKey(eventKey: String?): String = when (eventKey) {
        "daily_bonus_claimed",
        "spin_wheel_reward",
        "scratch_card_reward",
        "promo_code_redeemed" -> "reward_alerts"
        "withdrawal_requested",
        "withdrawal_completed",
        "withdrawal_rejected",
        "withdrawal_cancelled",
        "referral_commission_earned",
        "referral_tier_upgraded",
        "admin_coin_adjustment" -> "wallet_activity"
        "task_completed",
        "offer_completed",
        "one_step_task_completed",
        "earn_task_completed" -> "earn_activity"
        "support_ticket_created",
        "support_ticket_in_progress",
        "support_ticket_resolved",
        "support_ticket_closed" -> "support_updates"
        else -> "platform_updates"
    }

    /**
     * Maps an event key to the feature extra for ComposeMainActivity. Withdrawals and coin
     * adjustments share transaction_history, and unknown or null keys give notifications.
     */
    private fun featureForEventKey(eventKey: String?): String = when (eventKey) {
        "daily_bonus_claimed" -> "daily_bonus"
        "spin_wheel_reward" -> "spin_wheel"
        "scratch_card_reward" -> "scratch_card"
        "promo_code_redeemed" -> "promo_code"
        "withdrawal_requested",
        "withdrawal_completed",
        "withdrawal_rejected",
        "withdrawal_cancelled",
        "admin_coin_adjustment" -> "transaction_history"
        "referral_commission_earned" -> "referral_history"
        "referral_tier_upgraded" -> "referral"
        "offer_completed" -> "offerwall"
        "task_completed",
        "one_step_task_completed",
        "earn_task_completed" -> "earn"
        "support_ticket_created",
        "support_ticket_in_progress",
        "support_ticket_resolved",
        "support_ticket_closed" -> "support"
        else -> "notifications"
    }
}
