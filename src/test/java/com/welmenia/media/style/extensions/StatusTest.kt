/*
 * Tests the status helpers. handleStatusColor gives statuses 1 to 7 each a label and colour, and
 * puts a non-empty department name before status 7's label. It hides the view for an unknown or
 * null status, or when the visible flag is false. canSeeDetailOrOperate and myApplyCanThumbUp are
 * checked over null and 0 to 7.
 */
package com.welmenia.media.style.extensions

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R
import com.welmenia.media.theme.SkinTheme
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StatusTest {
    @Test
    fun handleStatusColorSetsVisibilityTitleAndColourPerStatus() {
        val view = AppCompatTextView(RuntimeEnvironment.getApplication())
        val shown = mapOf(
            1 to ("审核中" to SkinTheme.colorPrimary()), 2 to ("待回复" to R.color.color_E07B0E.toColorInt()),
            3 to ("已回复" to R.color.app_main_text_color_60.toColorInt()), 4 to ("已下架" to R.color.color_E03131.toColorInt()),
            5 to ("已拒绝" to R.color.color_E03131.toColorInt()), 6 to ("处理中" to R.color.app_def_second_color.toColorInt()),
            7 to ("交通局 - 已处理" to R.color.app_main_text_color_60.toColorInt()))
        shown.forEach { (status, expected) ->
            view.handleStatusColor(true, status, "交通局")
            assertEquals(View.VISIBLE, view.visibility)
            assertEquals(expected, view.text.toString() to view.currentTextColor)
        }
        // An empty name gives status 7 its bare label with no prefix.
        view.handleStatusColor(true, 7, "")
        assertEquals("已处理", view.text.toString())
        for ((visible, status) in listOf(true to 0, true to 99, true to null, false to 1)) {
            // Reset to visible so each case proves the call itself hid the view.
            view.visibility = View.VISIBLE
            view.handleStatusColor(visible, status, null)
            assertEquals(View.GONE, view.visibility)
        }
    }

    @Test
    fun canSeeDetailOrOperateAndMyApplyCanThumbUp() {
        val all = listOf(null) + (0..7)
        // With the flag set, statuses 1, 4 and 5 are refused; without it, every status passes,
        // null included.
        assertEquals(listOf(1, 4, 5), all.filterNot { canSeeDetailOrOperate(it, true) })
        assertTrue(all.all { canSeeDetailOrOperate(it) })
        // Thumb-up is refused only for statuses 1 and 5.
        assertEquals(listOf(1, 5), all.filterNot { myApplyCanThumbUp(it) })
    }
}
