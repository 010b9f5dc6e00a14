/*
 * getActivity follows baseContext through ContextWrapper layers until a FragmentActivity turns up,
 * and gives null if the chain ends first; toFilename parses the string as a Uri.
 */
package com.welmenia.media.extensions

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import androidx.fragment.app.FragmentActivity

fun Context.getActivity(): FragmentActivity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

// The last path segment, e.g. "http://h/a/b.apk?x=1" gives "b.apk".
fun String.toFilename(): String? = Uri.parse(this).lastPathSegment
