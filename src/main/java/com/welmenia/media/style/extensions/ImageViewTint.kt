/*
 * Tints the image view's drawable with one solid color for every state.
 */
package com.welmenia.media.style.extensions

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.widget.ImageViewCompat

// 图标着色
fun ImageView.imageTintListCompat(color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}
