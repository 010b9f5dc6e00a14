package com.welmenia.media.model

// The server configuration: the share defaults and whether the integral mall is open.
data class Configs(val shareConfig: ShareConfig? = null, val isIntegralMall: Boolean = false)
