package com.welmenia.media.style.extensions

import android.net.Uri
import com.tencent.smtt.sdk.WebView

/**
 * Lower case only; the extension is lower-cased before the lookup, so "a.PDF?x=1" matches.
 */
private val DOC_EXTENSIONS = setOf("pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt")

/** A document link, by the extension of its path (query and fragment ignored). */
fun String.isDocIgnoreCase(): Boolean =
    Uri.parse(this).path.orEmpty().substringAfterLast('/')
        .substringAfterLast('.', "").lowercase() in DOC_EXTENSIONS

private const val DELETE_AUTOPLAY_JS = "(function(){document.querySelectorAll('video,audio')" +
        ".forEach(function(m){m.autoplay=false;m.removeAttribute('autoplay');m.pause();});})()"

/** Stops every video and audio element of the page and removes its autoplay. */
fun WebView.evaluateDeleteAutoplayJavascript() {
    // No callback: the script's result is never read.
    evaluateJavascript(DELETE_AUTOPLAY_JS, null)
}
