package com.welmenia.media.extensions

import android.graphics.drawable.Drawable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.blankj.utilcode.util.Utils

/**
 * Uses the application context, so Utils.init must have run first.
 */
fun Int.toText(): String = Utils.getApp().getString(this)

// Another JVM name: both forms would compile to toText(int).
@JvmName("toTextOf")
fun toText(@StringRes id: Int): String = id.toText()

fun Int.toColorInt(): Int = ContextCompat.getColor(Utils.getApp(), this)

fun Int.toDrawable(): Drawable? = ContextCompat.getDrawable(Utils.getApp(), this)

/**
 * Rounds to the nearest pixel: 1.5f at density 3.0 gives (4.5 + 0.5).toInt() = 5.
 */
fun Float.dp2px(): Int = (this * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

// The colour with its alpha set to the fraction (0..1).
fun Int.applyAlpha(alpha: Float): Int = ColorUtils.setAlphaComponent(this, (alpha * 255).toInt())
