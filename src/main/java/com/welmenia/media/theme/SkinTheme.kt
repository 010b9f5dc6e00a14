package com.welmenia.media.theme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.model.SkinModel
import com.welmenia.media.style.R
import com.welmenia.media.utils.PathUtils

// The loaded skin's colours; the colour resources when the skin has none.
object SkinTheme {
    /**
     * This is null until load is called. load(null) sends every colour back to the resources.
     */
    private var skin: SkinModel? = null

    fun load(skin: SkinModel?) {
        this.skin = skin
    }

    /**
     * A malformed string gives null instead of throwing, so the resource fallback applies:
     * "#1E88E5" parses, "abc" gives null.
     */
    private fun parse(color: String?): Int? = color?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    fun colorPrimary(): Int = parse(skin?.colorPrimary) ?: R.color.colorPrimary.toColorInt()

    fun centerFontColor(): Int = parse(skin?.centerFontColor) ?: R.color.white.toColorInt()

    // A colour fills the header; anything else is an image URL, over the primary colour.
    fun setCenterTopBackground(view: ImageView) {
        val background = skin?.centerTopBackground
        val color = parse(background)
        // An absent or empty value shows the primary colour. A non-empty value that is not a
        // colour is loaded as an image path.
        if (color != null || background.isNullOrEmpty()) {
            view.setImageDrawable(ColorDrawable(color ?: colorPrimary()))
        } else {
            val placeholder = ColorDrawable(colorPrimary())
            // The placeholder doubles as the error drawable, so a failed load leaves the primary
            // colour showing.
            Glide.with(view).load(PathUtils.absolutePath(background)).placeholder(placeholder).error(placeholder).into(view)
        }
    }

    // True when the header is light, so its icons are drawn dark.
    fun isCenterBackgroundDarkMode(): Boolean = skin?.centerBackgroundDarkMode == true
}
