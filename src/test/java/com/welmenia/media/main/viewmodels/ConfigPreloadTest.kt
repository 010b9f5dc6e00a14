/*
 * Exercises ConfigPreload.load, which is expected to fetch logo, configuration, templates, skin
 * and bottom tabs. It stores them in MMKVTenantOwner, Configuration and the theme and font
 * singletons, then passes the tabs to its callback. The load() helper runs it in MainScope and
 * returns what it threw, and next keeps what the callback received. Tests cover a first install
 * through MainActivity, and keeping or resetting a saved template id. They also cover what RxCache
 * holds and serves once the server is closed, and which failed requests still let the callback
 * run.
 */
package com.welmenia.media.main.viewmodels

import android.graphics.Color
import com.google.gson.Gson
import com.welmenia.media.FakeApi
import com.welmenia.media.global.Configuration
import com.welmenia.media.idleUntil
import com.welmenia.media.main.ui.activity.MainActivity
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.FontTypefaceUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.jaaksi.rxcache.RxCache
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ConfigPreloadTest {
    private val tabs = listOf(BottomTabModel("home", "首页"))
    /**
     * Template 1 is the default, 2 is another active one and 3 has status 0. The second bottomTab
     * group has no columns, so only "home" should reach the tabs.
     */
    private val data = mapOf(
        "logo" to """{"loginLogo":"l.png"}""",
        "configuration" to """{"isIntegralMall":true}""",
        "templates" to """[{"id":"1","isDefault":true,"status":1,"uiStyle":"a","fontType":"f1"},
            {"id":"2","status":1,"uiStyle":"b","fontType":"f2"},{"id":"3","status":0}]""",
        "skin" to """{"colorPrimary":"#123456"}""",
        "bottomTab" to """[{"columns":[{"id":"home","name":"首页"}]},{"columns":[]}]"""
    )
    /**
     * Tabs handed to the callback; null means the callback was never reached.
     */
    private var next: List<BottomTabModel>? = null

    // Runs the preload as MainActivity does; returns its failure.
    private fun load(useCache: Boolean = false): Throwable? {
        next = null
        var error: Throwable? = null
        val job = MainScope().launch {
            try { ConfigPreload.load(useCache) { next = it } } catch (e: Exception) { error = e }
        }
        // The job completes whether load returned or threw, since the exception is caught above.
        assertTrue(idleUntil { job.isCompleted })
        return error
    }

    /**
     * Whether RxCache holds an entry under each key.
     */
    private fun cached(vararg keys: String) = keys.map { RxCache.load<Any>(it, Any::class.java) != null }

    @Test
    fun firstInstallFromMainActivityStoresTemplateSkinTabsLogoAndConfig() {
        Configuration.instance.mConfigs = null
        FakeApi(data).use {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // isInitialInstall turning false marks the preload as finished.
            assertTrue(idleUntil { !MMKVAppSettings.isInitialInstall })
        }
        with(MMKVTenantOwner) {
            // With no saved id, the default template 1 is chosen and its uiStyle and font f1
            // applied.
            assertEquals("1", bottom_navigate_id)
            assertEquals("a", uiStyle)
            assertEquals(SkinModel("#123456"), skin)
            assertEquals(tabs, Gson().fromJson(preferences_bottom, Array<BottomTabModel>::class.java).toList())
            assertEquals(LogoModel(loginLogo = "l.png"), logo)
        }
        assertEquals("f1", FontTypefaceUtils.font)
        assertEquals(Color.parseColor("#123456"), SkinTheme.colorPrimary())
        assertEquals(Configs(isIntegralMall = true), Configuration.instance.mConfigs)
    }

    @Test
    fun savedTemplateKeptWhileListedWithStatus1ElseResetToDefault() {
        MMKVAppSettings.isInitialInstall = false
        FakeApi(data).use { api ->
            MMKVTenantOwner.bottom_navigate_id = "2"
            assertNull(load())
            assertEquals(tabs, next)
            assertEquals("b", MMKVTenantOwner.uiStyle)
            // Template 2 is still listed with status 1, so its id is kept and sent with both the
            // bottomTab and skin requests.
            assertTrue(api.paths().containsAll(listOf("/api/bottomTab?templateId=2", "/api/skin?templateId=2")))
            for (saved in listOf("3", "9")) { // disabled, gone
                MMKVTenantOwner.bottom_navigate_id = saved
                assertNull(load())
                // A disabled or unlisted saved id falls back to the default template 1 and its
                // uiStyle.
                assertEquals("1", MMKVTenantOwner.bottom_navigate_id)
                assertEquals("a", MMKVTenantOwner.uiStyle)
            }
            // After each reset, bottomTab is requested without templateId, once for each of the
            // two reset loads.
            assertEquals(2, api.paths().count { it == "/api/bottomTab" })
            // The font is still template 2's from the first load, although the template was reset
            // to 1 since.
            assertEquals("f2", FontTypefaceUtils.font) // set once only
        }
    }

    @Test
    fun cacheKeepsNullOrEmptyOutAndServesAnEarlierStartWhenServerIsDown() {
        val empty = mapOf("logo" to "null", "configuration" to "null", "templates" to "[]", "skin" to "null",
            "bottomTab" to """[{"columns":[]}]""")
        FakeApi(empty).use { load() }
        assertEquals(LogoModel(), MMKVTenantOwner.logo) // all null on the origin tenant
        with(ConfigPreload) {
            // Null or empty answers leave every key empty; the skin key is empty-id here because
            // no template was chosen.
            assertEquals(List(5) { false }, cached(cacheKeyLogo(), cacheKeyConfiguration(), cacheKeyTemplate(),
                cacheKeySkin(""), cacheKeyBottomTab(null)))
            // Real data fills all five keys, and the skin key now carries template id 1.
            FakeApi(data).use { load(true) }
            assertEquals(List(5) { true }, cached(cacheKeyLogo(), cacheKeyConfiguration(), cacheKeyTemplate(),
                cacheKeySkin("1"), cacheKeyBottomTab(null)))
        }
        Configuration.instance.mConfigs = null
        ShadowLog.clear()
        assertNull(load(true)) // the server is closed now
        // Tabs and config come from the entries cached above, and the log confirms one tab served
        // from cache.
        assertEquals(tabs, next)
        assertEquals(Configs(isIntegralMall = true), Configuration.instance.mConfigs)
        assertTrue(ShadowLog.getLogsForTag("ConfigPreload").any { "bottomTabs=1 isFromCache=true" in it.msg })
    }

    @Test
    fun logoConfigTemplateSkinErrorsStillReachOnNextButABottomTabErrorEndsTheLoad() {
        val configs = Configs(isIntegralMall = true)
        Configuration.instance.mConfigs = configs
        MMKVTenantOwner.logo = LogoModel("d")
        MMKVTenantOwner.skin = SkinModel("#654321")
        // Only bottomTab answers. The other four requests fail, but the callback still gets the
        // tabs and the values stored before are left as they were.
        FakeApi(mapOf("bottomTab" to data.getValue("bottomTab"))).use { assertNull(load()) }
        assertEquals(tabs, next)
        assertSame(configs, Configuration.instance.mConfigs)
        assertEquals(LogoModel("d"), MMKVTenantOwner.logo)
        assertNull(MMKVTenantOwner.templateModel)
        assertEquals(SkinModel("#654321"), MMKVTenantOwner.skin)
        assertEquals(Color.parseColor("#654321"), SkinTheme.colorPrimary())
        // With bottomTab failing too, load throws with FakeApi's 404 message and the callback is
        // never called.
        FakeApi(emptyMap()).use { assertEquals("404 not found", load()?.message) }
        assertNull(next)
    }
}
