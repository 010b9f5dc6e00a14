package com.welmenia.media.extensions

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.blankj.utilcode.util.ToastUtils

fun logE(msg: String, tag: String = "welmenia") {
    Log.e(tag, msg)
}

// As CharSequence: the String overload would treat msg as a format.
fun toast(msg: String) = ToastUtils.showShort(msg as CharSequence)

fun longToast(msg: String) = ToastUtils.showLong(msg as CharSequence)

// Runs the block on the main thread after this many milliseconds.
fun Long.runOnUIThread(block: () -> Unit) {
    // A zero or negative delay runs the block on the next main-loop pass. Nothing is returned to
    // cancel the post.
    Handler(Looper.getMainLooper()).postDelayed({ block() }, this)
}
