/*
 * Builds a solid, round-cornered GradientDrawable: each setter changes one shared drawable, and
 * build hands back that same instance every time.
 */
package com.welmenia.media.background.drawable

import android.graphics.drawable.GradientDrawable

object DrawableCreator {
    // 纯色圆角背景
    class Builder {
        private val drawable = GradientDrawable()

        fun setCornersRadius(radius: Float) = apply { drawable.cornerRadius = radius }

        fun setSolidColor(color: Int) = apply { drawable.setColor(color) }

        fun build(): GradientDrawable = drawable
    }
}
