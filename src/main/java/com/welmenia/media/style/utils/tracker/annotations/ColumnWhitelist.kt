package com.welmenia.media.style.utils.tracker.annotations

// 标记栏目统计白名单中的页面
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ColumnWhitelist
