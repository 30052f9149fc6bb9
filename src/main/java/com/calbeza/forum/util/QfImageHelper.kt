/*
 * Every overload goes through load. The Uri overloads are turned into strings, and the
 * two-argument forms use R.mipmap.icon_default_avatar. The same resource serves as both
 * placeholder and error image.
 */
package com.calbeza.forum.util

import android.net.Uri
import android.widget.ImageView
import com.calbeza.forum.R
import com.quadalio.qfimage.ImageOptions
import com.quadalio.qfimage.QfImage

/**
 * Loads user avatars: cropped to fill the view, with the default avatar while loading and when
 * the picture cannot be had.
 */
object QfImageHelper {

    @JvmStatic
    fun loadAvatar(imageView: ImageView?, url: String?) {
        load(imageView, url, R.mipmap.icon_default_avatar)
    }

    @JvmStatic
    fun loadAvatar(imageView: ImageView?, url: String?, placeholder: Int) {
        load(imageView, url, placeholder)
    }

    @JvmStatic
    fun loadAvatar(imageView: ImageView?, uri: Uri?) {
        load(imageView, uri?.toString(), R.mipmap.icon_default_avatar)
    }

    @JvmStatic
    fun loadAvatar(imageView: ImageView?, uri: Uri?, placeholder: Int) {
        load(imageView, uri?.toString(), placeholder)
    }

    private fun load(imageView: ImageView?, url: String?, placeholder: Int) {
        // A null view is ignored, and a null url or uri becomes an empty string before it reaches
        // QfImage.
        if (imageView == null) return
        QfImage.loadImage(
            imageView, url ?: "",
            ImageOptions.centerCrop().placeholder(placeholder).errorImage(placeholder).build()
        )
    }
}
