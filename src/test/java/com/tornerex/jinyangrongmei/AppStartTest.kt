/*
 * Robolectric tests of app start-up. The first checks that build configuration reached
 * GlobalConfig and that the router interceptor runs. The second runs MainActivity against a local
 * fake API, first with every request failing and then with the preload data served.
 */
package com.tornerex.jinyangrongmei

import com.therouter.TheRouter
import com.welmenia.media.FakeApi
import com.welmenia.media.serverData
import com.welmenia.media.center.ui.fragment.CenterFragment
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.idleUntil
import com.welmenia.media.main.ui.activity.MainActivity
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appConfigReachesGlobalConfigAndTheRouterInterceptorIsRegistered() {
        // The expected flags mirror this build's configuration, so changing the tenant settings
        // changes these assertions.
        assertEquals(BuildConfig.TENANT_ID, GlobalConfig.curTenant)
        assertTrue(GlobalConfig.isOriginTenant)
        assertTrue(GlobalConfig.isAuthWeibo())
        assertFalse(GlobalConfig.isAuthQQ())
        assertFalse(GlobalConfig.sobeyTrackEnable)
        assertTrue(GlobalConfig.v3TrackEnable)
        // The interceptor's music branch records the play type before the route goes on.
        TheRouter.build("/music/play/main").navigation()
        // The play type may be recorded after navigation returns, so the test polls the main
        // looper for up to five seconds.
        assertTrue(idleUntil { MMKVTenantOwner.playType == 1 })
    }

    private fun centerShown(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(android.R.id.content) is CenterFragment

    @Test
    fun mainShowsTheCenterAfterThePreloadAndWhenTheServerFails() {
        // Keys are API path prefixes. skin_1001 is read from its own data file but served under
        // skin, and center/minePage is added for the center screen.
        val routes = listOf("templates", "skin_1001", "bottomTab", "configuration", "logo")
            .associate { it.removeSuffix("_1001") to serverData(it) } + ("center/minePage" to serverData("center/minePage"))
        // Nothing cached yet: the bottom tab error ends the preload, and the center still shows.
        FakeApi(emptyMap()).use {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertTrue(idleUntil { centerShown(activity) })
            // With every request answering 404, the first-install flag stays set.
            assertTrue(MMKVAppSettings.isInitialInstall)
        }
        FakeApi(routes).use { api ->
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // With data served, the preload completes and clears the first-install flag, and the
            // center screen must still appear.
            assertTrue(idleUntil { centerShown(activity) && !MMKVAppSettings.isInitialInstall })
            // This confirms the bottom tab was actually requested from the fake server.
            assertTrue(api.paths().any { it.startsWith("/api/bottomTab") })
        }
    }
}
