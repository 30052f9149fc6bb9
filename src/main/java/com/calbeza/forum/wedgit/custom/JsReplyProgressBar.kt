/*
 * Draws a circular progress indicator: a translucent filled disc with a white, round-capped arc
 * over it that grows clockwise from the top as progress rises. setProgress stores the value and
 * invalidates the view, so each change is redrawn through onDraw.
 */
package com.calbeza.forum.wedgit.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.miterix.utilslibrary.DeviceUtils
import com.miterix.utilslibrary.LogUtils

class JsReplyProgressBar constructor(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {
    val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var mProgress = 0

    init {
        bgPaint.style = Paint.Style.FILL
        bgPaint.color = Color.parseColor("#99000000")


        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = DeviceUtils.dp2px(context, 2f).toFloat()
        progressPaint.color = Color.WHITE
        progressPaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val width = measuredWidth
        val height = measuredHeight
        // The radius is half the smaller side, using integer division, so a 101x80 view gets a
        // disc of radius 40 centred at (50, 40).
        canvas?.drawCircle(
            (width / 2).toFloat(),
            (height / 2).toFloat(),
            if (width < height)
                (width / 2).toFloat()
            else
                (height / 2).toFloat(),
            bgPaint
        )
        // Maps the percentage to a sweep angle: 25 gives 90 degrees and 100 gives a full circle.
        val degree = 360 * (mProgress / 100f)
        LogUtils.d("JsReplyProgressBar: degree$degree  progress$mProgress")
        // The oval is inset by half the stroke width so the stroke stays inside the view. Starting
        // at -90 puts the start of the arc at the top, and useCenter false draws only the outline,
        // not a wedge.
        canvas?.drawArc(
            progressPaint.strokeWidth / 2, progressPaint.strokeWidth / 2,
            width - progressPaint.strokeWidth / 2,
            height - progressPaint.strokeWidth / 2,
            -90f,
            degree,
            false,
            progressPaint
        )
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        invalidate()
    }
}
