package com.welmenia.media.style.common

import android.content.Context
import com.therouter.TheRouter

const val CONTENT_TYPE_TOPIC = "15"

/** The web screen on [url]. */
fun startContainerActivity(url: String) {
    TheRouter.build("/webview/container").withString("jumpUrl", url).navigation()
}

/** Details from a jump link of a web page; [data] is its jumpUrl. */
fun startDetails(type: String?, ctype: String?, id: String?, data: String?) {
    routeDetails(null, ctype, id, data)
}

/** Details of a topic record; a topic (type 15) opens by its subject id. */
fun startDetails(
    context: Context,
    sctvChannelId: String?,
    contentId: String?,
    title: String?,
    subjectId: String?,
    contentType: String?
) {
    // A topic opens by its subject id, or by its content id when there is no subject id.
    val id = if (contentType == CONTENT_TYPE_TOPIC) subjectId ?: contentId else contentId
    routeDetails(context, contentType, id, null)
}

// Topic → /news/topic, a link → /news/detailH5, else /news/detail; jumpId and the parsed
// contentType go along on every route (the router interceptor reads them)
private fun routeDetails(context: Context?, ctype: String?, id: String?, url: String?) {
    val path = when {
        ctype == CONTENT_TYPE_TOPIC -> "/news/topic"
        // Anything but a topic opens the H5 page when url is non-empty.
        !url.isNullOrEmpty() -> "/news/detailH5"
        else -> "/news/detail"
    }
    // jumpUrl is put even when it is null.
    TheRouter.build(path).withString("jumpId", id).withString("jumpUrl", url).apply {
        // Put only when ctype parses as an Int, e.g. "15" gives 15; otherwise contentType is left
        // out.
        ctype?.toIntOrNull()?.let { withInt("contentType", it) }
    }.navigation(context)
}
