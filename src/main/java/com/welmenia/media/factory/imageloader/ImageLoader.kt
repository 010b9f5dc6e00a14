/*
 * Glide loading into an ImageView, bound to the view's lifecycle: from a drawable resource, or
 * from a URL with placeholder and error images.
 */
package com.welmenia.media.factory.imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

fun ImageView.loadImage(@DrawableRes res: Int) {
    Glide.with(this).load(res).into(this)
}

fun ImageView.loadImage(url: String?, defaultImage: Int, errorImage: Int) {
    Glide.with(this).load(url).placeholder(defaultImage).error(errorImage).into(this)
}
