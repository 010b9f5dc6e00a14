/*
 * Tests the share helpers. Each call opens a dialog whose rows are RecyclerViews of TextView
 * titles, and tapping a title shares, copies, downloads, complains or shields. rows() collects
 * every RecyclerView in the latest dialog, titles() lists their texts row by row, and tap() clicks
 * one item. A fake ACTION_SEND target is registered where a send must start, and sent() reads back
 * the chooser's inner intent. Tests also cover another tenant, empty links, saving images to
 * MediaStore, and how share() trims text and applies the share configuration.
 */
package com.welmenia.media.style.share

import android.content.*
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.*
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.FakeApi
import com.welmenia.media.global.*
import com.welmenia.media.idleUntil
import com.welmenia.media.model.*
import com.welmenia.media.network.ApiClient
import com.welmenia.media.utils.UserSaved
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ShareSDKTest {
    private val act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val app = act.application
    private val web = ShareModel("news/1", "T", null, "D")
    /**
     * A getter, so baseUrl is read each time the link is built.
     */
    private val url get() = ApiClient.baseUrl + "news/1"
    private val common = listOf("微信好友", "朋友圈", "新浪微博")
    private val all = common + listOf("复制链接", "投诉举报")
    private val bmp = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
    private val wx = SharePlatform(0, "", "Wechat")

    private fun rows() = (ShadowDialog.getLatestDialog().window!!.decorView as ViewGroup).descendants.filterIsInstance<RecyclerView>().toList()

    /**
     * idleUntil { true } is called only to let queued work settle before the titles are read.
     */
    private fun titles() = idleUntil { true }.let { rows().map { r -> r.children.map { (it as TextView).text }.toList() } }

    private fun tap(row: Int, pos: Int) = titles().also { rows()[row].getChildAt(pos).performClick(); idleUntil { true } }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The chooser wraps the real share intent in EXTRA_INTENT; this takes the next started
     * activity from the queue.
     */
    private fun sent() = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    private fun text() = sent().getStringExtra(Intent.EXTRA_TEXT)

    private fun signIn() = UserSaved.saveUserInfo(UserInfoModel("u1", null, null, null))

    /**
     * Registers an activity accepting ACTION_SEND of any type, for tests that expect the send to
     * start.
     */
    private fun acceptShares() = ComponentName("x", "x.Send").let {
        shadowOf(app.packageManager).addActivityIfNotPresent(it)
        shadowOf(app.packageManager).addIntentFilterForActivity(it, IntentFilter(Intent.ACTION_SEND, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    @Test
    fun shareContentSharesToAPlatformAndReportsTheShare() {
        acceptShares()
        FakeApi(mapOf("integral/share" to "null", "content/shareCount" to "null")).use { api ->
            shareContent(act, "c1", 1, web)
            assertEquals(listOf(all), titles())
            tap(0, 0)
            // Title, description and baseUrl plus shareUrl, one per line.
            assertEquals("T\nD\n$url", text())
            // A content share reports to both integral/share and content/shareCount.
            assertTrue(idleUntil { api.paths().toSet() == setOf("/api/integral/share", "/api/content/shareCount") })
            assertTrue(ShadowLog.getLogsForTag("StatisticsManager").any { it.msg.endsWith("contentId=c1 contentType=1 platform=Wechat") })
        }
    }

    @Test
    fun eachCallShowsItsItemsAndShieldsOnlyOnOthersContent() {
        var picked = ""
        mapOf<() -> Unit, List<Any>>({ shareLink(act, web) } to listOf(all), { shareTiktok(act, "c", 1, web) } to listOf(all),
            { sharePoster(act, "p.png") } to listOf(common + listOf("下载图片", "复制链接")),
            { shareSnapshot(act, bmp, bmp) } to listOf(common + "下载图片"),
            { shareInteract(act, "c", 1, "u2", web) } to listOf(all),
            { signIn(); shareInteract(act, "c", 1, "u2", web) { _, it -> picked += it.type } } to listOf(common + "复制链接", listOf("屏蔽", "拉黑", "投诉举报")),
            { tap(1, 1); shareInteract(act, "c", 1, "u1", web) } to listOf(all)
        ).forEach { (call, items) -> call(); assertEquals(items, titles()) }
        val rv = RecyclerView(act).also { act.setContentView(it) }
        bindShareView(rv, true) { picked += it.type }
        idleUntil { true }
        rv.getChildAt(2).performClick()
        // "Black" came from the block tap above and "SinaWeibo" from child 2 of the bound view.
        assertEquals("BlackSinaWeibo", picked)
    }

    @Test
    fun anotherTenantOnlyToastsAndAnEmptyLinkIsInvalid() {
        // Six calls per model; the first three open a dialog and need a tap to share, and the
        // other three act at once.
        val calls = { m: ShareModel -> listOf({ shareContent(act, "c", 1, m) }, { shareLink(act, m) }, { shareInteract(act, "c", 1, "u2", m) },
            { shareTiktok(act, "c", 1, m) }, { sharePoster(act, m.shareUrl) }, { shareImagePath(m.shareUrl, wx) }) }
        signIn()
        GlobalConfig.init(GlobalConfigParams.Builder().tenant("other").build())
        try {
            (calls(web) + { shareSnapshot(act, bmp, bmp) }).forEach { it() }
        } finally {
            // Restores the config the application itself builds.
            GlobalConfig.init((app as GlobalConfigFactory).newGlobalConfig())
        }
        // Seven toasts, one per call including the snapshot, and no dialog at all.
        assertEquals(listOf(7, 0), listOf(ShadowToast.shownToastCount(), ShadowDialog.getShownDialogs().size))
        assertEquals("当前暂不支持分享", toast())
        calls(ShareModel(null, "T", null, null)).forEachIndexed { i, call ->
            ShadowToast.reset()
            call()
            if (i < 3) tap(0, 0)
            assertEquals("分享链接无效", toast())
        }
        // Only the three dialog-opening calls showed dialogs.
        assertEquals(3, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun copyComplainAndDownloads() {
        shareLink(act, web)
        // Item 3 copies the full link to the clipboard.
        tap(0, 3)
        assertEquals(url, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toast())
        shareLink(act, web)
        tap(0, 4)
        signIn()
        shareLink(act, web)
        // Complain routes to login while signed out and to feedback once signed in.
        tap(0, 4)
        assertEquals(listOf("lost route: /center/login", "lost route: /center/feedback"), ShadowLog.getLogsForTag("TheRouter").map { it.msg })
        val out = List(2) { ByteArrayOutputStream() }
        // Output streams for the first and second inserted images, the poster and then the
        // snapshot.
        out.forEachIndexed { i, o -> shadowOf(app.contentResolver).registerOutputStream(Uri.parse("content://media/external/images/media/${i + 1}"), o) }
        FakeApi(mapOf()).use {
            sharePoster(act, "p.png")
            tap(0, 3)
            // The poster save finishes later, so the test waits for both the toast and the written
            // bytes.
            assertTrue(idleUntil { toast() == "保存成功" && out[0].size() > 0 })
        }
        ShadowToast.reset()
        shareSnapshot(act, bmp, bmp)
        tap(0, 3)
        assertEquals("保存成功", toast())
        // The snapshot is written to a share_snapshot file in cacheDir, and the same bytes go to
        // MediaStore.
        assertArrayEquals(app.cacheDir.listFiles { f -> f.name.startsWith("share_snapshot") }!!.single().readBytes(), out[1].toByteArray())
        assertEquals(listOf("Pictures", "Pictures"), shadowOf(app.contentResolver).insertStatements.map { it.contentValues.getAsString("relative_path") })
    }

    @Test
    fun platformParamsFollowTheShareTypeCutsAndConfiguration() {
        val ok = mutableListOf<Boolean>()
        val done = { s: Boolean, _: SharePlatform -> ok += s; Unit }
        val qq = SharePlatform(0, "", "QQ")
        val long = ShareModel("news/1", "t".repeat(310), null, "d".repeat(310))
        val cut = { n: Int -> "t".repeat(n) + "\n" + "d".repeat(n) + "\n$url" }
        // Only the last two calls report success, as the final check shows.
        share(wx, web, block = done)
        acceptShares()
        share(wx, ShareModel(shareType = 1), block = done)
        share(qq, long, block = done)
        // QQ cuts title and description to 30 characters each; the chat platform cuts them to 300.
        assertEquals(cut(30), text())
        share(wx, long, block = done)
        assertEquals(cut(300), text())
        // An image URL is sent as text, and an image path is attached as a stream Uri.
        share(wx, ShareModel.createImageUrlShareModel("http://x/p.png"))
        assertEquals("http://x/p.png", text())
        share(wx, ShareModel.createImagePathShareModel(File(app.cacheDir, "s.png").apply { writeText("png") }.path))
        assertNotNull(sent().getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val config = Configuration.instance
        val saved = config.mConfigs
        try {
            // With this config and true, the description is replaced by "cfg" and the config image
            // is appended on baseUrl.
            config.mConfigs = Configs(ShareConfig(false, "cfg", false, "c.png"))
            share(qq, long, true)
            assertEquals("t".repeat(30) + "\ncfg\n$url\n${ApiClient.baseUrl}c.png", text())
            // With this config, the app name replaces the description and the model's own image is
            // appended.
            config.mConfigs = Configs(ShareConfig(true, null, true, null))
            share(wx, ShareModel("news/1", "T", "i.png", null), true)
            assertEquals("T\n${AppUtils.getAppName()}\n$url\n${ApiClient.baseUrl}i.png", text())
        } finally {
            config.mConfigs = saved
        }
        assertEquals(listOf(false, false, true, true), ok)
    }
}
