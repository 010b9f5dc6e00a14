/*
 * Draws a drawable line under every RecyclerView item except the last, set up through
 * DividerBuilder. divider builds the settings, resolves the drawable, removes earlier LineDividers
 * and adds a new one. LineDivider reserves the line's height below each item and draws the line
 * there, inset by the margins.
 */
package com.welmenia.media.style.extensions

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px

class DividerBuilder {
    internal var drawableRes = 0
    internal var start = 0
    internal var end = 0

    fun setDrawable(@DrawableRes res: Int) {
        drawableRes = res
    }

    // 两侧边距，单位 dp
    fun setMargin(start: Int, end: Int) {
        this.start = start
        this.end = end
    }
}

// 条目之间画分割线；再次调用时替换原有的分割线，不叠加
fun RecyclerView.divider(block: DividerBuilder.() -> Unit) {
    val builder = DividerBuilder().apply(block)
    // If the drawable resolves to null, nothing changes and any earlier divider stays.
    val line = ContextCompat.getDrawable(context, builder.drawableRes) ?: return
    // Walks backwards so that removing an entry doesn't shift the indexes still to be visited.
    for (i in itemDecorationCount - 1 downTo 0) {
        if (getItemDecorationAt(i) is LineDivider) removeItemDecorationAt(i)
    }
    // Margins are converted from dp to px here.
    addItemDecoration(LineDivider(line, builder.start.toFloat().dp2px(), builder.end.toFloat().dp2px()))
}

private class LineDivider(val line: Drawable, val start: Int, val end: Int) : RecyclerView.ItemDecoration() {
    /**
     * At least 1 px, so a drawable without an intrinsic height, such as a plain color, still
     * shows.
     */
    private val height = line.intrinsicHeight.coerceAtLeast(1)

    /**
     * Only positions at or past itemCount - 1 count as last; with 5 items only position 4 does,
     * and a view with NO_POSITION (-1) does not.
     */
    private fun isLast(parent: RecyclerView, view: View, state: RecyclerView.State) =
        parent.getChildAdapterPosition(view) >= state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!isLast(parent, view, state)) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(parent, child, state)) continue
            val top = child.bottom
            // The line spans the padded width minus both margins; for example, width 1080, no
            // padding and 16 px margins draw from 16 to 1064.
            line.setBounds(parent.paddingLeft + start, top, parent.width - parent.paddingRight - end, top + height)
            line.draw(c)
        }
    }
}
