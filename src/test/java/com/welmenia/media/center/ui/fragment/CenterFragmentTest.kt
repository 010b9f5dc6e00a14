/*
 * Checks the personal center fragment as MainActivity shows it after the config preload, with
 * FakeApi answering from a mutable route map. Clicks are checked through TheRouter. Paths with no
 * registered target are logged under the TheRouter tag, and lost() turns those logs into bare
 * paths. In the signed-in test, an interceptor wrapped around the app's own records each path and
 * jumpId before passing it on. Tests cover the signed-out and signed-in layouts, skin colours, the
 * empty, error and retry states, and the back and debug buttons that fragment arguments and the
 * debuggable flag turn on.
 */
package com.welmenia.media.center.ui.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.therouter.router.currentInterceptor
import com.therouter.router.setRouterInterceptor
import com.welmenia.media.FakeApi
import com.welmenia.media.serverData
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterFragmentMainBinding
import com.welmenia.media.extensions.toText
import com.welmenia.media.idleUntil
import com.welmenia.media.main.ui.activity.MainActivity
import com.welmenia.media.model.UserInfoModel
import com.welmenia.media.utils.UserSaved
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CenterFragmentTest {
    /**
     * Shared route answers. The retry test removes and restores entries inside use{} and expects
     * later loads to see each change.
     */
    private val routes = mutableMapOf(
        "templates" to serverData("templates"), "bottomTab" to serverData("bottomTab"), "integral" to "7",
        "skin" to """{"centerFontColor":"#123456","centerTopBackground":"#00FF00"}""",
        "configuration" to """{"isIntegralMall":true}""", "center/unreadCount" to "2",
        "center/minePage" to serverData("center/minePage"), "center/userInfo" to serverData("center/userInfo")
    )
    /**
     * Unresolved navigations are logged as "lost route: <path>"; stripping the prefix leaves the
     * path, in click order.
     */
    private fun lost() = ShadowLog.getLogsForTag("TheRouter").map { it.msg.removePrefix("lost route: ") }
    /**
     * The resource id the view's drawable was created from, read through its Robolectric shadow.
     */
    private fun icon(v: ImageView) = shadowOf(v.drawable).createdFromResId
    private fun row(b: CenterFragmentMainBinding, i: Int) = b.recycleView.getChildAt(i)

    // MainActivity shows the center after the preload; both mine-page loads (init, onResume) answer.
    private fun center(): CenterFragmentMainBinding {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(idleUntil { a.supportFragmentManager.fragments.firstOrNull()?.view != null })
        // The condition never holds, so this waits out the whole 800 timeout and lets the second
        // load finish before binding.
        idleUntil(800) { false }
        return CenterFragmentMainBinding.bind(a.supportFragmentManager.fragments[0].requireView())
    }

    @Test
    fun signedOutShowsConfigAndSkinAndRoutesToLogin() = FakeApi(routes).use {
        val b = center()
        assertTrue(idleUntil { b.recycleView.childCount == 5 })
        assertEquals(listOf("我的关注", "我的考核", "联系电话", "帮助中心", "意见反馈"),
            (0..4).map { row(b, it).findViewById<TextView>(R.id.tvCenterItemTitle).text })
        assertEquals(R.mipmap.icon_mine_follow, icon(row(b, 0).findViewById(R.id.ivCenterItemIcon)))
        assertEquals(R.string.center_login_register_hint.toText(), b.tvUserName.text)
        // Signed out, none of these show; back needs center_open_type 2 and debug needs a
        // debuggable app, as the last test sets up.
        assertFalse(b.tvCurrentIntegral.isVisible || b.tvAttribution.isVisible || b.ivBack.isVisible || b.btnAdb.isVisible)
        assertTrue(b.ivInform.isVisible && b.btnIntegral.isVisible && b.tvAppointment.text == "我的预约")
        assertEquals(Color.parseColor("#123456"), b.tvUserName.currentTextColor)
        assertEquals(Color.GREEN, (b.ivHeader.drawable as ColorDrawable).color)
        // Scrolling far down switches the settings icon to its black variant, and scrolling back
        // to the top restores the light one.
        b.scrollView.scrollTo(0, 2000)
        assertEquals(R.mipmap.icon_mine_site_black, icon(b.ivSettings))
        b.scrollView.scrollTo(0, 0)
        assertEquals(R.mipmap.icon_mine_site, icon(b.ivSettings))
        listOf(b.loginRoot, b.tvFavorites, row(b, 0), row(b, 3)).forEach { it.performClick() }
        // Header, favorites and row 0 need a login and so route to /center/login; row 3 (help)
        // keeps its own path.
        assertEquals(listOf("/center/login", "/center/login", "/center/login", "/center/help"), lost())
    }

    @Test
    fun signedInShowsFreshUserAndRoutesEntriesWithTheirIds() {
        // The saved nickname is stale; the fragment should replace it with center/userInfo's name
        // and store that back.
        UserSaved.saveUserInfo(UserInfoModel("u1001", "old"))
        FakeApi(routes).use {
            val b = center()
            assertTrue(idleUntil { b.titleView.text == "晋阳用户" && b.tvCurrentIntegral.isVisible && b.recycleView.childCount == 5 })
            assertEquals("晋阳用户" to "晋阳用户", b.tvUserName.text to UserSaved.getNickName())
            assertEquals("· IP山西" to "当前积分：7 ", b.tvAttribution.text to b.tvCurrentIntegral.text)
            assertEquals(R.mipmap.icon_mine_inform_have, icon(b.ivInform))
            val app = currentInterceptor!!
            val seen = mutableListOf<String>()
            // Records "path jumpId" for each navigation, then hands it to the app's interceptor so
            // routing goes on as before.
            setRouterInterceptor { r, cb -> seen += "${r.path} ${r.extras.getString("jumpId")}"; app(r, cb) }
            listOf(b.tvFavorites, b.btnIntegral, b.ivSettings, row(b, 0), row(b, 1), row(b, 2)).forEach { it.performClick() }
            // Six clicks but five records: row 2 opens a phone dialog instead of routing, which is
            // used below.
            assertEquals(listOf("/center/favorites 102", "/mall/main 113", "/center/settings null",
                "/center/myFocus 112", "/platform/apply/report 105"), seen)
            // /mall/main reaches TheRouter only after the interceptor's own request, so the test
            // waits for its lost-route log.
            assertTrue(idleUntil { "/mall/main" in lost() })
            val phone = arrayListOf<View>()
            ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(phone, "028-86001234", View.FIND_VIEWS_WITH_TEXT)
            phone[0].performClick()
            assertEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
            // Without isIntegralMall, a fresh center hides the integral, and the attribution loses
            // its "· " prefix.
            routes["configuration"] = "{}"
            val c = center()
            assertTrue(idleUntil { c.tvAttribution.text == "IP山西" })
            assertFalse(idleUntil(500) { c.tvCurrentIntegral.isVisible })
        }
    }

    @Test
    fun emptyAndFailedConfigShowTheirStatesAndTheStateRefreshLoadsAgain() {
        // An empty function list must give the empty state rather than an empty grid.
        routes["center/minePage"] = """{"personalFunctionList":[]}"""
        FakeApi(routes).use {
            val b = center()
            // Child 1 of the state layout is the message view; clicking it reloads the mine page.
            val msg = b.stateLayout.getChildAt(1) as TextView
            assertTrue(idleUntil { msg.isVisible && !b.refreshLayout.isVisible && msg.text == R.string.state_empty.toText() })
            // With the route removed, the next load fails and the message switches to the error
            // text.
            routes.remove("center/minePage")
            msg.performClick()
            assertTrue(idleUntil { msg.text == R.string.state_error.toText() })
            routes["center/minePage"] = serverData("center/minePage")
            msg.performClick()
            assertTrue(idleUntil { b.refreshLayout.isVisible && !msg.isVisible })
        }
    }

    @Test
    fun backShowsWithOpenType2AndFinishesAndDebugShowsWhenDebuggable() {
        val app = RuntimeEnvironment.getApplication()
        // Marks the app debuggable so that btnAdb shows.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.flags += FLAG_DEBUGGABLE
        val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // center_open_type 2 shows the back button, and clicking it finishes the host activity.
        val f = CenterFragment().apply { arguments = bundleOf("center_open_type" to 2) }
        a.supportFragmentManager.beginTransaction().add(android.R.id.content, f).commitNow()
        val b = CenterFragmentMainBinding.bind(f.requireView())
        assertTrue(b.ivBack.isVisible && b.btnAdb.isVisible)
        b.ivBack.performClick()
        assertTrue(a.isFinishing)
    }
}
