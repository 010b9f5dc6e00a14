package com.welmenia.media.provider.platform

import com.therouter.TheRouter
import com.therouter.router.Navigator

// 我的报料
fun startMyApplyReport(block: Navigator.() -> Unit = {}) = TheRouter.build("/platform/apply/report").apply(block).navigation()
