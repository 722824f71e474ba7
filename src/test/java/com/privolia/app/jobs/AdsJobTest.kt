package com.privolia.app.jobs

import android.app.Application
import app.ads.AdPolicy
import app.ads.FlowSource
import app.state.WalletEvent
import com.google.gson.JsonParser
import com.privolia.app.compose.viewmodel.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdsJobTest : JobTest() {

    @Test
    fun theWalletInterstitialWaitsOutItsCooldownAndAPlacementMissingFromTheConfigShowsNothing() {
        backend.adsConfig = JsonParser.parseString("""{"enabled":true,"placements":{"walletScreenOpen":{"enabled":true,"adType":"interstitial","cooldownSeconds":600}}}""").asJsonObject
        backend.addUser("ana", "pw", "Ana")
        server.signIn("ana", "pw")
        assertNotNull(runBlocking { AdPolicy.fetchAdsConfig(server.context, api, "android", null, false, true, forceRefresh = true) })
        val vm = WalletViewModel(server.context, FlowSource(server.context), Store(), api, cache)
        val shown = mutableListOf<Any>()
        val collector = CoroutineScope(Dispatchers.Main).launch { vm.eventFlow.collect { if (it == WalletEvent.ShowInterstitial) shown += it } }
        server.await("collecting") { collector.isActive }

        vm.showInterstitial("walletScreenOpen")
        server.await("interstitial shown") { shown.size == 1 }
        // What the wallet screen's event collector does once it has shown the ad.
        AdPolicy.recordAdShown(server.context, "walletScreenOpen")
        vm.showInterstitial("walletScreenOpen")
        vm.showInterstitial("redeemScreenOpen")
        server.await("settled") { vm.adState.value.toString().isNotEmpty() }
        assertEquals(1, shown.size)
        collector.cancel()
    }
}
