package app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

object AdvertisingIdProvider {
    // Returns null when the id is blank, ad tracking is limited, or the lookup fails
    suspend fun fetch(context: Context): String? {
        return try {
            val adInfo  = AdvertisingIdClient.getAdvertisingIdInfo(context)
            val id      = adInfo.id?.trim().orEmpty()
            if (id.isBlank() || adInfo.isLimitAdTrackingEnabled) null else id
        } catch (e: Throwable) {
            null
        }
    }
}
