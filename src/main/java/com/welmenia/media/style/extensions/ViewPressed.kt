/*
 * Dims the view to 60% opacity on press and restores full opacity on release or cancel.
 */
package com.welmenia.media.style.extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

// 按下时半透明；不消费事件，点击照常
@SuppressLint("ClickableViewAccessibility")
fun View.drawablePressed() {
    setOnTouchListener { v, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
        }
        false
    }
}
