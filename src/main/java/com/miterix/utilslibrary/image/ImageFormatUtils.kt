/*
 * Detects an image's format by decoding only its header from a resource, file path or content URI
 * with bounds-only BitmapFactory options. Each method then reads the reported MIME type. The isGif
 * overloads test that type for "gif", and the getMimeType overloads return it as is.
 */
package com.miterix.utilslibrary.image

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.net.Uri
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.StringUtils
import java.io.FileNotFoundException

object ImageFormatUtils {

    fun isGif(resources: Resources?, id: Int): Boolean {
        // Only the header is read to find the MIME type
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(resources, id, options)

        val mimeType = options.outMimeType

        if (!StringUtils.isEmpty(mimeType)) {
            // This is a substring match, so a type such as image/gif gives true.
            return mimeType.contains("gif")
        }
        return false
    }

    fun isGif(path: String): Boolean {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)

        val mimeType = options.outMimeType
        if (!StringUtils.isEmpty(mimeType)) {
            return mimeType.contains("gif")
        }
        return false
    }

    fun getMimeType(path: String): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // If the path cannot be decoded, BitmapFactory sets outMimeType to null, so null is
        // returned.
        BitmapFactory.decodeFile(path, options)
        return options.outMimeType
    }

    @Throws(FileNotFoundException::class)
    fun getMimeType(uri: Uri): String? {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // openInputStream can throw the declared FileNotFoundException. use closes the stream
        // after decoding, and a null stream skips decoding entirely.
        ApplicationUtils.getApp().contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(
                it,
                null,
                options
            )
        }
        // outMimeType stays null when the stream cannot be decoded, so this can hand back a null.
        return options.outMimeType
    }
}
