package com.welmenia.media.utils

import com.welmenia.media.persistence.prefs

object FontTypefaceUtils {
    /**
     * Preferences are fetched on each access. Before the first write, the values read false and
     * null.
     */
    private val sp get() = prefs("font_typeface")

    // Set once the font has been chosen, so later template loads keep it.
    var isUserSetFont: Boolean
        get() = sp.getBoolean("isUserSetFont", false)
        set(value) = sp.edit().putBoolean("isUserSetFont", value).apply()

    // The template's fontType.
    var font: String?
        get() = sp.getString("font", null)
        set(value) = sp.edit().putString("font", value).apply()
}
