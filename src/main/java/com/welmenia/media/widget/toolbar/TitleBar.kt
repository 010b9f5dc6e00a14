/*
 * A fixed-height title bar built in code. A full-width title row sits underneath, with the back
 * and share icons drawn on top at its start and end. The title's side padding equals the icon
 * width, so centred text does not run under an icon.
 */
package com.welmenia.media.widget.toolbar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

/**
 * 标题栏: back icon, centred title, share icon on the right; built in code.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * One pixel size serves as icon width, icon height and title height. It is declared before the
     * icons because icon() reads it during field initialisation.
     */
    private val size = 48f.dp2px()
    private val backView = icon(R.mipmap.ic_titlebar_back, Gravity.START)
    private val rightView = icon(R.mipmap.ic_titlebar_share, Gravity.END)
    private val titleView = TextView(context).apply {
        textSize = 17f
        typeface = Typeface.DEFAULT_BOLD
        maxLines = 1
        setTextColor(R.color.app_main_text_color_90.toColorInt())
        setPadding(size, 0, size, 0)
        gravity = Gravity.CENTER
    }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    /**
     * The title is added first, so the icons added after it lie above it and receive taps at the
     * edges.
     */
    init {
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, size))
        addView(backView)
        addView(rightView)
    }

    private fun icon(res: Int, gravity: Int) = ImageView(context).apply {
        setImageResource(res)
        // 12 dp padding on each side leaves a 24 dp image inside the 48 dp square.
        val padding = 12f.dp2px()
        setPadding(padding, padding, padding, padding)
        layoutParams = LayoutParams(size, size, gravity)
    }

    /**
     * Each call replaces the previous back listener.
     */
    fun setOnBackListener(listener: () -> Unit) = backView.setOnClickListener { listener() }

    fun setOnRightListener(listener: () -> Unit) = rightView.setOnClickListener { listener() }
}
