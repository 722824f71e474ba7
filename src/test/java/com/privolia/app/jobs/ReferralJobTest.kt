package com.privolia.app.jobs

import android.app.Application
import api.ApiServiceImpl
import app.cache.CacheStore
import app.state.ReferralSuccess
import com.privolia.app.compose.viewmodel.ReferralViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferralJobTest : JobTest() {

    /** The login post with a referral code, as the app's code-carrying sign-in sends it. */
    private fun firstSignIn(username: String, code: String) {
        val con = URL(backend.baseUrl() + "api/auth/login").openConnection() as HttpURLConnection
        con.requestMethod = "POST"
        con.doOutput = true
        con.outputStream.use { it.write(JSONObject().put("username", username).put("password", "pw").put("referralCode", code).toString().toByteArray()) }
        assertEquals(200, con.responseCode)
    }

    @Test
    fun signInsWithTheCodeShowInTheReferrersStatsAndTheTierIsTheOneReached() {
        backend.referral.tiers.clear()
        backend.referral.addTier(1, "Bronze", 10, 0, 1)
        backend.referral.addTier(2, "Silver", 15, 2, 4)
        backend.referral.addTier(3, "Gold", 20, 5, null)
        val ana = backend.addUser("ana", "pw", "Ana")
        backend.addUser("bob", "pw", "Bob")
        backend.addUser("cy", "pw", "Cy")
        firstSignIn("bob", ana.referralCode.lowercase())
        firstSignIn("bob", "NOPE")
        firstSignIn("cy", ana.referralCode)
        server.signIn("ana", "pw")

        val vm = ReferralViewModel(server.context, api, cache)
        val stats = { (vm.uiState.value as? ReferralSuccess)?.referralStats }
        server.await("stats") { stats()?.totalReferrals == 2 }
        val s = stats()!!
        assertEquals(ana.referralCode, s.referralCode)
        assertEquals(listOf("Bob", "Cy"), s.referredUsers.map { it.name })
        assertEquals(listOf(2, "Silver", 15, 3, 3), listOf(s.currentTier, s.tierName, s.commissionPercent, s.nextTier, s.remainingToNextTier))
        assertEquals(0f, s.progressToNextTier)
        assertEquals(3, s.tiers.size)

        // A new screen while the backend fails shows the stats persisted by the last load.
        backend.failNext(503, 5)
        val fresh = CacheStore()
        val again = ReferralViewModel(server.context, ApiServiceImpl(fresh), fresh)
        server.await("failed refresh") { again.refreshJob == null }
        assertEquals(ReferralSuccess(s, false), again.uiState.value)
    }
}
