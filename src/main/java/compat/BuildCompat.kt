/*
 * Reports whether the device runs at least a given Android release. A preview build on the prior
 * API level also qualifies when its codename sorts at or past the target.
 */
package compat

import android.os.Build
import java.util.Locale
import android.os.ext.SdkExtensions

public object BuildCompat {

    init {
        // Queried once when the class loads; the results are not kept.
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        if (sdk >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }

    @JvmStatic
    public fun isAtLeastS(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true
        } else {
            // On API R, a preview build whose codename is S or later also counts.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S")
        }
    }

    @JvmStatic
    public fun isAtLeastVanillaIceCream(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            true
        } else {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                isCodenameAtLeast("VanillaIceCream")
        }
    }

    @JvmStatic
    public fun isCodenameAtLeast(codename: String): Boolean {
        // Release builds report "REL" and never match. Otherwise codenames compare
        // case-insensitively in string order, so "TIRAMISU" passes for "S".
        return Build.VERSION.CODENAME != "REL" &&
            Build.VERSION.CODENAME.uppercase(Locale.ROOT) >= codename.uppercase(Locale.ROOT)
    }
}
