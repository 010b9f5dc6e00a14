// Stands in for the social share SDK (cn.sharesdk): a platform hands its shares to Android's share sheet.
package cn.sharesdk.framework

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.Utils
import java.io.File

class Platform(val name: String) {
    var platformActionListener: PlatformActionListener? = null

    /** What a share carries; title and text are never null. */
    class ShareParams {
        var title = ""
        var text = ""
        var url: String? = null
        var titleUrl: String? = null
        var imageUrl: String? = null
        var imageData: Bitmap? = null
        var shareType = 0
        private var path: String? = null

        fun setImagePath(imagePath: String?) {
            path = imagePath
        }

        fun getImagePath() = path
    }

    /**
     * Opens the share sheet with the picture file (an image path) or the title, text and links as text,
     * then reports onComplete; onError when there are no params, the file cannot be handed out or
     * nothing can take the share.
     */
    fun share(params: ShareParams?) {
        val error = try {
            requireNotNull(params) { "no share params" }
            val app = Utils.getApp()
            val send = Intent(Intent.ACTION_SEND)
            val path = params.getImagePath()
            if (params.shareType == SHARE_IMAGE && path != null) {
                val uri = FileProvider.getUriForFile(app, "${app.packageName}.share.fileprovider", File(path))
                send.setType("image/*").putExtra(Intent.EXTRA_STREAM, uri)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            } else {
                val lines = listOf(params.title, params.text, params.url, params.imageUrl).filterNot { it.isNullOrEmpty() }
                send.setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, params.title)
                    .putExtra(Intent.EXTRA_TEXT, lines.joinToString("\n"))
            }
            if (send.resolveActivity(app.packageManager) == null) {
                throw ActivityNotFoundException("no app takes the share to $name")
            }
            app.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            null
        } catch (e: RuntimeException) {
            e
        }
        if (error == null) {
            platformActionListener?.onComplete(this, ACTION_SHARE, HashMap())
        } else {
            platformActionListener?.onError(this, ACTION_SHARE, error)
        }
    }

    companion object {
        const val SHARE_IMAGE = 2
        const val SHARE_WEBPAGE = 4
        private const val ACTION_SHARE = 9
    }
}
