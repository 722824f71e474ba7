package com.privolia.app.jobs

import android.app.Application
import api.ApiServiceImpl
import app.cache.CacheStore
import app.state.SettingsSuccess
import com.privolia.app.compose.viewmodel.ProfileViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.Store

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobTest {
    private val server = JobsBackend()
    private val backend = server.backend
    private val cache = CacheStore()
    private val api = ApiServiceImpl(cache)

    @After
    fun stop() = backend.stop()

    @Test
    fun theProfileLoadsAndADeletionRequestedThenCancelledLeavesTheAccountActive() {
        val ana = backend.addUser("ana", "pw", "Ana")
        ana.credit(75, "promo_code", "Promo code A")
        server.signIn("ana", "pw")
        val vm = ProfileViewModel(server.context, Store(), api, cache)
        val state = { vm.state.value as SettingsSuccess }
        server.await("profile") { state().profile != null && state().accountSettings != null }
        assertEquals("Ana 75 active", state().profile!!.let { "${it.name} ${it.coins} ${it.accountStatus}" })
        assertEquals(backend.baseUrl() + "legal/privacy", state().systemConfig!!.privacyPolicyUrl)

        val token = server.idToken()
        val deleted = runBlocking { api.deleteAccount(server.context, token, "dev-1", "tok-1", false, false, "Too many ads", "") }
        assertEquals("success", deleted.optString("status"))
        vm.refresh(force = true)
        server.await("deletion pending") { state().profile?.deletionRequested == true && !state().isRefreshing }
        assertEquals("deletion_pending", state().profile!!.accountStatus)

        val cancelled = runBlocking { api.cancelDeleteAccount(server.context, token, "dev-1", "tok-1", false, false) }
        assertEquals("success: Account deletion cancelled", cancelled.optString("status") + ": " + cancelled.optString("message"))
        vm.refresh(force = true)
        server.await("active again") { state().profile?.deletionRequested == false && !state().isRefreshing }
        assertEquals("active", state().profile!!.accountStatus)
        assertEquals(0L, ana.deletionRequestedAt)
    }

    @Test
    fun sanitizeUrlKeepsOnlyHttpLinks() {
        val kept = listOf(" https://a.example/p ", "http://b.example").map { ProfileViewModel.sanitizeUrl(it) }
        assertEquals(listOf("https://a.example/p", "http://b.example"), kept)
        val refused = listOf(null, "", "  ", "ftp://c.example", "javascript:alert(1)", "a.example", "{}", "https://x/[object Object]")
        assertEquals(List(refused.size) { null }, refused.map { ProfileViewModel.sanitizeUrl(it) })
    }
}
