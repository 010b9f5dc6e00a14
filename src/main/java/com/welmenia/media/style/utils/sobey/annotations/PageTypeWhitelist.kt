package com.welmenia.media.style.utils.sobey.annotations

// 标记页面类型埋点白名单中的页面
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class PageTypeWhitelist
