// Stand-in for XPopup's Kotlin DialogEngine (com.lxj.xpopup): a plain centred Dialog whose
// content is a ViewBinding's root.
package com.lxj.xpopup.kotlin

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

class DialogEngine<T : ViewBinding>(private val context: Context) {
    private var inflate: ((LayoutInflater) -> T)? = null
    private var onCreate: ((T, DialogHandle) -> Unit)? = null
    private var touchOutside = true
    private var backPressed = true

    // Only PopupType.CENTER exists: the dialog is always centred
    fun setPopupType(type: PopupType) = this

    fun setViewBinding(block: (LayoutInflater) -> T) = apply { inflate = block }

    fun setOnCreateListener(block: (T, DialogHandle) -> Unit) = apply { onCreate = block }

    fun dismissOnTouchOutside(enable: Boolean) = apply { touchOutside = enable }

    fun dismissOnBackPressed(enable: Boolean) = apply { backPressed = enable }

    fun show(): DialogHandle {
        val back = backPressed
        val dialog = object : Dialog(context) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                if (back) super.onBackPressed()
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = inflate!!.invoke(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(touchOutside)
        val handle = DialogHandle(dialog)
        onCreate?.invoke(binding, handle)
        dialog.show()
        dialog.window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.8f).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return handle
    }
}

/** The shown dialog, as the create listener gets it. */
class DialogHandle(val dialog: Dialog) {

    fun dismiss(delay: Long) {
        if (delay > 0) Handler(Looper.getMainLooper()).postDelayed({ dialog.dismiss() }, delay)
        else dialog.dismiss()
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dialog.setOnDismissListener { listener() }
    }
}
