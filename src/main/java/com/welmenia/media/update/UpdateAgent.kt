/*
 * Downloads an update apk with OkHttp on a plain thread, checks it with the supplied verifier,
 * then reports to a DownloadListener and may open the package installer. The call field doubles as
 * the running flag: background sets it, while failure and destroy clear it so a later background
 * starts over. Bytes go to a .part file that is renamed to the real name only after a complete
 * read.
 */
package com.welmenia.media.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.welmenia.media.extensions.logE
import com.welmenia.media.extensions.toFilename
import okhttp3.Call
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/** Downloads the apk of [info] into the cache folder and installs it. */
class UpdateAgent(
    private val context: Context,
    private val info: UpdateInfo,
    private val verifier: (File, String) -> Boolean
) {
    /**
     * The file name comes from the URL, with update.apk when none can be taken from it.
     */
    private val file = File(File(context.cacheDir, "update"), info.Url.toFilename() ?: "update.apk")

    @Volatile
    private var call: Call? = null

    /** Starts the download on a background thread; a second call while it runs does nothing. */
    fun background(listener: DownloadListener) {
        // A stored call means a download is running or has already succeeded, since success does
        // not clear it; either way a repeated tap starts nothing.
        if (call != null) return
        val url = info.Url.toHttpUrlOrNull() ?: run {
            logE("update: bad url ${info.Url}")
            return
        }
        val c = client.newCall(Request.Builder().url(url).build())
        call = c
        listener.onStart()
        thread {
            try {
                download(c, listener)
                // An apk the verifier rejects is deleted, and the exception then takes the same
                // path as a failed download.
                if (!verifier(file, info.versionCode)) {
                    file.delete()
                    throw IOException("apk verification failed")
                }
                listener.onFinish()
                if (info.isAutoInstall) install()
            } catch (e: Exception) {
                logE("update: ${e.message}")
                // Clearing call lets the next background call build a fresh request.
                call = null
                listener.onStart() // back to the start, so a tap retries
            }
        }
    }

    private fun download(c: Call, listener: DownloadListener) {
        c.execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body!!
            val total = body.contentLength()
            val part = File(file.path + ".part").apply { parentFile?.mkdirs() }
            body.byteStream().use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var done = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        done += n
                        // Progress is a percentage. For example, 4 MB read of 8 MB gives 50f. With
                        // unknown length (contentLength -1), no progress is reported.
                        if (total > 0) listener.onProgress(done * 100f / total)
                    }
                }
            }
            // Renaming only after the full read keeps a partial apk out of file.
            if (!part.renameTo(file)) throw IOException("cannot write $file")
        }
    }

    /** Opens the package installer on the downloaded apk. */
    fun install() {
        if (!file.exists()) return
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Cancels a running download. */
    fun destroy() {
        call?.cancel()
        call = null
    }

    private companion object {
        val client = OkHttpClient()
    }
}
