/*
 * Opens TopicActivity with jumpId 1001 against FakeApi fixtures and walks its anchor-point
 * fragment. It checks the header, the section chips in the flexbox, and the adapter rows with read
 * counts merged from content/statistics. It also covers jumping to a section, item clicks,
 * pull-to-refresh and sharing. Time on the main looper moves only through idleFor, so scrolling
 * and refresh delays finish only when the test advances it.
 */
package com.welmenia.media.news.ui.activity

import android.content.*
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.welmenia.media.FakeApi
import com.welmenia.media.serverData
import com.welmenia.media.idleUntil
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentTopicAnchorPointBinding
import com.welmenia.media.news.ui.adapter.TopicAnchorPointAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TopicActivityTest {
    @Test
    fun routeShowsTheTopicJumpsToSectionsOpensRecordsRefreshesAndShares() {
        val looper = shadowOf(Looper.getMainLooper())
        FakeApi(mapOf("subject/1001/" to serverData("subject_1001"),
            "content/statistics" to """[{"contentId":"c1","readCount":7}]""")).use { api ->
            val activity = Robolectric.buildActivity(TopicActivity::class.java, Intent().putExtra("jumpId", "1001")).setup().get()
            val frag = { activity.supportFragmentManager.findFragmentById(android.R.id.content)?.view }
            assertTrue(idleUntil { frag() != null })
            val b = NewsFragmentTopicAnchorPointBinding.bind(frag()!!)
            val adapter = b.rec.adapter as TopicAnchorPointAdapter
            assertEquals("奋进新时代", b.titleBar.title)
            assertEquals(R.mipmap.pic_subject_bg, shadowOf(b.ivTop.drawable).createdFromResId)
            // Two section chips, thirteen adapter rows, and read count 7 from the statistics route
            // on row 1.
            assertEquals(listOf(2, 13, 7), listOf(b.flexboxLayout.childCount, adapter.itemCount, adapter.data[1].readCount))
            // The fling makes sure the chip click has to stop a moving list; scrollState 0 is
            // idle.
            b.rec.fling(0, 8000)
            b.flexboxLayout.getChildAt(1).performClick()
            assertEquals(0, b.rec.scrollState)
            looper.idleFor(Duration.ofSeconds(1))
            // After the smooth scroll, section 1's row, position 7 in this fixture, is at the top.
            assertEquals(7, (b.rec.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
            // 0 section, 1 content (no detail page here), 6 "more", 5 topic
            val opened = mutableSetOf<Any>()
            listOf(0, 1, 6, 5).forEach { adapter.getOnItemClickListener()!!.onItemClick(adapter, b.rec, it) }
            // The condition never holds, so every started activity is drained into opened until
            // the timeout.
            idleUntil { shadowOf(activity).nextStartedActivity?.let { opened += it.component!!.className + it.getStringExtra("jumpId") }; false }
            // Only topic routes start TopicActivity here, with jumpIds 1001-1 and 1001; as a set,
            // repeats of one id collapse.
            assertEquals(setOf("1001-1", "1001").map { TopicActivity::class.java.name + it }.toSet(), opened)
            b.refreshLayout.autoRefresh()
            looper.idleFor(Duration.ofSeconds(2))
            // The refresh loads statistics again, so that path appears twice.
            assertTrue(idleUntil { b.refreshLayout.state != RefreshState.Refreshing && api.paths().count { "statistics" in it } == 2 })
            // Registers an ACTION_SEND handler so the share has a target to resolve.
            shadowOf(activity.packageManager).addIntentFilterForActivity(activity.componentName,
                IntentFilter(Intent.ACTION_SEND, "*/*").apply { addCategory(Intent.CATEGORY_DEFAULT) })
            // Child 2 of the title bar is the share button.
            b.titleBar.getChildAt(2).performClick()
            val items = ArrayList<View>()
            idleUntil { ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(items, "微信好友", 1); true }
            items[0].performClick()
            assertTrue(ShadowLog.getLogsForTag("StatisticsManager").any { it.msg.contains("contentId=1001 contentType=15 platform=Wechat") })
        }
    }
}
