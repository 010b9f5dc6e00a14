/*
 * View helpers: a throttled click listener, the status bar height as top padding, and inflating a
 * layout for this parent without attaching it.
 */
package com.welmenia.media.extensions

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.BarUtils

// Clicks within 500 ms of the last handled one are ignored.
fun View.throttleClick(block: View.() -> Unit) {
    // Starting at -500 lets the first click through: a click at 0 ms gives 0 - (-500) = 500.
    var last = -500L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            it.block()
        }
    }
}

fun View.setSystemPadding() {
    // Replaces the top padding rather than adding to it, so repeated calls do not stack.
    setPadding(paddingLeft, BarUtils.getStatusBarHeight(), paddingRight, paddingBottom)
}

fun ViewGroup.layoutInflater(@LayoutRes id: Int): View = LayoutInflater.from(context).inflate(id, this, false)
