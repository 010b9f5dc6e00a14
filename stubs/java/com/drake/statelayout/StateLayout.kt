// Stand-in for com.drake.statelayout.StateLayout (drake's StateLayout library): the content child
// or a plain message per state; the empty and error messages reload on tap.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.welmenia.media.style.R

class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var refresh: (StateLayout.() -> Unit)? = null
    private var reloadable = false
    private val message = TextView(context).apply {
        gravity = Gravity.CENTER
        setOnClickListener { if (reloadable) showLoading() }
    }

    fun onRefresh(block: StateLayout.() -> Unit): StateLayout {
        refresh = block
        return this
    }

    // 加载中，并执行 onRefresh 的代码
    fun showLoading() {
        show(R.string.state_loading, false)
        refresh?.invoke(this)
    }

    fun showContent() = show(null, false)

    fun showEmpty() = show(R.string.state_empty, true)

    fun showError() = show(R.string.state_error, true)

    // text 为 null 时显示内容，否则只显示提示文字
    private fun show(@StringRes text: Int?, reload: Boolean) {
        if (message.parent == null) addView(message, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        reloadable = reload
        text?.let { message.setText(it) }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.visibility = if ((child === message) == (text != null)) VISIBLE else GONE
        }
    }
}
