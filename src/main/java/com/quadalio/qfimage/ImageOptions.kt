/*
 * Holds the load options QfImage reads, as fixed values copied from a mutable Builder at build().
 * Builder setters return the builder for chaining, and the companion gives Java callers static
 * entry points that start a builder with one option set. appDefault reads QfImage's defaults on
 * each call, so before init its images are 0, which QfImage treats as none.
 */
package com.quadalio.qfimage

import android.graphics.drawable.Drawable

/**
 * What QfImage does with one load: placeholder and error images (a resource id or a drawable),
 * the crop (center, circle) and round corners, and a cross-fade when the image arrives.
 * Built through [Builder]; the companion's functions start a builder with their option set.
 */
class ImageOptions private constructor(builder: Builder) {
    /**
     * 0 means no resource placeholder; QfImage uses a non-null placeholderDrawable in place of
     * this id.
     */
    val placeholderRes: Int = builder.placeholderRes
    val placeholderDrawable: Drawable? = builder.placeholderDrawable
    val errorRes: Int = builder.errorRes
    val errorDrawable: Drawable? = builder.errorDrawable
    val centerCrop: Boolean = builder.centerCrop
    val circleCrop: Boolean = builder.circleCrop
    /**
     * In dp; QfImage converts it to pixels and ignores it when circleCrop is set or the value is 0
     * or less.
     */
    val roundCornerDp: Int = builder.roundCornerDp
    val crossFade: Boolean = builder.crossFade

    /** Fade length in ms; 0 keeps Glide's default when cross-fading. */
    val fadeDuration: Int = builder.fadeDuration

    class Builder {
        /**
         * Internal so the private constructor can copy them; the defaults mean that nothing is
         * set.
         */
        internal var placeholderRes = 0
        internal var placeholderDrawable: Drawable? = null
        internal var errorRes = 0
        internal var errorDrawable: Drawable? = null
        internal var centerCrop = false
        internal var circleCrop = false
        internal var roundCornerDp = 0
        internal var crossFade = false
        internal var fadeDuration = 0

        fun placeholder(resId: Int): Builder = apply { placeholderRes = resId }

        fun placeholder(drawable: Drawable?): Builder = apply { placeholderDrawable = drawable }

        fun errorImage(resId: Int): Builder = apply { errorRes = resId }

        fun errorImage(drawable: Drawable?): Builder = apply { errorDrawable = drawable }

        /**
         * Neither crop can be switched off again once it is set; when both are set, QfImage
         * applies center crop first, then the circle.
         */
        fun centerCrop(): Builder = apply { centerCrop = true }

        fun circleCrop(): Builder = apply { circleCrop = true }

        fun roundCornerDp(dp: Int): Builder = apply { roundCornerDp = dp }

        /**
         * Passing false after fadeDuration turns the fade off but keeps the duration.
         */
        fun crossFadeEnable(enable: Boolean): Builder = apply { crossFade = enable }

        /** Setting a duration also turns the cross-fade on. */
        fun fadeDuration(durationMs: Int): Builder = apply {
            fadeDuration = durationMs
            crossFade = true
        }

        /**
         * Copies the current values, so later builder changes do not affect options already built.
         */
        fun build(): ImageOptions = ImageOptions(this)
    }

    companion object {
        @JvmStatic
        fun option(): Builder = Builder()

        @JvmStatic
        fun centerCrop(): Builder = Builder().centerCrop()

        @JvmStatic
        fun placeholder(resId: Int): Builder = Builder().placeholder(resId)

        @JvmStatic
        fun placeholder(drawable: Drawable?): Builder = Builder().placeholder(drawable)

        @JvmStatic
        fun errorImage(resId: Int): Builder = Builder().errorImage(resId)

        @JvmStatic
        fun errorImage(drawable: Drawable?): Builder = Builder().errorImage(drawable)

        /** Center crop with the placeholder and error images given to [QfImage.init]. */
        @JvmStatic
        fun appDefault(): ImageOptions = Builder().centerCrop()
            .placeholder(QfImage.defaultPlaceholder)
            .errorImage(QfImage.defaultError)
            .build()
    }
}
