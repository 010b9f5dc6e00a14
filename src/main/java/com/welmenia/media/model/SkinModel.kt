package com.welmenia.media.model

// Colours as "#RRGGBB" (or "#AARRGGBB"); centerTopBackground is a colour or an image URL.
data class SkinModel(
    val colorPrimary: String? = null,
    val centerFontColor: String? = null,
    val centerTopBackground: String? = null,
    val centerBackgroundDarkMode: Boolean = false
)
