/*
 * Colour helpers: one scales a colour's alpha, and one turns loose text into a string
 * Color.parseColor accepts.
 */
package com.miterix.utilslibrary

import android.graphics.Color

object ColorUtils {

    /**
     * The colour with its alpha multiplied by [alpha] (0 to 1).
     */
    fun getAlphaColor(color: Int, alpha: Float): Int {
        // alpha is clamped first: an alpha of 128 times 0.5 gives 64, a factor of 2.0 acts as 1,
        // and toInt truncates.
        val a = (Color.alpha(color) * alpha.coerceIn(0f, 1f)).toInt()
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color))
    }

    /**
     * A colour string that Color.parseColor takes: a missing "#" is added; a value that is not
     * six or eight hex digits gives transparent.
     */
    fun colorJudge(color: String?): String {
        // " FF0000 " gives "#FF0000", while null, blank or "#abc" all give transparent.
        val value = color?.trim().orEmpty().removePrefix("#")
        return if (value.matches(Regex("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}"))) "#$value" else "#00000000"
    }
}
