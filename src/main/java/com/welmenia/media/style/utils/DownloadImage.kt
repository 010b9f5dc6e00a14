/*
 * Saves a remote or server-relative image into the device's Pictures collection. Glide fetches it
 * to a file, the copy runs on the IO dispatcher, and a toast on the activity's scope reports the
 * outcome.
 */
package com.welmenia.media.style.utils

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R
import com.welmenia.media.utils.PathUtils
import com.welmenia.media.utils.WriteFileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutionException

object DownloadImage {
    /** Downloads the picture at [url] in the background, copies it into Pictures and toasts the outcome. */
    fun download2Pictures(activity: FragmentActivity?, url: String?) {
        // A missing activity or empty url fails at once with the failure toast, and Glide is never
        // started.
        if (activity == null || url.isNullOrEmpty()) {
            toast(R.string.txt_save_failed.toText())
            return
        }
        // submit() starts the fetch now and returns a future. Its get() below blocks, so it must
        // stay inside the IO context.
        val download = Glide.with(activity).asFile().load(PathUtils.absolutePath(url)).submit()
        activity.lifecycleScope.launch {
            val uri = withContext(Dispatchers.IO) {
                try {
                    WriteFileUtils.copyToPictures(activity, download.get())
                } catch (e: ExecutionException) {
                    null
                }
            }
            toast((if (uri == null) R.string.txt_save_failed else R.string.txt_save_successful).toText())
        }
    }
}
