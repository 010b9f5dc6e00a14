/*
 * Copies an image file into the shared Pictures collection through MediaStore. It returns the new
 * content Uri, or null after removing any half-made entry.
 */
package com.welmenia.media.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.IOException

object WriteFileUtils {
    /** Inserts the picture in [file] into the Pictures collection; its Uri, or null when that fails. */
    fun copyToPictures(context: Context, file: File): Uri? {
        // Decoding only the bounds reads the image type without loading pixels. An unreadable file
        // falls back to image/jpeg.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, options)
        val mimeType = options.outMimeType ?: "image/jpeg"
        val values = ContentValues().apply {
            // The extension comes from the MIME subtype, so photo.tmp of type image/png is named
            // photo.png.
            put(MediaStore.Images.Media.DISPLAY_NAME, "${file.nameWithoutExtension}.${mimeType.substringAfter('/')}")
            put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = context.contentResolver
        // Below Android 10 the insert needs the storage permission; without it there is no copy.
        val uri = try {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: SecurityException) {
            null
        } ?: return null
        val copied = try {
            // A null stream counts as a failure, just as an IOException does.
            resolver.openOutputStream(uri)?.use { it.write(file.readBytes()) } != null
        } catch (e: IOException) {
            false
        }
        if (copied) return uri
        // A failed copy deletes the inserted row, so no empty picture is left behind.
        resolver.delete(uri, null, null)
        return null
    }
}
