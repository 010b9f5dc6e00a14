package com.welmenia.media.style.share

import androidx.annotation.DrawableRes

/** One share target: its icon, its title and its type (a platform NAME, or Copy, Complain...). */
data class SharePlatform(@DrawableRes val iconId: Int, val title: String, val type: String)
