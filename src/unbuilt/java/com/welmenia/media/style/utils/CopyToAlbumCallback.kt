/*
 * Handles a finished file by copying it into the album under its own name. It then shows a success
 * toast, dismisses the waiting dialog and deletes the file.
 */
package com.welmenia.media.style.utils

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.FileUtils
import com.welmenia.media.extensions.copyToAlbum
import com.welmenia.media.extensions.longToast
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager
import java.io.File

private class CopyToAlbumCallback(private val activity: FragmentActivity) :
    (File) -> Unit {
    override fun invoke(file: File) {
        file.copyToAlbum(activity, file.name)
        longToast(activity.getString(R.string.txt_save_successful))
        DialogManager.waitDismiss()
        // Deletion comes last because the copy above reads this file.
        FileUtils.delete(file)
    }
}
