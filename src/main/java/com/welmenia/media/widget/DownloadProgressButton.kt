package com.welmenia.media.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A button whose text sits over the download progress, drawn as a darker filled part. */
class DownloadProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    // 0 idle, 1 downloading, 3 downloaded (set by the caller)
    var state = 0

    var currentText: CharSequence?
        get() = text
        set(value) {
            text = value
        }

    private var filled = 0f
    /**
     * Translucent black, alpha 0x4D of 0xFF, about 30%.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x4D000000 }

    fun setProgressText(text: String, progress: Float) {
        // Only sets the text; the fill needs setProgress. toInt truncates: "Downloading", 42.7
        // gives "Downloading 42%".
        currentText = "$text ${progress.toInt()}%"
    }

    fun setProgress(progress: Float) {
        // Values outside 0 to 100 are clamped.
        filled = progress.coerceIn(0f, 100f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (filled > 0f) {
            // With width 300 and filled 25, the fill reaches x = 75.
            canvas.drawRect(0f, 0f, width * filled / 100f, height.toFloat(), fillPaint)
        }
        // The fill is drawn first, so the text sits on top of it.
        super.onDraw(canvas)
    }
}
