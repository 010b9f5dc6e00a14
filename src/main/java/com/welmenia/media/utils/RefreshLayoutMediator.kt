/*
 * Ties a SmartRefreshLayout, a NestedScrollView and a header image together. Pulling down grows
 * the image by the pull offset, and scrolling fades the toolbar background in over the image
 * height minus the toolbar height. stretching must be called to install both listeners.
 */
package com.welmenia.media.utils

import android.view.View
import androidx.core.widget.NestedScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/**
 * 下拉时拉伸头图（anchorView），内容滚到标题栏下时标题栏背景渐显。
 * stretching 的回调：头图露出时 true，滚过之后 false，只在变化时回调。
 */
class RefreshLayoutMediator(
    private val refreshLayout: SmartRefreshLayout,
    private val nestedScrollView: NestedScrollView,
    private val anchorView: View,
    private val toolBarView: View,
    private val toolBarBackGroundView: View,
    private val toolbarBackGroundColor: Int
) {
    /**
     * This is the image height before any pull. It is read at the first header move, since the
     * view may not be laid out earlier.
     */
    private var anchorHeight = 0
    /**
     * It starts true to match an unscrolled page, so the first callback comes only once the image
     * is scrolled past.
     */
    private var isStretching = true

    fun stretching(block: (isStretching: Boolean) -> Unit) {
        toolBarBackGroundView.setBackgroundColor(toolbarBackGroundColor)
        // 只回弹不刷新；内容不随下拉平移，由头图自身增高来拉伸
        if (refreshLayout.refreshHeader == null) {
            refreshLayout.setRefreshHeader(RefreshHeaderWrapper(View(refreshLayout.context)))
        }
        refreshLayout.setEnablePureScrollMode(true)
        refreshLayout.setEnableHeaderTranslationContent(false)
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader, isDragging: Boolean, percent: Float,
                offset: Int, headerHeight: Int, maxDragHeight: Int
            ) {
                if (anchorHeight == 0) anchorHeight = anchorView.height
                // Before layout the height is still 0, so resizing waits until a real height is
                // known.
                if (anchorHeight == 0) return
                anchorView.layoutParams = anchorView.layoutParams.apply { height = anchorHeight + offset.coerceAtLeast(0) }
            }
        })
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val range = (anchorView.height - toolBarView.height).coerceAtLeast(1)
            toolBarBackGroundView.alpha = (scrollY.toFloat() / range).coerceIn(0f, 1f)
            val showing = scrollY < range
            if (showing != isStretching) {
                isStretching = showing
                block(showing)
            }
        })
    }
}
