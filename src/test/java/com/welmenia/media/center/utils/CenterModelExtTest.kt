/*
 * Tests the PersonalCenterModel list helpers, with models built by m() whose name is "n" plus the
 * code. operation() is expected to keep PF12, PF05, PF09 and PF10 in that order and leave out the
 * disabled PF06. setItemVisible is expected to show, title and tag a view for an enabled code. It
 * hides the view for a disabled or absent code unless the third argument is true.
 */
package com.welmenia.media.center.utils

import android.view.View
import android.widget.TextView
import com.welmenia.media.center.R
import com.welmenia.media.center.model.PersonalCenterModel
import com.welmenia.media.extensions.toText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CenterModelExtTest {
    private fun m(code: String, on: Boolean = true) = PersonalCenterModel(code, code, "n$code", on)

    @Test
    fun operationSetItemVisibleAndTitlesFollowTheirRules() {
        val list = listOf("PF10", "PF01", "PF09", "PF05", "PF12", "PF13", "PF14", "PF07", "PF02", "PF03", "PF04").map { m(it) }
        assertEquals(listOf("PF12", "PF05", "PF09", "PF10"), (list + m("PF06", false)).operation().map { it.code })

        val tv = TextView(RuntimeEnvironment.getApplication())
        val entries = listOf(m("PF01"), m("PF02", false))
        entries.setItemVisible("PF01", tv)
        assertEquals(View.VISIBLE to "nPF01", tv.visibility to tv.text)
        assertEquals(entries[0], tv.getPersonalModelByTag())
        assertEquals(View.GONE, entries.setItemVisible("PF02", tv).let { tv.visibility })
        assertEquals(View.VISIBLE, entries.setItemVisible("PF14", tv, true).let { tv.visibility })
        assertEquals(View.GONE, entries.setItemVisible("PF14", tv).let { tv.visibility })

        val titles = (1..14).map { "PF%02d".format(it).getCenterItemTitle() }
        // From PF01 to PF14, only PF11 has no title; PF12 gives the my-focus title, and the other
        // 13 titles all differ.
        assertEquals("" to R.string.center_my_focus.toText(), titles[10] to titles[11])
        assertEquals(13, titles.filter { it.isNotEmpty() }.toSet().size)
    }
}
