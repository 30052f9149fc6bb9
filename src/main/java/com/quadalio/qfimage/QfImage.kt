/*
 * Turns an ImageOptions into a Glide request: it picks the placeholder and error images, collects
 * bitmap transformations in a fixed order, adds the cross-fade and loads into the view.
 * toGlideModel first maps string models to forms Glide can load. Call init before appDefault is
 * used and setHeaders before the loads that need the headers, since both set shared state read at
 * each load.
 */
package com.quadalio.qfimage

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Loads images into ImageViews through Glide with the [ImageOptions] the caller sets.
 *
 * A model may be a URL or local path (String), a resource id (Int), a "res://package/id" string,
 * a Uri or a File. Http(s) URLs carry the headers given to [setHeaders]. A blank string counts as
 * no image, so the error image shows at once.
 */
object QfImage {
    var defaultPlaceholder: Int = 0
        private set
    var defaultError: Int = 0
        private set
    /**
     * setHeaders copies the map, so later changes to the caller's map do not reach loads.
     */
    private var headers: Map<String, String> = emptyMap()

    fun init(context: Context, placeholder: Int, error: Int) {
        Glide.get(context.applicationContext)
        defaultPlaceholder = placeholder
        defaultError = error
    }

    fun setHeaders(headers: Map<String, String>) {
        this.headers = HashMap(headers)
    }

    @JvmOverloads
    fun loadImage(imageView: ImageView, model: Any?, options: ImageOptions = ImageOptions.appDefault()) {
        var request = Glide.with(imageView).load(toGlideModel(model))
        // A drawable is used in place of a resource id when both are set; the error image follows
        // the same rule.
        if (options.placeholderDrawable != null) {
            request = request.placeholder(options.placeholderDrawable)
        } else if (options.placeholderRes != 0) {
            request = request.placeholder(options.placeholderRes)
        }
        if (options.errorDrawable != null) {
            request = request.error(options.errorDrawable)
        } else if (options.errorRes != 0) {
            request = request.error(options.errorRes)
        }
        // Order matters: center crop runs first, then the circle or the rounded corners work on
        // the cropped bitmap; the circle is used in place of the corners.
        val transformations = ArrayList<Transformation<Bitmap>>()
        if (options.centerCrop) transformations.add(CenterCrop())
        if (options.circleCrop) {
            transformations.add(CircleCrop())
        } else if (options.roundCornerDp > 0) {
            // Rounded dp to px: 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, which becomes 8.
            val px = (options.roundCornerDp * imageView.resources.displayMetrics.density + 0.5f).toInt()
            transformations.add(RoundedCorners(px))
        }
        if (transformations.isNotEmpty()) {
            request = request.transform(*transformations.toTypedArray())
        }
        if (options.crossFade) {
            request = request.transition(
                if (options.fadeDuration > 0) DrawableTransitionOptions.withCrossFade(options.fadeDuration)
                else DrawableTransitionOptions.withCrossFade()
            )
        }
        request.into(imageView)
    }

    private fun toGlideModel(model: Any?): Any? {
        if (model !is String) return model
        return when {
            model.isBlank() -> null
            model.startsWith("res://") -> Uri.parse(model).lastPathSegment?.toIntOrNull()
            (model.startsWith("http://") || model.startsWith("https://")) && headers.isNotEmpty() -> {
                val builder = LazyHeaders.Builder()
                headers.forEach { (key, value) -> builder.addHeader(key, value) }
                GlideUrl(model, builder.build())
            }
            model.startsWith("file://") || model.startsWith("content://") -> Uri.parse(model)
            else -> model
        }
    }
}
