package platform

import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

object PlatformService {
    /**
     * The upper-case ISO country of the network, else of the SIM, else of the device locale; null
     * when none is known.
     */
    @JvmStatic
    fun countryCode(context: Context): String? {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val code = listOf(telephony?.networkCountryIso, telephony?.simCountryIso, Locale.getDefault().country)
            .firstOrNull { !it.isNullOrBlank() }
        return code?.uppercase(Locale.ROOT)
    }
}
