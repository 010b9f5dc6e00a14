package com.welmenia.media.center.model

// 我的页面配置：客服电话与功能入口
data class MainConfigModel(
    val phone: String? = null,
    val personalFunctionList: List<PersonalCenterModel> = emptyList()
)
