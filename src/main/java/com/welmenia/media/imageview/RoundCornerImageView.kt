/*
 * Clips the image's drawing to a rounded rectangle covering the whole view; onDraw rebuilds the
 * path from the current size each time it draws.
 */
package com.welmenia.media.imageview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.welmenia.media.extensions.dp2px

/**
 * ImageView clipped to rounded corners (8dp).
 */
class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {
    /**
     * Converted once: dp2px adds 0.5 and truncates, e.g. at density 3, 8 × 3 + 0.5 = 24.5, which
     * gives 24 px.
     */
    private val radius = 8f.dp2px().toFloat()
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        path.addRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
