/*
 * Kotlin extensions that replace a view's background with a new GradientDrawable filled with one
 * color.
 */
package com.miterix.utilslibrary

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Gives the view a solid rounded-rectangle background.
 */
fun View.setRoundRectBg(color: Int, radius: Int) {
    background = GradientDrawable().apply {
        setColor(color)
        // The radius is in pixels, converted to the float the drawable stores.
        cornerRadius = radius.toFloat()
    }
}

/**
 * As above with a radius per corner: eight values, x and y for top-left, top-right, bottom-right,
 * bottom-left.
 */
fun View.setRoundRectBg(color: Int, radii: FloatArray) {
    background = GradientDrawable().apply {
        setColor(color)
        cornerRadii = radii
    }
}
