package com.privolia.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

/**
 * The application. onCreate keeps the instance and posts the deferred init: the ads SDK and the
 * notification channels.
 */
class privoliaApplication : HiltApplicationBase() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        Handler(Looper.getMainLooper()).post { runDeferredInit(this) }
    }

    companion object {
        lateinit var instance: privoliaApplication
            private set

        /** The ads SDK's status once it reports completion, else null. */
        @Volatile
        var adsStatus: InitializationStatus? = null

        @JvmStatic
        fun runDeferredInit(application: privoliaApplication) {
            ApplicationInitLambda(application, 0).invoke()
            ApplicationInitLambda(application, 1).invoke()
        }

        /** Starts the ads SDK; its completion reaches onAdsInitialized. */
        @JvmStatic
        fun applicationInit0(application: privoliaApplication): Any {
            MobileAds.initialize(application, AdInitializationListener())
            return Unit
        }

        /** Creates the notification channels. */
        @JvmStatic
        fun applicationInit1(application: privoliaApplication): Any {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                ChannelSpec.all.forEach { spec ->
                    manager.createNotificationChannel(NotificationChannel(spec.id, spec.name, spec.importance).apply {
                        description = spec.description
                    })
                }
            }
            return Unit
        }

        @JvmStatic
        fun onAdsInitialized(status: InitializationStatus) {
            adsStatus = status
        }
    }
}
