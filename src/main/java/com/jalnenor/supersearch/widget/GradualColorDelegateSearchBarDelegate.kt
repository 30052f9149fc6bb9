/*
 * Paints a vertical LinearGradient behind a LinearLayout's children. The shader is rebuilt
 * whenever colours are set and whenever the size changes, because its end point is the current
 * height. Nothing is painted until colours have been set.
 */
package com.jalnenor.supersearch.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The search page's top area: a layout whose background runs top to bottom through the colours
 * set by setColorAttribute.
 */
class GradualColorDelegateSearchBarDelegate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    private val paint = Paint()
    private var colors: IntArray? = null
    private var positions: FloatArray? = null

    init {
        // ViewGroups skip onDraw by default, so without this the gradient would never draw.
        setWillNotDraw(false)
    }

    /** positions holds one stop (0 to 1) for each colour. */
    fun setColorAttribute(colors: IntArray, positions: FloatArray) {
        this.colors = colors
        this.positions = positions
        updateShader()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader()
    }

    private fun updateShader() {
        val colors = colors ?: return
        // Example: a height of 300 runs the gradient from y 0 to y 300. LinearGradient throws if
        // positions and colours differ in length.
        paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, positions, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        // Drawn before super.onDraw, so it sits over the background and under the children, which
        // dispatchDraw paints later.
        if (colors != null) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        super.onDraw(canvas)
    }
}
