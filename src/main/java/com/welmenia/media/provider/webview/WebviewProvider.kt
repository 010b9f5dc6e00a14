package com.welmenia.media.provider.webview

import com.therouter.TheRouter
import com.therouter.router.Navigator

// Routes to the web screen; the page reads "jumpUrl" from the extras.
fun startX5Activity(block: Navigator.() -> Unit = {}) = TheRouter.build("/webview/x5").apply(block).navigation()

/**
 * A separate route from /webview/x5; block still sets the extras.
 */
fun startBrowser(block: Navigator.() -> Unit = {}) = TheRouter.build("/webview/browser").apply(block).navigation()
