/*
 * Drives the debug dialog that showDebugDialog opens on a plain AppCompatActivity, clicking its
 * list entries by index and checking what each click starts. The first entry is expected to start
 * an activity with routePath /webview/x5. The third carries the bundled sample page as jumpUrl,
 * which WebActivity then loads into its first content child. The second entry asks FakeApi for an
 * upgrade check and replaces the list with an upgrade dialog. Every view lookup reads the latest
 * shown dialog, so each check depends on which dialog opened last.
 */
package com.welmenia.media.center

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.tencent.smtt.sdk.WebView
import com.welmenia.media.FakeApi
import com.welmenia.media.idleUntil
import com.welmenia.media.style.R
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.webview.WebActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DebugMenuTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val app = shadowOf(RuntimeEnvironment.getApplication())
    private val sample = "file:///android_asset/webpage/sample.html"

    /**
     * Clicks the item at index on the latest AlertDialog's list and returns that list, so the
     * caller can still read its adapter after the click.
     */
    private fun choose(index: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).listView.also {
        it.performItemClick(null, index, 0)
    }

    private fun <T : View> view(id: Int) = ShadowDialog.getLatestDialog().findViewById<T>(id)

    @Test
    fun menuEntriesOpenTheWebScreenAndTheSamplePage() {
        activity.showDebugDialog()
        val list = choose(0)
        assertEquals(listOf("WebView", "跳转应用市场", "沉浸式浏览器"), (0..2).map { list.adapter.getItem(it) })
        // nextStartedActivity removes the intent from the queue, so each check takes the intent
        // started by the click just before it.
        assertEquals("/webview/x5", app.nextStartedActivity.getStringExtra("routePath"))
        activity.showDebugDialog()
        choose(2)
        val browser = app.nextStartedActivity
        assertEquals(sample, browser.getStringExtra("jumpUrl"))
        val web = Robolectric.buildActivity(WebActivity::class.java, browser).setup().get()
        assertEquals(sample, (web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).url)
    }

    @Test
    fun marketEntryShowsTheUpgradeDialogWhoseButtonOpensTheMarket() {
        val forced = """{"isHasUpdate":true,"version":"2.1","content":"新功能","isForcedUpgrade":true}"""
        FakeApi(mapOf("upgrade" to forced)).use { api ->
            activity.showDebugDialog()
            choose(1)
            // The upgrade dialog is not an AlertDialog, so the wait ends once the upgrade answer
            // has replaced the menu.
            assertTrue(idleUntil { ShadowDialog.getLatestDialog() !is AlertDialog })
            assertEquals(listOf("/api/upgrade?versionCode=0"), api.paths())
        }
        assertTrue(view<TextView>(R.id.upgrade_title).text.endsWith("V2.1"))
        assertEquals("新功能", view<TextView>(R.id.upgrade_content).text.toString())
        // isForcedUpgrade is true in the fixture, so the cancel button is hidden and only the
        // market button remains.
        assertEquals(View.GONE, view<View>(R.id.upgrade_cancel).visibility)
        view<View>(R.id.upgrade_commit).performClick()
        val market = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=${activity.packageName}", market.dataString)
        // Not forced: cancel shows and closes the dialog; no update: no dialog.
        UpgradeCompat.updateApk(activity, UpgradeModel(true, "2", "c"))
        val dialog = ShadowDialog.getLatestDialog()
        view<View>(R.id.upgrade_cancel).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        assertFalse(dialog.isShowing)
        UpgradeCompat.updateApk(activity, UpgradeModel(false, "3"))
        // isHasUpdate false opens nothing, so the latest dialog is still the one cancelled above.
        assertSame(dialog, ShadowDialog.getLatestDialog())
    }
}
