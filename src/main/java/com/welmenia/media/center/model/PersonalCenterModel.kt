package com.welmenia.media.center.model

// 个人中心功能入口，code 见 CenterType
data class PersonalCenterModel(
    val id: String? = null,
    val code: String = "",
    val introName: String? = null,
    val isEnable: Boolean = false
)
