package com.welmenia.media.style.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R
import com.welmenia.media.utils.PathUtils
import java.io.File
import kotlin.math.max

/**
 * The share sheet behind every share dialog: an optional picture, one item row per non-empty list
 * and a cancel line. A tap on an item closes the sheet and hands (row, position) to [block].
 */
private fun showShareSheet(context: Context,
                           rows: List<List<ThirdPartyBuilder.Item>>,
                           picture: View? = null,
                           block: (Int, Int) -> Unit) {
    val dialog = BottomSheetDialog(context)
    val textColor = R.color.app_main_text_color_90.toColorInt()
    val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(R.color.white.toColorInt())
    }
    // The picture sits above every row.
    picture?.let { root.addView(it) }
    // row is the index in rows, empty lists included, so skipping an empty row leaves the indexes
    // of later rows unchanged.
    rows.forEachIndexed { row, items ->
        if (items.isEmpty()) return@forEachIndexed
        val recyclerView = RecyclerView(context)
        ThirdPartyBuilder.Builder()
            .add(items)
            .textColor(textColor)
            .build()
            .buildInPageRecyclerView(recyclerView) { position ->
                dialog.dismiss()
                // The sheet closes first; block then gets the row and the position within that
                // row.
                block(row, position)
            }
        root.addView(recyclerView)
    }
    root.addView(TextView(context).apply {
        text = R.string.str_share_cancel.toText()
        gravity = Gravity.CENTER
        setPadding(0, 14f.dp2px(), 0, 14f.dp2px())
        setTextColor(textColor)
        setOnClickListener { dialog.dismiss() }
    })
    dialog.setContentView(root)
    // Opened fully expanded; with skipCollapsed set, dragging it down closes it without stopping
    // half open.
    dialog.behavior.skipCollapsed = true
    dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    dialog.show()
}

/** A picture above the item row, scaled to fit. */
private fun pictureView(context: Context) = ImageView(context).apply {
    // 280 dp tall; FIT_CENTER keeps the whole picture in view.
    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 280f.dp2px())
    scaleType = ImageView.ScaleType.FIT_CENTER
    setPadding(0, 16f.dp2px(), 0, 0)
}

/** Share items in a row, and an optional second row (shield, blacklist...); reports (row, position). */
object ShareDialog {
    fun show(context: Context,
             list: List<ThirdPartyBuilder.Item>,
             list2: List<ThirdPartyBuilder.Item> = emptyList(),
             block: (Int, Int) -> Unit) {
        // list is always row 0 and list2 row 1, even when list is empty.
        showShareSheet(context, listOf(list, list2), block = block)
    }
}

object ShareVideoDialog {
    fun show(context: Context, list: List<ThirdPartyBuilder.Item>, block: (Int) -> Unit) {
        // A single row, so only the position is passed on.
        showShareSheet(context, listOf(list)) { _, position -> block(position) }
    }
}

/** Shows the poster above the share items. */
object SharePosterDialog {
    fun show(context: Context, list: List<ThirdPartyBuilder.Item>, imageUrl: String, block: (Int) -> Unit) {
        val poster = pictureView(context)
        // Glide loads asynchronously, so the sheet may show before the poster appears.
        Glide.with(context).load(PathUtils.absolutePath(imageUrl)).into(poster)
        showShareSheet(context, listOf(list), poster) { _, position -> block(position) }
    }
}

/**
 * Shows the snapshot with its QR code under it as one picture; a tap writes that picture to a PNG
 * in the cache folder and hands (position, file path, picture) to [block].
 */
object ShareSnapshotDialog {
    fun show(activity: FragmentActivity,
             list: List<ThirdPartyBuilder.Item>,
             snap: Bitmap,
             qr: Bitmap,
             block: (Int, String, Bitmap) -> Unit) {
        // Composed once before the sheet shows; the same bitmap is previewed, saved and handed to
        // block.
        val picture = compose(snap, qr)
        val preview = pictureView(activity).apply { setImageBitmap(picture) }
        showShareSheet(activity, listOf(list), preview) { _, position ->
            val file = File(activity.cacheDir, "share_snapshot_${System.currentTimeMillis()}.png")
            // PNG is lossless, so the quality of 100 has no effect.
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
            block(position, file.absolutePath, picture)
        }
    }

    /** The snapshot on top and the QR code centred under it, on white. */
    private fun compose(snap: Bitmap, qr: Bitmap): Bitmap {
        // e.g. a 1080x1920 snapshot and a 300x300 QR code give 1080x2220, with the QR code at x
        // 390.
        val width = max(snap.width, qr.width)
        val picture = Bitmap.createBitmap(width, snap.height + qr.height, Bitmap.Config.ARGB_8888)
        Canvas(picture).apply {
            drawColor(Color.WHITE)
            drawBitmap(snap, (width - snap.width) / 2f, 0f, null)
            // The QR code starts where the snapshot ends.
            drawBitmap(qr, (width - qr.width) / 2f, snap.height.toFloat(), null)
        }
        return picture
    }
}
