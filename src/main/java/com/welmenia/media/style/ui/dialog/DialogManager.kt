/*
 * Builds a bottom sheet holding a vertical column of centred text rows, one per item. Tapping a
 * row closes the sheet, then calls back with that row's text and index. The shorter overload only
 * supplies the default text colour.
 */
package com.welmenia.media.style.ui.dialog

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.style.R

object DialogManager {

    fun showBottomDialog(activity: FragmentActivity, items: Array<String>, action: (String, Int) -> Unit) =
        showBottomDialog(activity, items, R.color.app_main_text_color_90.toColorInt(), action)

    // 底部列表弹窗：点击一项即关闭并回调 action(文字, 位置)
    fun showBottomDialog(activity: FragmentActivity, items: Array<String>, textColor: Int, action: (String, Int) -> Unit) {
        val dialog = BottomSheetDialog(activity)
        val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        items.forEachIndexed { index, text ->
            list.addView(TextView(activity).apply {
                this.text = text
                gravity = Gravity.CENTER
                textSize = 16f
                setTextColor(textColor)
                // Each row is at least 52 dp high (converted to pixels), so a short item still
                // gives a full tappable row.
                minHeight = 52f.dp2px()
                setOnClickListener {
                    // The sheet is dismissed before action runs, so it is already closing whatever
                    // the callback does next.
                    dialog.dismiss()
                    action(text, index)
                }
            })
        }
        dialog.setContentView(list)
        dialog.show()
    }
}
