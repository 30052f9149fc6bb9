/*
 * Forces the measured size of an image view to follow a width-to-height ratio after normal
 * measuring. The ratio comes from the ariv_ratio XML attribute at construction, or from
 * setAspectRatio at runtime, which triggers a new layout.
 */
package com.calbeza.forum

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class AspectRatioImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The ratio is width divided by height. DEFAULT_RATIO (-1), and any value of zero or below,
     * leaves the normal measurement untouched.
     */
    var ratio = DEFAULT_RATIO
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (ratio > 0) {
            var measuredWidth = measuredWidth
            var measuredHeight = measuredHeight
            if (measuredWidth > 0) {
                // A known width takes priority: a width of 300 with ratio 1.5 gives a height of
                // 200.
                measuredHeight = (measuredWidth / ratio).toInt()
            } else if (measuredHeight > 0) {
                measuredWidth = (measuredHeight * ratio).toInt()
            } else {
                // With both sizes zero there is nothing to scale from, so the measurement from
                // super stands.
                return
            }
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    fun setAspectRatio(ratio: Float) {
        // Negative values are ignored. Zero is accepted, but it turns the adjustment in onMeasure
        // off.
        if (ratio < 0) return
        this.ratio = ratio
        requestLayout()
    }

    companion object {
        const val DEFAULT_RATIO = -1f
    }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.AspectRatioImageView
            )
            ratio = typedArray.getFloat(R.styleable.AspectRatioImageView_ariv_ratio, DEFAULT_RATIO)
            typedArray.recycle()
        }
    }
}
