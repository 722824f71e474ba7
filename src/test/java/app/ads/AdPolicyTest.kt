/*
 * Checks the two gates AdPolicy applies to a placement: the per-session cap from the cached ads
 * config, and the placement's cooldown since recordAdShown. Each test starts from cleared
 * server_ad_policy preferences, so counts and last-shown times from earlier tests do not carry
 * over.
 */
package app.ads

import android.content.Context
import com.privolia.app.models.AndroidAdPlacement
import com.privolia.app.models.AndroidAdsConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // the app's own Application class is not built yet
class AdPolicyTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val key = "homeScreenOpen"

    @Before
    fun clearPolicyState() {
        // commit() writes synchronously, so the clear is done before the test body consults the
        // policy.
        context.getSharedPreferences("server_ad_policy", Context.MODE_PRIVATE).edit().clear().commit()
    }

    @Test
    fun placementIsRefusedPastItsSessionCap() {
        // Cap 2 with cooldown 0: two rounds are allowed and recorded, and the third check can be
        // refused only by the cap.
        AdPolicy.cachedAdsConfig = AndroidAdsConfig(enabled = true, maxAdsPerSession = 2)
        val placement = AndroidAdPlacement(enabled = true, cooldownSeconds = 0)
        repeat(2) {
            assertTrue(AdPolicy.shouldShowAd(context, key, placement))
            AdPolicy.recordAdShown(context, key)
        }
        assertFalse(AdPolicy.shouldShowAd(context, key, placement))
    }

    @Test
    fun placementIsRefusedInsideItsCooldownAndAllowedAfter() {
        AdPolicy.cachedAdsConfig = AndroidAdsConfig(enabled = true, maxAdsPerSession = 10)
        // A 1-second cooldown with a cap of 10: refused right after the record, allowed after
        // sleeping 1.1 s, and the cap never comes into play.
        val placement = AndroidAdPlacement(enabled = true, cooldownSeconds = 1)
        assertTrue(AdPolicy.shouldShowAd(context, key, placement))
        AdPolicy.recordAdShown(context, key)
        assertFalse(AdPolicy.shouldShowAd(context, key, placement))
        Thread.sleep(1_100)
        assertTrue(AdPolicy.shouldShowAd(context, key, placement))
    }
}
